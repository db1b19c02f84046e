package com.zenderia.app.model;

import java.util.List;

/**
 * Three independent lists. A missing key leaves its list null, not empty.
 */
public final class GalleryRanking {
    @c.d.b.a.c_2("best")
    @i.c.b.f_2
    private List<PostSummary> best;

    @c.d.b.a.c_2("hit")
    @i.c.b.f_2
    private List<PostSummary> hit;

    @c.d.b.a.c_2("new_gallery")
    @i.c.b.f_2
    private List<PostSummary> newGallery;

    @i.c.b.f_2
    public final List<PostSummary> getBest() {
        return this.best;
    }

    @i.c.b.f_2
    public final List<PostSummary> getHit() {
        return this.hit;
    }

    @i.c.b.f_2
    public final List<PostSummary> getNewGallery() {
        return this.newGallery;
    }
}
