/*
 * Gson-mapped record of ten string fields describing a gallery entry, read from camelCase keys
 * such as gallId and gallName rather than the snake_case keys the other models use. It exposes
 * only getters, so values are fixed once parsed and any missing key leaves its field null.
 */
package com.zenderia.app.model;

public final class GallerySummary {
    /**
     * Field names differ from the JSON keys; renaming a field is harmless, but changing a
     * SerializedName value changes which key is read.
     */
    @com.google.gson.annotations.SerializedName("gallId")
    @org.jetbrains.annotations.Nullable
    private String galleryId;

    @com.google.gson.annotations.SerializedName("gallLog")
    @org.jetbrains.annotations.Nullable
    private String galleryLog;

    @com.google.gson.annotations.SerializedName("gallName")
    @org.jetbrains.annotations.Nullable
    private String galleryName;

    @com.google.gson.annotations.SerializedName("memo")
    @org.jetbrains.annotations.Nullable
    private String memo;

    @com.google.gson.annotations.SerializedName("name")
    @org.jetbrains.annotations.Nullable
    private String name;

    @com.google.gson.annotations.SerializedName("thumb")
    @org.jetbrains.annotations.Nullable
    private String thumb;

    @com.google.gson.annotations.SerializedName("title")
    @org.jetbrains.annotations.Nullable
    private String title;

    /**
     * Kept as the raw string from topRecomYN; nothing here turns it into a boolean, so callers
     * compare the text themselves.
     */
    @com.google.gson.annotations.SerializedName("topRecomYN")
    @org.jetbrains.annotations.Nullable
    private String topRecomYn;

    @com.google.gson.annotations.SerializedName("uniqueName")
    @org.jetbrains.annotations.Nullable
    private String uniqueName;

    /**
     * The url and thumb values are passed through as text with no parsing or checking.
     */
    @com.google.gson.annotations.SerializedName("url")
    @org.jetbrains.annotations.Nullable
    private String url;

    @org.jetbrains.annotations.Nullable
    public final String getGalleryId() {
        return this.galleryId;
    }

    @org.jetbrains.annotations.Nullable
    public final String getGalleryName() {
        return this.galleryName;
    }

    @org.jetbrains.annotations.Nullable
    public final String getGalleryLog() {
        return this.galleryLog;
    }

    @org.jetbrains.annotations.Nullable
    public final String getMemo() {
        return this.memo;
    }

    @org.jetbrains.annotations.Nullable
    public final String getName() {
        return this.name;
    }

    @org.jetbrains.annotations.Nullable
    public final String getThumb() {
        return this.thumb;
    }

    @org.jetbrains.annotations.Nullable
    public final String getTitle() {
        return this.title;
    }

    @org.jetbrains.annotations.Nullable
    public final String getTopRecomYn() {
        return this.topRecomYn;
    }

    @org.jetbrains.annotations.Nullable
    public final String getUniqueName() {
        return this.uniqueName;
    }

    @org.jetbrains.annotations.Nullable
    public final String getUrl() {
        return this.url;
    }
}
