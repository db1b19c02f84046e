/*
 * Gson-mapped holder of three PostSummary lists read from the best, hit and new_gallery keys. It
 * has no constructor or logic of its own, so any list whose key is missing stays null and callers
 * must check before iterating.
 */
package com.zenderia.app.model;

import java.util.List;

public final class GalleryRanking {
    @com.google.gson.annotations.SerializedName("best")
    @org.jetbrains.annotations.Nullable
    private List<PostSummary> best;

    @com.google.gson.annotations.SerializedName("hit")
    @org.jetbrains.annotations.Nullable
    private List<PostSummary> hit;

    @com.google.gson.annotations.SerializedName("new_gallery")
    @org.jetbrains.annotations.Nullable
    private List<PostSummary> newGallery;

    @org.jetbrains.annotations.Nullable
    public final List<PostSummary> getBest() {
        return this.best;
    }

    @org.jetbrains.annotations.Nullable
    public final List<PostSummary> getHit() {
        return this.hit;
    }

    @org.jetbrains.annotations.Nullable
    public final List<PostSummary> getNewGallery() {
        return this.newGallery;
    }
}
