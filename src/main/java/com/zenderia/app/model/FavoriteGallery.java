/*
 * Pairs a gallery id with its display name, either filled by Gson from gall_id and gall_koname or
 * built directly; GalleryList carries two lists of these. Both fields stay mutable through the
 * setters.
 */
package com.zenderia.app.model;

public class FavoriteGallery {

    @com.google.gson.annotations.SerializedName("gall_id")
    @org.jetbrains.annotations.Nullable
    private String galleryId;

    @com.google.gson.annotations.SerializedName("gall_koname")
    @org.jetbrains.annotations.Nullable
    private String galleryKoname;

    /**
     * Stores the arguments as given, with no check, so either may be null.
     */
    public FavoriteGallery(@org.jetbrains.annotations.Nullable String galleryId, @org.jetbrains.annotations.Nullable String galleryKoname) {
        this.galleryId = galleryId;
        this.galleryKoname = galleryKoname;
    }

    @org.jetbrains.annotations.Nullable
    public final String getGalleryId() {
        return this.galleryId;
    }

    @org.jetbrains.annotations.Nullable
    public final String getGalleryKoname() {
        return this.galleryKoname;
    }

    // Set bits of mask leave the matching argument at its default of null.
    public FavoriteGallery(String galleryId, String galleryKoname, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : galleryId, (mask & 2) != 0 ? null : galleryKoname);
    }

    public final void setGalleryId(@org.jetbrains.annotations.Nullable String str) {
        this.galleryId = str;
    }

    public final void setGalleryKoname(@org.jetbrains.annotations.Nullable String str) {
        this.galleryKoname = str;
    }

    public FavoriteGallery() {
        // Mask 3 sets both bits, so both arguments are dropped and the object starts with a null
        // id and a null name.
        this(null, null, 3, null);
    }


}
