/*
 * Holds one block of the post editor as a Realm row. The static factories set the type and only
 * the fields that type uses, and every other field stays at its default: null, or 0 for width,
 * height and detailIndex. The static is... predicates take a nullable item and answer false for
 * null, so callers can test list slots without a null check. A picture counts as uploaded or local
 * only by whether path is empty.
 */
package com.zenderia.app.realm;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One block of the post being written (stored in PostTemp.postData for a draft): a text block with
 * its HTML, a picture (a local file, or one already uploaded with the post being modified), or an
 * embedded YouTube video or voice reply (their iframe HTML).
 */
public class ImageSizeConfig extends RealmObject {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_YOUTUBE = 2;
    /**
     * Voice blocks are treated like YouTube blocks: both keep their HTML in text and count as HTML
     * bodies.
     */
    public static final int TYPE_VOICE = 3;
    /** A body kept as the server gave it when a post is modified. */
    public static final int TYPE_HTML = 4;

    private int type;
    /** The HTML of a text block or of an embed; the uploaded names ("a.jpg|b.jpg") of an uploaded picture. */
    @Nullable
    private String text;
    /** The local file of a picture. */
    @Nullable
    private String path;
    private int width;
    private int height;
    /**
     * Set only by uploaded; hasDetailKey treats null and empty the same.
     */
    @Nullable
    private String detailKey;
    private int detailIndex;
    @Nullable
    private String youtubeId;

    /**
     * Realm needs a public no-argument constructor to build rows it reads back.
     */
    public ImageSizeConfig() {
    }

    @NotNull
    public static ImageSizeConfig text(@Nullable String html) {
        ImageSizeConfig config = new ImageSizeConfig();
        config.type = TYPE_TEXT;
        config.text = html;
        return config;
    }

    @NotNull
    public static ImageSizeConfig html(int type, @Nullable String html, @Nullable String youtubeId) {
        ImageSizeConfig config = new ImageSizeConfig();
        config.type = type;
        config.text = html;
        config.youtubeId = youtubeId;
        return config;
    }

    /** An uploaded picture of a post being modified: its names, and the key the server knows it by. */
    @NotNull
    public static ImageSizeConfig uploaded(@Nullable String names, @Nullable String detailKey, int detailIndex) {
        ImageSizeConfig config = new ImageSizeConfig();
        config.type = TYPE_IMAGE;
        config.text = names;
        config.detailKey = detailKey;
        config.detailIndex = detailIndex;
        return config;
    }

    /** A local picture, or null when the file is over maxUploadBytes (0: no limit). */
    @Nullable
    public static ImageSizeConfig fromPath(@NotNull String path, long maxUploadBytes) {
        // For example, with a limit of 2,000,000 a 3,000,000-byte file gives null, while a limit
        // of 0 accepts any size. File.length is 0 for a missing file, so a missing file passes
        // this check.
        if (maxUploadBytes > 0 && new File(path).length() > maxUploadBytes) {
            return null;
        }
        ImageSizeConfig config = new ImageSizeConfig();
        config.type = TYPE_IMAGE;
        config.path = path;
        return config;
    }

    public static boolean isText(@Nullable ImageSizeConfig item) {
        return item != null && item.type == TYPE_TEXT;
    }

    /** A text block whose HTML carries styles (the rich text bar's spans). */
    public static boolean isRichText(@Nullable ImageSizeConfig item) {
        return isText(item) && item.text != null && item.text.contains("<");
    }

    public static boolean isHtmlBody(@Nullable ImageSizeConfig item) {
        return item != null && (item.type == TYPE_HTML || item.type == TYPE_YOUTUBE || item.type == TYPE_VOICE);
    }

    public static boolean isMedia(@Nullable ImageSizeConfig item) {
        return item != null && item.type == TYPE_IMAGE;
    }

    /** A picture already on the server (a post being modified), which has no local file. */
    public static boolean isUploadedImage(@Nullable ImageSizeConfig item) {
        // An empty path counts as no file, just like null, so a picture from uploaded is never
        // local.
        return isMedia(item) && (item.path == null || item.path.isEmpty());
    }

    public static boolean isLocalImage(@Nullable ImageSizeConfig item) {
        return isMedia(item) && !isUploadedImage(item);
    }

    public static boolean hasDetailKey(@Nullable ImageSizeConfig item) {
        return item != null && item.detailKey != null && !item.detailKey.isEmpty();
    }

    @NotNull
    public static List<String> splitNames(@NotNull String names) {
        List<String> list = new ArrayList<>();
        // The pipe is escaped because split takes a regex. Blank entries are skipped and names are
        // trimmed, so "a.jpg| |b.jpg " gives [a.jpg, b.jpg].
        for (String name : names.split("\\|")) {
            if (!name.trim().isEmpty()) {
                list.add(name.trim());
            }
        }
        return list;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public String getText() {
        return text;
    }

    /**
     * This overwrites the single text field, which for an uploaded picture holds its names rather
     * than HTML.
     */
    public void setHtml(@Nullable String html) {
        this.text = html;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The only writer of width and height; every factory leaves both at 0 until this is called.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Nullable
    public String getDetailKey() {
        return detailKey;
    }

    public int getDetailIndex() {
        return detailIndex;
    }

    @Nullable
    public String getYoutubeId() {
        return youtubeId;
    }
}
