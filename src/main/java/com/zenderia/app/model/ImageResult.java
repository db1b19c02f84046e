/*
 * Response for an image, giving its alt text, source and tag strings from the alt, img_src and
 * img_tag keys.
 */
package com.zenderia.app.model;

public final class ImageResult extends BaseResponse {
    @com.google.gson.annotations.SerializedName("alt")
    @org.jetbrains.annotations.Nullable
    private String alt;

    @com.google.gson.annotations.SerializedName("img_src")
    @org.jetbrains.annotations.Nullable
    private String imgSrc;

    @com.google.gson.annotations.SerializedName("img_tag")
    @org.jetbrains.annotations.Nullable
    private String imgTag;

    /**
     * Success only when result is exactly "ok"; calling equals on the literal makes a null result
     * return false rather than throw.
     */
    @Override
    public boolean isSuccess() {
        return "ok".equals(getResult());
    }

    @org.jetbrains.annotations.Nullable
    public final String getAlt() {
        return this.alt;
    }

    @org.jetbrains.annotations.Nullable
    public final String getImgTag() {
        return this.imgTag;
    }

    @org.jetbrains.annotations.Nullable
    public final String getImgSrc() {
        return this.imgSrc;
    }
}
