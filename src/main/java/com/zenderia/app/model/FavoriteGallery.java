package com.zenderia.app.model;

/**
 * Not final and has setters, so instances can change after parsing.
 */
public class FavoriteGallery {

    @c.d.b.a.c_2("gall_id")
    @i.c.b.f_2
    private String galleryId;

    @c.d.b.a.c_2("gall_koname")
    @i.c.b.f_2
    private String galleryKoname;

    /**
     * Either argument may be null.
     */
    public FavoriteGallery(@i.c.b.f_2 String galleryId, @i.c.b.f_2 String galleryKoname) {
        this.galleryId = galleryId;
        this.galleryKoname = galleryKoname;
    }

    @i.c.b.f_2
    public final String getGalleryId() {
        return this.galleryId;
    }

    @i.c.b.f_2
    public final String getGalleryKoname() {
        return this.galleryKoname;
    }

    // Set bits of mask leave the matching argument at its default of null.
    public FavoriteGallery(String galleryId, String galleryKoname, int mask, f.l.b.v marker) {
        this((mask & 1) != 0 ? null : galleryId, (mask & 2) != 0 ? null : galleryKoname);
    }

    public final void setGalleryId(@i.c.b.f_2 String str) {
        this.galleryId = str;
    }

    public final void setGalleryKoname(@i.c.b.f_2 String str) {
        this.galleryKoname = str;
    }

    /**
     * Mask 3 sets both bits, so galleryId and galleryKoname both start null.
     */
    public FavoriteGallery() {
        this(null, null, 3, null);
    }


}
