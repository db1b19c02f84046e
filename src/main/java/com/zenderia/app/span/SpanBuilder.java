/*
 * Builds styled captions, list subjects, hit and recommend lines, split labels and manager lists
 * as SpannableStringBuilder text. These mix plain text with IconSpan icons and dividers,
 * AlignSuperscriptSpan size shifts, TextAppearanceSpan colors and keyword highlights. Each builder
 * appends its parts in a fixed order and saves the length before a part, so that part's span
 * covers exactly its text. buildCaption and buildListSubject pass the subject range to
 * applyHighlights. buildListSubject and the manager lists use measureTextWidth to shorten text to
 * the width left. The $default methods turn a bitmask into null or 0 arguments.
 */
package com.zenderia.app.span;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.zenderia.app.R;
import com.zenderia.app.extensions.ViewExtensionsKt;
import com.zenderia.app.memo.MemoStore;
import com.zenderia.app.model.ManagerItem;
import com.zenderia.app.type.IconType;
import com.zenderia.app.type.ItemStatusResolver;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.anko.BuildSpannedKt;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpanBuilder {
    /**
     * Shared instance through which the static builders call the instance helpers applyHighlights,
     * appendManagerItem and measureTextWidth.
     */
    public static final SpanBuilder INSTANCE = new SpanBuilder();

    private SpanBuilder() {

    }

    /**
     * Returns an empty builder for null or empty text. Otherwise it returns the text with one
     * UnderlineSpan over all of it.
     */
    @JvmStatic
    @NotNull
    public static final Spannable underline(@Nullable CharSequence text) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();

        if (!(text == null || text.length() <= 0)) {
            BuildSpannedKt.append(builder, text, new UnderlineSpan());
        }

        return builder;
    }

    @JvmStatic
    @NotNull
    public static final Spannable fromFormat(@NotNull Context context, int formatResId, @Nullable String text) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String format = context.getString(formatResId, text);
        SpannableStringBuilder builder = new SpannableStringBuilder(format);

        if (!(text == null || text.length() <= 0)) {
            // The textTypeSub theme attribute is resolved to a resource id that TextAppearanceSpan
            // uses as a text appearance style.
            int typeSub = ThemeTintUtils.resolveResourceId(context, R.attr.textTypeSub);

            // The span runs from text.length() to the end. This is the part after the argument
            // only when the format puts the argument first. For example, "%1$s more" with "abc"
            // gives "abc more", and the span styles " more".
            builder.setSpan(
                new TextAppearanceSpan(context, typeSub),
                text.length(),
                builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        return builder;
    }

    // Default-argument bridge: each set bit of the mask replaces the matching argument with null
    public static Spannable buildCaption$default(
        Context context,
        String categoryName,
        String subject,
        String displayName,
        String boldFlag,
        SpanStyle subjectStyle,
        HighlightStyle highlightStyle,
        String galleryId,
        String memo,
        int mask,
        Object obj
    ) {
        // Bits 1, 2 and 4 are not checked, so context, categoryName and subject always pass
        // through. For example, mask 0x18 nulls displayName and boldFlag.
        return buildCaption(
            context,
            categoryName,
            subject,
            (mask & 8) != 0 ? null : displayName,
            (mask & 0x10) != 0 ? null : boldFlag,
            (mask & 0x20) != 0 ? null : subjectStyle,
            (mask & 0x40) != 0 ? null : highlightStyle,
            (mask & 0x80) != 0 ? null : galleryId,
            (mask & 0x100) != 0 ? null : memo
        );
    }

    /**
     * Appends, in order: an optional category with a divider icon, the subject, an optional
     * subject icon, and then either the memo value or the display name with its memo. The subject
     * part alone is searched for highlights.
     */
    @JvmStatic
    @NotNull
    public static final Spannable buildCaption(
        @NotNull Context context,
        @Nullable String categoryName,
        @Nullable String subject,
        @Nullable String displayName,
        @Nullable String boldFlag,
        @Nullable SpanStyle subjectStyle,
        @Nullable HighlightStyle highlightStyle,
        @Nullable String galleryId,
        @Nullable String memo
    ) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (categoryName != null && categoryName.length() > 0) {
            builder.append(categoryName);
            // The span covers only the category text appended so far, from index 0.
            builder.setSpan(new AlignSuperscriptSpan(0.9f, 0.5f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append('\u00a0');
            // The two-character "**" text carries the divider IconSpan. It sits between
            // non-breaking spaces so a line never breaks next to the divider.
            BuildSpannedKt.append(builder, "**", new IconSpan(context, R.drawable.divider_text, null, 0, 12, null));
            builder.append('\u00a0');
        }
        // The subject starts here, after any category block, so highlight search and the subject's
        // range begin at this index.
        int start = builder.length();
        CharSequence title;
        // A null subject, or a null result from ToastUtils.toDisplayText, becomes an empty title.
        if (subject == null || (title = ToastUtils.toDisplayText(subject)) == null) {
            title = "";
        }
        builder.append(title);
        // "1" marks a subject that is shown larger and in bold
        if (builder.length() > 0 && Intrinsics.areEqual((Object) "1", (Object) boldFlag)) {
            // Both spans start at 0, so when a category is present the larger size and the bold
            // (StyleSpan style 1 is Typeface.BOLD) also cover the category and its divider. The
            // check looks at the whole builder, so a category alone also qualifies.
            builder.setSpan(new AlignSuperscriptSpan(1.1f, 0.5f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(1), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpanBuilder spanBuilder = INSTANCE;
        // Runs before the icon and memo are appended, so only the subject text can be highlighted.
        spanBuilder.applyHighlights(builder, highlightStyle, start, builder.length());
        // A resId of 0 means no icon. The separating space is added only when some text already
        // precedes the icon.
        if (subjectStyle != null && subjectStyle.getResId() != 0) {
            if (builder.length() > 0) {
                builder.append('\u00a0');
            }
            BuildSpannedKt.append(builder, "**", new IconSpan(context, subjectStyle));
        }
        // A non-empty memo takes precedence, and displayName is then ignored. Text is appended
        // only when MemoStore returns a non-empty value for galleryId and memo. For example, title
        // "abc" and value "note" give "abc-note", with "-note" in the sub style.
        if (memo != null && memo.length() > 0) {
            CharSequence memoValue = MemoStore.getMemoValue(galleryId, memo, null, 4, null);
            if (memoValue != null && memoValue.length() > 0 ? true : false) {
                int memoStart = builder.length();
                builder.append('-');
                builder.append(memoValue);
                int subType = ThemeTintUtils.resolveResourceId(context, R.attr.textTypeSub);
                builder.setSpan(new TextAppearanceSpan(context, subType), memoStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (displayName != null && displayName.length() > 0) {
            // Always appends "(name)" after StringUtils.companion.stripEnd with ".*". It then adds
            // "-value" if MemoStore has one, and styles the whole tail, such as "(abc)-note", with
            // the sub appearance.
            int nameStart = builder.length();
            builder.append('(');
            builder.append(StringUtils.companion.stripEnd(displayName, ".*"));
            builder.append(')');
            CharSequence memoValue = MemoStore.getMemoValue(galleryId, displayName, null, 4, null);
            boolean hasMemo = false;
            if (memoValue != null && memoValue.length() > 0) {
                hasMemo = true;
            }
            if (hasMemo) {
                builder.append('-');
                builder.append(memoValue);
            }
            int subType = ThemeTintUtils.resolveResourceId(context, R.attr.textTypeSub);
            builder.setSpan(new TextAppearanceSpan(context, subType), nameStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    // Default-argument bridge: each set bit of the mask replaces the matching argument with 0 or null
    public static Spannable buildListSubject$default(
        TextView textView,
        String prefix,
        String subject,
        int commentCount,
        int extraCount,
        Integer textColor,
        SpanStyle iconStyle,
        SpanStyle trailingIconStyle,
        HighlightStyle highlightStyle,
        View maxLinesView,
        int mask,
        Object obj
    ) {
        // Bits 1, 2 and 4 are not checked, so textView, prefix and subject always pass through.
        // For example, mask 0x18 sets both counts to 0, which drops the count block.
        return buildListSubject(
            textView,
            prefix,
            subject,
            (mask & 8) != 0 ? 0 : commentCount,
            (mask & 0x10) != 0 ? 0 : extraCount,
            (mask & 0x20) != 0 ? null : textColor,
            (mask & 0x40) != 0 ? null : iconStyle,
            (mask & 0x80) != 0 ? null : trailingIconStyle,
            (mask & 0x100) != 0 ? null : highlightStyle,
            (mask & 0x200) != 0 ? null : maxLinesView
        );
    }

    /**
     * Lays out the prefix, the icons and the count block first. It then measures their plain text
     * and inserts the subject at the saved index, shortened with an ellipsis to the width left
     * over the view's maximum lines. Without a subject, no subject text, color or highlight is
     * added.
     */
    @JvmStatic
    @NotNull
    public static final Spannable buildListSubject(
        @NotNull TextView textView,
        @Nullable String prefix,
        @Nullable String subject,
        int commentCount,
        int extraCount,
        @Nullable Integer textColor,
        @Nullable SpanStyle iconStyle,
        @Nullable SpanStyle trailingIconStyle,
        @Nullable HighlightStyle highlightStyle,
        @Nullable View maxLinesView
    ) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        Context context = textView.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (prefix != null && prefix.length() > 0) {
            builder.append('[');
            builder.append(prefix);
            builder.append(']');
            // The superscript span covers only "[prefix]", not the space that follows.
            builder.setSpan(new AlignSuperscriptSpan(0.9f, 0.5f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append('\u00a0');
        }
        if (iconStyle != null && iconStyle.getResId() != 0) {
            Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
            BuildSpannedKt.append(builder, "**", new IconSpan(context, iconStyle));
            builder.append('\u00a0');
        }
        // The subject is inserted here once the width left for it is known
        int start = builder.length();
        // The trailing icon comes after the insertion point, so it ends up right after the
        // subject.
        if (trailingIconStyle != null && trailingIconStyle.getResId() != 0) {
            builder.append('\u00a0');
            Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
            BuildSpannedKt.append(builder, "**", new IconSpan(context, trailingIconStyle));
        }
        // The count block appears when either count is positive, and commentCount is always
        // printed. For example, 3 and 0 give "[3]", while 0 and 2 give "[0/2]". Accent color and
        // superscript cover it, including its leading space.
        if (commentCount > 0 || extraCount > 0) {
            int replyCommentStartIndex = builder.length();
            builder.append("\u00a0[");
            builder.append(String.valueOf(commentCount));
            if (extraCount > 0) {
                builder.append('/');
                builder.append(String.valueOf(extraCount));
            }
            builder.append(']');
            Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
            ColorStateList colorStateList = ThemeTintUtils.resolveColorStateList(context, R.attr.colorAccent);
            // A size of -1 keeps the current text size, so this span only changes the color.
            TextAppearanceSpan textSpan = new TextAppearanceSpan(null, 0, -1, colorStateList, null);
            AlignSuperscriptSpan superscript = new AlignSuperscriptSpan(0.85f, 0.5f);
            builder.setSpan(textSpan, replyCommentStartIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(superscript, replyCommentStartIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int addMarginCount = 0;
        // The subject and its measurement are skipped for null or empty subjects, so the result
        // then holds only the prefix, icons and counts.
        if ((subject != null ? subject.length() : 0) != 0) {
            TextPaint paint = textView.getPaint();
            String builtString = builder.toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) builtString, "builder.toString()");
            // Measures the plain characters built so far, including "**" placeholders and
            // brackets, with the view's paint, and adds 2dp. Span size changes are not taken into
            // account.
            if (builtString.length() > 0) {
                Rect rect = new Rect();
                SpanBuilder spanBuilder = INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(paint, "paint");
                addMarginCount = spanBuilder.measureTextWidth(builtString, rect, paint) + DisplayUtil.dpToPx(2);
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
            Resources resources = context.getResources();
            // A maxLines value below 1 counts as one line.
            int lineCount = Math.max(textView.getMaxLines(), 1);
            int listSubjectAddMargin = resources.getDimensionPixelSize(R.dimen.list_subject_add_margin);
            // The base width is maxLinesView's width, or the screen width when there is no
            // maxLinesView. For example, width 1000, 2 lines, a margin of 40 and addMarginCount
            // 120 give 2000 - 80 - 120 = 1800px for the subject.
            float maxWidth = (maxLinesView != null ? maxLinesView.getWidth() : DisplayUtil.getScreenWidth()) * lineCount
                - (float) listSubjectAddMargin * lineCount
                - addMarginCount;
            // Cuts the subject at the end with an ellipsis so it fits maxWidth as measured with
            // the view's paint.
            CharSequence ellipsize = TextUtils.ellipsize(subject, paint, maxWidth, TextUtils.TruncateAt.END);
            // Inserting shifts the icon and count spans already set after start, so they keep
            // covering their own text.
            builder.insert(start, ellipsize);
            if (textColor != null) {
                ColorStateList colorStateList = ColorStateList.valueOf(textColor.intValue());
                TextAppearanceSpan textSpan = new TextAppearanceSpan(null, 0, -1, colorStateList, null);
                // The color covers only the inserted subject, not the icons or counts after it.
                builder.setSpan(textSpan, start, ellipsize.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The range runs to the end of the builder, so keyword matches in the count text after
            // the subject are highlighted too.
            INSTANCE.applyHighlights(builder, highlightStyle, start, builder.length());
        }
        return builder;
    }

    // Default-argument bridge: each set bit of the mask replaces the matching argument with null
    public static Spannable buildHitRecommend$default(
        Context context,
        String displayName,
        int hit,
        int recommend,
        String galleryId,
        String memo,
        int mask,
        Object obj
    ) {
        // Bits 0x10 and 0x20 are the only ones checked, so context, displayName, hit and recommend
        // always pass through.
        return buildHitRecommend(
            context,
            displayName,
            hit,
            recommend,
            (mask & 0x10) != 0 ? null : galleryId,
            (mask & 0x20) != 0 ? null : memo
        );
    }

    /**
     * Produces an optional memo or display-name part, then the hit text, a divider, and the
     * recommend text. Dividers and non-breaking spaces sit between parts.
     */
    @JvmStatic
    @NotNull
    public static final Spannable buildHitRecommend(
        @NotNull Context context,
        @Nullable String displayName,
        int hit,
        int recommend,
        @Nullable String galleryId,
        @Nullable String memo
    ) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // When memo is non-empty but MemoStore has no value for it, nothing is appended here, and
        // displayName is not used.
        if (memo != null && memo.length() > 0) {
            CharSequence memoValue = MemoStore.getMemoValue(galleryId, memo, null, 4, null);
            boolean hasMemo = false;
            if (memoValue != null && memoValue.length() > 0) {
                hasMemo = true;
            }
            if (hasMemo) {
                builder.append('-');
                builder.append(memoValue);
                builder.append('\u00a0');
                BuildSpannedKt.append(builder, "**", new IconSpan(context, R.drawable.divider_text, null, 0, 12, null));
            }
        } else if (displayName != null && displayName.length() > 0) {
            // "(name)" is always appended here, but a divider follows only when a memo value
            // exists. For example, "abc" without a memo gives "(abc) hits ▮ recommends".
            builder.append('(');
            builder.append(StringUtils.companion.stripEnd(displayName, ".*"));
            builder.append(')');
            CharSequence memoValue = MemoStore.getMemoValue(galleryId, displayName, null, 4, null);
            boolean hasMemo = false;
            if (memoValue != null && memoValue.length() > 0) {
                hasMemo = true;
            }
            if (hasMemo) {
                builder.append('-');
                builder.append(memoValue);
                builder.append('\u00a0');
                BuildSpannedKt.append(builder, "**", new IconSpan(context, R.drawable.divider_text, null, 0, 12, null));
            }
        }

        // This space is always added, so the result starts with a non-breaking space when neither
        // memo nor display name contributed text.
        builder.append('\u00a0');
        builder.append(context.getString(R.string.post_item_hit, hit));
        builder.append('\u00a0');
        BuildSpannedKt.append(builder, "**", new IconSpan(context, R.drawable.divider_text, null, 0, 12, null));
        builder.append('\u00a0');
        builder.append(
            context.getString(R.string.post_item_recommend, recommend)
        );

        return builder;
    }

    /**
     * Appends the prefix, then the label. A divider goes between them only when both are
     * non-empty.
     */
    @JvmStatic
    @NotNull
    public static final Spannable buildSplitLabel(
        @NotNull Context context,
        @Nullable String prefix,
        @Nullable String label
    ) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (prefix != null && prefix.length() > 0) {
            builder.append(prefix);
        }
        // A label of three dot-separated parts is shortened to its last two
        CharSequence text = label;
        if (label != null) {
            // Splits on every ".", with limit 0 meaning no limit, and keeps empty parts. So
            // "a.b.c" becomes "b.c" and "a..b" becomes ".b", while two or four parts leave the
            // label unchanged.
            List<? extends String> split = StringsKt.split(label, new String[]{"."}, false, 0);
            if (split != null) {
                boolean hasThreeParts = split.size() == 3;
                List list = split;
                if (!hasThreeParts) {
                    list = null;
                }
                if (list != null) {
                    // The literal "%s.%s" joins only the second and third parts.
                    String format = String.format("%s.%s", Arrays.copyOf(new Object[]{split.get(1), split.get(2)}, 2));
                    CharSequence formatted = format;
                    Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(this, *args)");
                    if (formatted == null) {
                        formatted = label;
                    }
                    text = formatted;
                }
            }
        }
        if (text != null && text.length() > 0) {
            // The divider is added only when the prefix put text in the builder first.
            if (builder.length() > 0) {
                builder.append('\u00a0');
                BuildSpannedKt.append(builder, "**", new IconSpan(context, R.drawable.divider_text, null, 0, 12, null));
                builder.append('\u00a0');
            }
            builder.append(text);
        }
        return builder;
    }

    /**
     * Highlights each case-sensitive occurrence of the keyword that starts at or after start and
     * ends at or before end. A null style, or a null or empty keyword, adds nothing.
     */
    private final void applyHighlights(SpannableStringBuilder builder, HighlightStyle highlightStyle, int start, int end) {
        String keyword;
        if (highlightStyle != null && (keyword = highlightStyle.getKeyword()) != null) {
            Integer keywordLength = keyword.length();
            if (keywordLength.intValue() <= 0) {
                keywordLength = null;
            }
            if (keywordLength != null) {
                int gapSize = keywordLength.intValue();
                int matchStart = StringsKt.indexOf(builder, highlightStyle.getKeyword(), start, false);
                // A match must fit entirely inside the range. For example, with end 10, keyword
                // "abc" found at 8 ends at 11 and stops the loop.
                while (matchStart >= 0 && matchStart + gapSize <= end) {
                    int matchEnd = matchStart + highlightStyle.getKeyword().length();
                    if (highlightStyle.getBackgroundColor() != 0) {
                        builder.setSpan(new BackgroundColorSpan(highlightStyle.getBackgroundColor()), matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (highlightStyle.getTextColor() != null) {
                        builder.setSpan(new TextAppearanceSpan(null, 0, -1, highlightStyle.getTextColor(), null), matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The search resumes at matchEnd, so matches never overlap. For example, "aa"
                    // in "aaaa" is highlighted at 0-2 and 2-4, and "aaa" in "aaaa" only at 0-3.
                    matchStart = StringsKt.indexOf(builder, highlightStyle.getKeyword(), matchEnd, false);
                }
            }
        }
    }

    /**
     * Same as buildManagerListStyled with an emptyColorResId of 0, so the placeholder text keeps
     * the view's color.
     */
    @JvmStatic
    @NotNull
    public static final Spannable buildManagerList(@NotNull TextView textView, int textViewWidth, @NotNull ManagerItem... items) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        Intrinsics.checkParameterIsNotNull(items, "managers");
        return buildManagerListStyled(textView, textViewWidth, 0, Arrays.copyOf(items, items.length));
    }

    /**
     * Writes one line per item through appendManagerItem. If no item adds any text, it shows the
     * gallery_info_none string instead, colored only when emptyColorResId is non-zero.
     */
    @JvmStatic
    @NotNull
    public static final Spannable buildManagerListStyled(
        @NotNull TextView textView,
        int textViewWidth,
        @ColorRes int emptyColorResId,
        @NotNull ManagerItem... items
    ) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        Intrinsics.checkParameterIsNotNull(items, "managers");
        Context context = textView.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!(items.length == 0)) {
            // One Rect is reused as scratch space for every measurement in the loop.
            Rect rect = new Rect();
            TextPaint paint = textView.getPaint();
            // A textViewWidth in 0..Integer.MAX_VALUE - 1 gives the screen width minus it, the
            // view's border width and 3dp. For example, 1080 - 300 - 20 - 9 = 751px. Any other
            // value gives -1, which turns off shortening of names.
            int maxWidth = textViewWidth >= 0 && Integer.MAX_VALUE > textViewWidth ? (((DisplayUtil.getScreenWidth() - textViewWidth) - ViewExtensionsKt.borderWidth(textView)) - DisplayUtil.dpToPx(3)) : -1;
            for (ManagerItem item : items) {
                SpanBuilder spanBuilder = INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
                Intrinsics.checkExpressionValueIsNotNull(paint, "paint");
                spanBuilder.appendManagerItem(item, context, builder, maxWidth, rect, paint);
            }
        }
        if (!(builder.length() <= 0)) {
            return builder;
        } else {
            builder.append(context.getString(R.string.gallery_info_none));
            // The color is applied only to the placeholder, never to real item lines.
            if (emptyColorResId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList(context, emptyColorResId);
                TextAppearanceSpan textSpan = new TextAppearanceSpan(null, 0, -1, colorStateList, null);
                builder.setSpan(textSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return builder;
        }
    }

    /**
     * Appends one line made of "name(id)" and optional status text, which takes the caution color.
     * The status is chosen by the IconType that ItemStatusResolver gives for the item.
     */
    private final void appendManagerItem(
        @NotNull ManagerItem item,
        Context context,
        SpannableStringBuilder builder,
        int maxWidth,
        Rect rect,
        TextPaint paint
    ) {
        IconType iconType = ItemStatusResolver.resolve(item);
        String str;
        // BASIC has no status text. RESIGN formats its string with the item's resign value. Every
        // other type uses its plain string.
        switch (iconType) {
            case BASIC:
                str = null;
                break;
            case RESIGN:
                str = context.getString(iconType.getTextResId(), item.getResignValue());
                break;
            default:
                str = context.getString(iconType.getTextResId());
                break;
        }
        int iconTextWidth = measureTextWidth(str, rect, paint);
        CharSequence charSequence = null;
        // OUT shows only the status text. Other types build "name(id)", or leave no text when both
        // name and id are empty.
        switch (iconType) {
            case OUT:
                charSequence = "";
                break;
            default:
                CharSequence name = item.getName();
                if (name == null || name.length() <= 0) {
                    CharSequence id = item.getId();
                    if (id == null || id.length() <= 0) {
                        // This break leaves the switch with charSequence still null, so the item
                        // adds no name part.
                        break;
                    }
                }
                // Builds "name(id)", shortening the name to the width that is left
                StringBuilder addStr = new StringBuilder();
                CharSequence idText = item.getId();
                if (!(idText == null || idText.length() <= 0)) {
                    // Builds "()" and inserts the id at index 1, giving "(id)". An empty id adds
                    // no parentheses.
                    addStr.append("()");
                    addStr.insert(1, item.getId());
                }
                CharSequence nameText;
                // A maxWidth of -1 means no width limit, and the name is used as is.
                if (maxWidth < 0 || Integer.MAX_VALUE <= maxWidth) {
                    nameText = name != null ? name : "";
                } else {
                    // The name gets what is left after the status width and the "(id)" width. For
                    // example, 751 - 100 - 80 leaves 571px. The space before the status is not
                    // measured.
                    float ellipsizeWidth = (float) maxWidth - iconTextWidth - measureTextWidth(addStr.toString(), rect, paint);
                    nameText = TextUtils.ellipsize(name != null ? name : "", paint, ellipsizeWidth, TextUtils.TruncateAt.END);
                }
                // The name goes in front, giving "name(id)". An empty name leaves just "(id)".
                addStr.insert(0, nameText);
                charSequence = addStr.toString();
                break;
        }

        boolean hasText = !(charSequence == null || charSequence.length() <= 0);
        // The newline is added before checking whether this item has any text. So an item that
        // adds nothing still adds a line break when earlier items wrote something.
        if (builder.length() > 0) {
            builder.append('\n');
        }
        if (hasText) {
            builder.append(charSequence);
        }
        if (!(str == null || str.length() <= 0)) {
            // The colored range starts before the separating space, which is added only after a
            // name part.
            int iconText = builder.length();
            if (hasText) {
                builder.append(' ');
            }
            builder.append(str);
            int iconTextEnd = builder.length();
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.caution);
            TextAppearanceSpan textSpan = new TextAppearanceSpan(null, 0, -1, colorStateList, null);
            builder.setSpan(textSpan, iconText, iconTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Returns 0 for a null view. Otherwise it measures the view's text as a plain string with its
     * paint, so spans in the text do not change the result.
     */
    public final int measureWidth(@Nullable TextView textView) {
        if (textView == null) {
            return 0;
        } else {
            Rect rect = new Rect();
            CharSequence text = textView.getText();
            String textContents;
            if (text == null || (textContents = text.toString()) == null) {
                textContents = "";
            }
            TextPaint paint = textView.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "paint");
            return measureTextWidth(textContents, rect, paint);
        }
    }

    /**
     * Returns 0 for null or empty text. Otherwise it returns the width of the bounds getTextBounds
     * computes into rect, overwriting whatever rect held before.
     */
    public final int measureTextWidth(@Nullable String text, @NotNull Rect rect, @NotNull TextPaint paint) {
        Intrinsics.checkParameterIsNotNull(rect, "rect");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        if (text != null && text.length() > 0) {
            paint.getTextBounds(text, 0, text.length(), rect);
            return rect.width();
        } else {
            return 0;
        }
    }
}
