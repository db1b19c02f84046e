/*
 * Turns "[drawable=name;]" tags inside a string or string resource into IconSpan images. A caller
 * starts a DrawableTagBuilder with fromResId or fromText, may add format arguments, then calls
 * build or into. The builder resolves the text, applies String.format only when arguments exist,
 * and wraps the result in a Spannable. replaceTags then scans that Spannable for tags. Each tag
 * whose name matches a drawable in the app package gets an IconSpan over the whole tag. Names with
 * no such drawable stay as plain text.
 */
package com.zenderia.app.span;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DrawableTags {
    private static final String TAG_TYPE = "drawable";
    /**
     * Matches the literal "[drawable=", then a group of one or more letters, digits or
     * underscores, then ";]". For "a [drawable=divider_text;] b", group 1 is "divider_text" and
     * the match covers the whole bracketed tag.
     */
    private static final String TAG_PATTERN = "\\Q[drawable=\\E([a-zA-Z0-9_]+?)\\Q;]\\E";

    private DrawableTags() {

    }

    /**
     * Changes only the spans of the spannable, never its characters, so the matcher's indices stay
     * valid while the loop adds and removes spans.
     */
    private static void replaceTags(Context context, Spannable spannable) {
        Pattern pattern = Pattern.compile(TAG_PATTERN);
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        Matcher matcher = pattern.matcher(spannable);

        while (matcher.find()) {
            boolean canStyle = true;
            ImageSpan[] imageSpans = spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class);

            // Image spans inside the tag are replaced; one reaching outside it leaves the tag as it is
            for (ImageSpan iSpan : imageSpans) {
                int start = spannable.getSpanStart(iSpan);
                int end = spannable.getSpanEnd(iSpan);

                if (start < matcher.start() || end > matcher.end()) {
                    canStyle = false;
                    break;
                }

                spannable.removeSpan(iSpan);
            }

            if (canStyle) {
                String key = spannable.subSequence(
                    matcher.start(1),
                    matcher.end(1)
                ).toString().trim();

                // getIdentifier returns 0 when no drawable has this name, and such a tag is left
                // as text.
                int drawableId = resources.getIdentifier(key, TAG_TYPE, packageName);
                if (drawableId == 0) {
                    continue;
                }
                IconSpan span = new IconSpan(context, drawableId, null, 0);

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the icon from growing over text inserted later at
                // either edge of the tag.
                spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public static DrawableTagBuilder fromResId(@StringRes int resId) {
        return DrawableTagBuilder.ofResId(resId);
    }

    public static DrawableTagBuilder fromText(String text) {
        return DrawableTagBuilder.ofText(text);
    }

    /**
     * Holds either a string resource id or a literal text, plus optional format arguments. Each
     * factory sets only one of the two, leaving resId at 0 or text at null.
     */
    public static final class DrawableTagBuilder {
        @StringRes
        private int resId;
        private String text;
        private Object[] args;

        private DrawableTagBuilder() {

        }

        private static DrawableTagBuilder ofResId(@StringRes int resId) {
            DrawableTagBuilder builder = new DrawableTagBuilder();
            builder.resId = resId;

            return builder;
        }

        private static DrawableTagBuilder ofText(@NonNull String text) {
            DrawableTagBuilder builder = new DrawableTagBuilder();
            builder.text = text;

            return builder;
        }

        /**
         * Replaces any arguments set before, including those placed by withArg.
         */
        public DrawableTagBuilder withArgs(Object... args) {
            this.args = args;

            return this;
        }

        /**
         * Grows the argument array to index + 1 and keeps earlier entries. For example, withArg(2,
         * x) on no arguments gives [null, null, x], and a later withArg(0, y) gives [y, null, x].
         * A negative index throws.
         */
        public DrawableTagBuilder withArg(int index, Object arg) {
            final int length = index + 1;
            if (args == null) {
                args = new Object[length];
            } else if (args.length < length) {
                args = Arrays.copyOf(args, length);
            }
            args[index] = arg;

            return this;
        }

        private String resolveText(Context context) {
            String text;
            // A positive resource id wins over the literal text, and the string is read from the
            // given context.
            if (resId > 0) {
                text = context.getString(resId);
            } else {
                text = this.text;
            }

            // Without arguments the text is used as is, so a '%' in it is not treated as a format
            // sign. With arguments, the text must be a valid format string for the default locale.
            if (args != null && args.length > 0) {
                text = String.format(Locale.getDefault(), text, args);
            }

            return text;
        }

        /**
         * Each call resolves and scans the text again and returns a new Spannable.
         */
        public final Spannable build(Context context) {
            String text = resolveText(context);
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);

            DrawableTags.replaceTags(context, spannable);

            return spannable;
        }

        /**
         * The TextView's own context resolves the string and the drawables. BufferType.SPANNABLE
         * keeps the text editable as spans.
         */
        public final void into(TextView textView) {
            textView.setText(build(textView.getContext()), TextView.BufferType.SPANNABLE);
        }
    }
}
