package com.zenderia.app.model;

import java.util.List;

/**
 * This does not extend BaseResponse, so it declares its own cause and result fields.
 */
public final class PackageResponse {
    @c.d.b.a.c_2("cause")
    @i.c.b.f_2
    private String cause;

    /**
     * A list of lists, so each inner list and its items may be null.
     */
    @c.d.b.a.c_2("list")
    @i.c.b.f_2
    private List<List<DetailItem>> list;

    /**
     * Kept as text, unlike boolean results elsewhere.
     */
    @c.d.b.a.c_2("result")
    @i.c.b.f_2
    private String result;

    @c.d.b.a.c_2("tab")
    @i.c.b.f_2
    private List<PackageTab> tab;

    public PackageResponse() {
    }

    @i.c.b.f_2
    public final String getCause() {
        return this.cause;
    }

    @i.c.b.f_2
    public final List<List<DetailItem>> getList() {
        return this.list;
    }

    @i.c.b.f_2
    public final List<PackageTab> getTab() {
        return this.tab;
    }

    @i.c.b.f_2
    public final String getResult() {
        return this.result;
    }
}
