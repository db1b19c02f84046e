/*
 * Response that adds one optional state string, read from the "state" key and null when absent.
 */
package com.zenderia.app.model;

public final class StateResult extends BaseResponse {
    @com.google.gson.annotations.SerializedName("state")
    @org.jetbrains.annotations.Nullable
    private String state;

    @org.jetbrains.annotations.Nullable
    public final String getState() {
        return this.state;
    }
}
