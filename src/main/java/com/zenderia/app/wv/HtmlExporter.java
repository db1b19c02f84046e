/*
 * Parses post HTML with Jsoup and rewrites it in place for the read screen's web view. parse wraps
 * the document, and prepare collects its image URLs, runs export and turns the exported page into
 * a single ReadItem. export removes its own earlier viewport, style and script tags from the head
 * before adding new ones, so it can run on the same document more than once. Settings supply the
 * text size and the number of images shown, and the theme supplies the text and background
 * colours.
 */
package com.zenderia.app.wv;

import android.content.Context;

import com.zenderia.app.read.ReadItem;
import com.zenderia.app.util.SettingsStore;
import android.content.res.TypedArray;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns a post's HTML into the page the read screen shows in its web view: the reader's text size
 * and theme colours, images fitted to the width, and (with the script) the "DcJsCallback" bridge
 * for image taps and the bodyFontSize(size) function the text size buttons call.
 */
public final class HtmlExporter {

    private HtmlExporter() {
    }

    /** The parsed post; prepare() builds the page, then getItems() is its row and getImageUrls() its images. */
    public static final class Result {
        private final Context context;
        private final Document document;
        private final boolean withScript;
        private final boolean imageLinks;
        private final boolean printable;
        private final List<String> imageUrls = new ArrayList<>();
        /**
         * Null until prepare runs.
         */
        private ReadItem items;

        Result(Context context, Document document, boolean withScript, boolean imageLinks, boolean printable) {
            this.context = context;
            this.document = document;
            this.withScript = withScript;
            this.imageLinks = imageLinks;
            this.printable = printable;
        }

        public void prepare() {
            // Cleared so that a second prepare does not list the images twice.
            imageUrls.clear();
            // Collected before export, so the list holds every image in document order, including
            // the ones export hides.
            for (Element image : document.select("img[src]")) {
                // absUrl is empty when the src cannot be made absolute, for example a relative
                // path in a document parsed without a base URI; in that case the raw attribute is
                // kept.
                String url = image.absUrl("src").isEmpty() ? image.attr("src") : image.absUrl("src");
                imageUrls.add(url);
            }
            // export changes the document itself, and its full outer HTML becomes the one row.
            String page = export(context, document, withScript, imageLinks, printable).outerHtml();
            items = new ReadItem(0, page);
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public ReadItem getItems() {
            return items;
        }
    }

    public static Result parse(Context context, String html, boolean withScript, boolean imageLinks, boolean printable) {
        // A null html parses as an empty document instead of failing.
        return new Result(context, Jsoup.parse(html == null ? "" : html), withScript, imageLinks, printable);
    }

    /**
     * The document as a whole page: style in the head, image taps bound to the bridge when
     * imageLinks, the script when withScript; printable pages keep images at their width.
     */
    public static Document export(Context context, Document document, boolean withScript, boolean imageLinks, boolean printable) {
        int fontSize = SettingsStore.getReadTextSize().getFontSize();
        // These are the theme colours without alpha; black and white are used when the theme does
        // not define them.
        int text = color(context, android.R.attr.textColorPrimary, 0x000000);
        int background = color(context, android.R.attr.colorBackground, 0xFFFFFF);
        // With pretty printing off, the output keeps the whitespace of the source as written.
        document.outputSettings().prettyPrint(false);
        // Output from an earlier call is removed first, so repeated exports of one document keep a
        // single viewport, style and script.
        document.head().select("meta[name=viewport], style.zenderia, script.zenderia").remove();
        document.head().appendElement("meta").attr("name", "viewport").attr("content", "width=device-width,initial-scale=1");
        // %% is a literal percent sign. Printable pages stretch images to the full width, while
        // other pages only shrink images that are too wide.
        document.head().appendElement("style").addClass("zenderia").appendText(String.format(Locale.ENGLISH,
                "body{margin:8px;font-size:%dpx;color:#%06X;background-color:#%06X;word-break:break-all}"
                        + "img{%s;height:auto}iframe,video{max-width:100%%}",
                fontSize, text, background, printable ? "width:100%" : "max-width:100%"));
        if (!printable) {
            // The reader's image setting: the images past its count are hidden.
            Elements images = document.select("img[src]");
            // Images from the count onward are hidden: with a count of 2 and five images, images
            // 2, 3 and 4 are hidden, and a count of 0 hides them all. The new style replaces any
            // style the image already had.
            for (int i = SettingsStore.getImageHideCount(); i < images.size(); i++) {
                images.get(i).attr("style", "display:none");
            }
        }
        if (imageLinks) {
            for (Element image : document.select("img[src]")) {
                // this.src is the resolved URL handed to the bridge; returning false from the
                // context menu handler stops the default menu from showing.
                image.attr("onclick", "DcJsCallback.onImageClick(this.src)");
                image.attr("oncontextmenu", "DcJsCallback.onImageLongClick(this.src);return false");
            }
        }
        if (withScript) {
            document.head().appendElement("script").addClass("zenderia").appendText(
                    "function bodyFontSize(size){document.body.style.fontSize=size+'px';}");
        }
        return document;
    }

    private static int color(Context context, int attr, int fallback) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            // The mask drops the alpha byte so that %06X in export prints exactly six digits; for
            // example, 0xFF202020 becomes 0x202020 and is written as #202020.
            return array.getColor(0, fallback) & 0xFFFFFF;
        } finally {
            // Recycled in finally so the TypedArray is returned even when getColor throws.
            array.recycle();
        }
    }
}
