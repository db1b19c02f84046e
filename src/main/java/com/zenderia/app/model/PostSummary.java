/*
 * Gson-mapped summary of one post, the element type of GalleryRanking's three lists, holding a
 * gallery name, id, number, thumbnail and title.
 */
package com.zenderia.app.model;

public final class PostSummary {
    @com.google.gson.annotations.SerializedName("gall_name")
    @org.jetbrains.annotations.Nullable
    private String galleryName;

    @com.google.gson.annotations.SerializedName("id")
    @org.jetbrains.annotations.Nullable
    private String id;

    /**
     * Primitive int from the no key; an absent or null value leaves 0, while every other field
     * here stays null when missing.
     */
    @com.google.gson.annotations.SerializedName("no")
    private int no;

    @com.google.gson.annotations.SerializedName("thumbnail")
    @org.jetbrains.annotations.Nullable
    private String thumbnail;

    @com.google.gson.annotations.SerializedName("title")
    @org.jetbrains.annotations.Nullable
    private String title;

    @org.jetbrains.annotations.Nullable
    public final String getGalleryName() {
        return this.galleryName;
    }

    @org.jetbrains.annotations.Nullable
    public final String getId() {
        return this.id;
    }

    public final int getNo() {
        return this.no;
    }

    @org.jetbrains.annotations.Nullable
    public final String getThumbnail() {
        return this.thumbnail;
    }

    @org.jetbrains.annotations.Nullable
    public final String getTitle() {
        return this.title;
    }
}
