package com.zenderia.app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Entities;
import org.jsoup.parser.Parser;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import rx.Observable;

/**
 * The small helpers every screen shares: toasts, the activity of a view, the clipboard, and the
 * text of the server's HTML.
 */
public final class ToastUtils {
    /** Size of the author icon beside a caption, in dp. */
    private static final int AUTHOR_ICON_DP = 14;
    private static final Random RANDOM = new Random();

    private ToastUtils() {
    }

    //region Messages
    public static void showToast(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(View view, @StringRes int resId) {
        Snackbar.make(view, resId, Snackbar.LENGTH_LONG).show();
    }
    //endregion

    //region Activities
    /** The activity a view is shown in; null for no view or a context that wraps none. */
    public static Activity getActivity(View view) {
        Context context = view == null ? null : ContextUtils.unwrap(view.getContext());
        return context instanceof Activity ? (Activity) context : null;
    }

    /** True when there is no activity or it is finishing or destroyed. */
    public static boolean isInactive(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Opens this app's settings page, where links can be set to open in the app. */
    public static void openAppLink(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** Asks for a page number; emits it (0 for no number) when confirmed. */
    public static Observable<Integer> pickPage(AppCompatActivity activity) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        return ConfirmDialogBuilder.with(activity)
                .customize(builder -> builder.setTitle(R.string.page_pick).setView(input))
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .filter(confirmed -> confirmed)
                .map(confirmed -> {
                    String text = input.getText().toString();
                    return text.isEmpty() ? 0 : Integer.parseInt(text);
                });
    }

    public static Intent getImageViewIntent(String path) {
        return new Intent(Intent.ACTION_VIEW).setDataAndType(FileUtils.getUriForFile(new File(path)), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Views the file with the app its extension's type opens in. */
    public static Intent getFileViewIntent(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        return new Intent(Intent.ACTION_VIEW).setDataAndType(FileUtils.getUriForFile(new File(path)), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void copyToClipboard(CharSequence label, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) Application.context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /** The key the YouTube player and search are called with. */
    public static String getDeveloperKey() {
        return Application.context().getString(R.string.youtube_developer_key);
    }
    //endregion

    //region Text
    /** The server's HTML text (entities, tags) as shown text; null for null. */
    public static CharSequence toDisplayText(String html) {
        return html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Whitespace runs, line breaks included, as one space. */
    public static String normalizeText(String text) {
        return text == null ? null : text.replaceAll("\\s+", " ").trim();
    }

    /** HTML entities (&amp;lt; ...) back to characters. */
    public static String unescape(String text) {
        return text == null ? null : Parser.unescapeEntities(text, false);
    }

    /** Markup escaped to text, e.g. an iframe kept as text in a post. */
    public static String encodeIframe(String html) {
        return Entities.escape(html);
    }

    public static Document parseHtml(String html) {
        return Jsoup.parse(html);
    }

    /** A post's HTML ready for parsing: null as empty. */
    public static String prepareHtml(String html) {
        return html == null ? "" : html;
    }

    /** The tags as "#a #b", null without tags. */
    public static String joinTags(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String tag : tags) {
            builder.append(builder.length() == 0 ? "#" : " #").append(tag);
        }
        return builder.toString();
    }

    /** The quoted part of the text (a search keyword) in bold. */
    public static CharSequence highlight(String text) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf('"');
        int end = text.lastIndexOf('"');
        if (start >= 0 && end > start) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static void setHighlightedText(TextView textView, CharSequence text, String keyword) {
        setHighlightedText(textView, text, keyword, false);
    }

    /**
     * Sets the text with each case-insensitive match of the keyword in the accent colour; bold sets
     * the whole text in bold.
     */
    public static void setHighlightedText(TextView textView, CharSequence text, String keyword, boolean bold) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        if (bold) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (keyword != null && !keyword.isEmpty()) {
            TypedValue accent = new TypedValue();
            textView.getContext().getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
            String lower = text.toString().toLowerCase(Locale.ROOT);
            String key = keyword.toLowerCase(Locale.ROOT);
            for (int at = lower.indexOf(key); at >= 0; at = lower.indexOf(key, at + key.length())) {
                spannable.setSpan(new ForegroundColorSpan(accent.data), at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }

    public static int measureTextWidth(TextView textView, String text) {
        return (int) Math.ceil(textView.getPaint().measureText(text));
    }
    //endregion

    //region Small values
    /** -1 when absent. */
    public static int indexOf(Object[] array, Object element) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? element == null : array[i].equals(element)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether a mediated ad comes through the Facebook adapter. */
    public static boolean isFacebookAdapter(CharSequence adapterClassName) {
        return adapterClassName != null && adapterClassName.toString().toLowerCase(Locale.ROOT).contains("facebook");
    }

    /** A random number from {@code from} (inclusive) to {@code until} (exclusive). */
    public static double random(double from, double until) {
        return from + RANDOM.nextDouble() * (until - from);
    }

    /** The drawable sized as an author icon, for setCompoundDrawables; null for 0. */
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int size = getAuthorIconWidth();
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public static int getAuthorIconWidth() {
        return (int) (AUTHOR_ICON_DP * Application.context().getResources().getDisplayMetrics().density + 0.5f);
    }
    //endregion
}
