/*
 * Response that adds one optional code string, read from the "code" key and null when absent.
 */
package com.zenderia.app.model;

public final class CodeResult extends BaseResponse {
    @com.google.gson.annotations.SerializedName("code")
    @org.jetbrains.annotations.Nullable
    private String code;

    @org.jetbrains.annotations.Nullable
    public final String getCode() {
        return this.code;
    }
}
