package com.zenderia.app.model;

/**
 * There are no setters, and nothing in this class writes the fields. Every value comes from the
 * parsed JSON and may be null.
 */
public final class GallerySummary {
    /**
     * Keys here are camelCase, unlike the snake_case keys of other models, so they must match the
     * JSON exactly.
     */
    @c.d.b.a.c_2("gallId")
    @i.c.b.f_2
    private String galleryId;

    @c.d.b.a.c_2("gallLog")
    @i.c.b.f_2
    private String galleryLog;

    @c.d.b.a.c_2("gallName")
    @i.c.b.f_2
    private String galleryName;

    @c.d.b.a.c_2("memo")
    @i.c.b.f_2
    private String memo;

    @c.d.b.a.c_2("name")
    @i.c.b.f_2
    private String name;

    @c.d.b.a.c_2("thumb")
    @i.c.b.f_2
    private String thumb;

    @c.d.b.a.c_2("title")
    @i.c.b.f_2
    private String title;

    /**
     * Kept as the raw string from topRecomYN and not converted to a boolean.
     */
    @c.d.b.a.c_2("topRecomYN")
    @i.c.b.f_2
    private String topRecomYn;

    @c.d.b.a.c_2("uniqueName")
    @i.c.b.f_2
    private String uniqueName;

    @c.d.b.a.c_2("url")
    @i.c.b.f_2
    private String url;

    @i.c.b.f_2
    public final String getGalleryId() {
        return this.galleryId;
    }

    @i.c.b.f_2
    public final String getGalleryName() {
        return this.galleryName;
    }

    @i.c.b.f_2
    public final String getGalleryLog() {
        return this.galleryLog;
    }

    @i.c.b.f_2
    public final String getMemo() {
        return this.memo;
    }

    @i.c.b.f_2
    public final String getName() {
        return this.name;
    }

    @i.c.b.f_2
    public final String getThumb() {
        return this.thumb;
    }

    @i.c.b.f_2
    public final String getTitle() {
        return this.title;
    }

    @i.c.b.f_2
    public final String getTopRecomYn() {
        return this.topRecomYn;
    }

    @i.c.b.f_2
    public final String getUniqueName() {
        return this.uniqueName;
    }

    @i.c.b.f_2
    public final String getUrl() {
        return this.url;
    }
}
