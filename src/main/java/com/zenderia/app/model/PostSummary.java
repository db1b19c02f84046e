package com.zenderia.app.model;

/**
 * The gall_name key maps to galleryName.
 */
public final class PostSummary {
    @c.d.b.a.c_2("gall_name")
    @i.c.b.f_2
    private String galleryName;

    @c.d.b.a.c_2("id")
    @i.c.b.f_2
    private String id;

    /**
     * An int, so a missing key reads as 0, while id is text and may be null.
     */
    @c.d.b.a.c_2("no")
    private int no;

    @c.d.b.a.c_2("thumbnail")
    @i.c.b.f_2
    private String thumbnail;

    @c.d.b.a.c_2("title")
    @i.c.b.f_2
    private String title;

    @i.c.b.f_2
    public final String getGalleryName() {
        return this.galleryName;
    }

    @i.c.b.f_2
    public final String getId() {
        return this.id;
    }

    public final int getNo() {
        return this.no;
    }

    @i.c.b.f_2
    public final String getThumbnail() {
        return this.thumbnail;
    }

    @i.c.b.f_2
    public final String getTitle() {
        return this.title;
    }
}
