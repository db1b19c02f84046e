package com.zenderia.app.model;

/**
 * detailIdx and packageIdx are ints, so a missing key reads as 0. img and title stay null.
 */
public final class DetailItem extends BaseResponse {
    @c.d.b.a.c_2("detail_idx")
    private int detailIdx;

    @c.d.b.a.c_2("img")
    @i.c.b.f_2
    private String img;

    @c.d.b.a.c_2("package_idx")
    private int packageIdx;

    @c.d.b.a.c_2("title")
    @i.c.b.f_2
    private String title;

    public DetailItem() {
    }

    public final int getDetailIdx() {
        return this.detailIdx;
    }

    @i.c.b.f_2
    public final String getImg() {
        return this.img;
    }

    public final int getPackageIdx() {
        return this.packageIdx;
    }

    @i.c.b.f_2
    public final String getTitle() {
        return this.title;
    }
}
