/*
 * Gson-mapped tab entry with an image, a title and the package_idx that DetailItem also carries.
 */
package com.zenderia.app.model;

public final class PackageTab {
    @com.google.gson.annotations.SerializedName("img")
    @org.jetbrains.annotations.Nullable
    private String img;

    /**
     * Primitive int, so a missing key reads as 0 rather than null.
     */
    @com.google.gson.annotations.SerializedName("package_idx")
    private int packageIdx;

    @com.google.gson.annotations.SerializedName("title")
    @org.jetbrains.annotations.Nullable
    private String title;

    public PackageTab() {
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
