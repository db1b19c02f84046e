package com.zenderia.app.model;

public final class PackageTab {
    @c.d.b.a.c_2("img")
    @i.c.b.f_2
    private String img;

    /**
     * An int like DetailItem.packageIdx, so an absent key gives 0, not null.
     */
    @c.d.b.a.c_2("package_idx")
    private int packageIdx;

    @c.d.b.a.c_2("title")
    @i.c.b.f_2
    private String title;

    public PackageTab() {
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
