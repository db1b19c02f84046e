package com.zenderia.app.model;

/**
 * Adds only code to the base response. It is null when the key is absent.
 */
public final class CodeResult extends BaseResponse {
    @c.d.b.a.c_2("code")
    @i.c.b.f_2
    private String code;

    @i.c.b.f_2
    public final String getCode() {
        return this.code;
    }
}
