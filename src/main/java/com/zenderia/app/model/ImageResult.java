package com.zenderia.app.model;

public final class ImageResult extends BaseResponse {
    @c.d.b.a.c_2("alt")
    @i.c.b.f_2
    private String alt;

    @c.d.b.a.c_2("img_src")
    @i.c.b.f_2
    private String imgSrc;

    @c.d.b.a.c_2("img_tag")
    @i.c.b.f_2
    private String imgTag;

    /**
     * True only for the exact lowercase text "ok". A null result gives false without throwing,
     * because the literal is the receiver.
     */
    @Override
    public boolean isSuccess() {
        return "ok".equals(getResult());
    }

    @i.c.b.f_2
    public final String getAlt() {
        return this.alt;
    }

    @i.c.b.f_2
    public final String getImgTag() {
        return this.imgTag;
    }

    @i.c.b.f_2
    public final String getImgSrc() {
        return this.imgSrc;
    }
}
