package com.zenderia.app.model;

/**
 * Adds only state, which is null when absent. Success is judged by BaseResponse.
 */
public final class StateResult extends BaseResponse {
    @c.d.b.a.c_2("state")
    @i.c.b.f_2
    private String state;

    @i.c.b.f_2
    public final String getState() {
        return this.state;
    }
}
