/*
 * Gson-mapped package listing: a list of PackageTab entries and a list of DetailItem lists, plus
 * result and cause strings kept in its own fields rather than inherited from BaseResponse.
 */
package com.zenderia.app.model;

import java.util.List;

public final class PackageResponse {
    @com.google.gson.annotations.SerializedName("cause")
    @org.jetbrains.annotations.Nullable
    private String cause;

    /**
     * Nested lists: each inner list groups DetailItem entries, so the outer index selects a group
     * and the inner index an item.
     */
    @com.google.gson.annotations.SerializedName("list")
    @org.jetbrains.annotations.Nullable
    private List<List<DetailItem>> list;

    @com.google.gson.annotations.SerializedName("result")
    @org.jetbrains.annotations.Nullable
    private String result;

    @com.google.gson.annotations.SerializedName("tab")
    @org.jetbrains.annotations.Nullable
    private List<PackageTab> tab;

    public PackageResponse() {
    }

    @org.jetbrains.annotations.Nullable
    public final String getCause() {
        return this.cause;
    }

    @org.jetbrains.annotations.Nullable
    public final List<List<DetailItem>> getList() {
        return this.list;
    }

    @org.jetbrains.annotations.Nullable
    public final List<PackageTab> getTab() {
        return this.tab;
    }

    @org.jetbrains.annotations.Nullable
    public final String getResult() {
        return this.result;
    }
}
