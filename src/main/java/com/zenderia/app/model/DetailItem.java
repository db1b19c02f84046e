/*
 * Gson-mapped entry for one image in a package, carrying the same package_idx key as PackageTab;
 * PackageResponse holds these in nested lists.
 */
package com.zenderia.app.model;

public final class DetailItem extends BaseResponse {
    /**
     * Primitive int, so an absent or null key leaves 0 rather than null, and callers cannot tell a
     * missing index from index 0.
     */
    @com.google.gson.annotations.SerializedName("detail_idx")
    private int detailIdx;

    @com.google.gson.annotations.SerializedName("img")
    @org.jetbrains.annotations.Nullable
    private String img;

    @com.google.gson.annotations.SerializedName("package_idx")
    private int packageIdx;

    @com.google.gson.annotations.SerializedName("title")
    @org.jetbrains.annotations.Nullable
    private String title;

    public DetailItem() {
    }

    public final int getDetailIdx() {
        return this.detailIdx;
    }

    @org.jetbrains.annotations.Nullable
    public final String getImg() {
        return this.img;
    }

    public final int getPackageIdx() {
        return this.packageIdx;
    }

    @org.jetbrains.annotations.Nullable
    public final String getTitle() {
        return this.title;
    }
}
