/*
 * Gson model of one live rank entry that stays read-only after parsing. With no constructor or
 * setter, Gson's reflective writes from the rank, title and url keys are the only way the fields
 * get values.
 */
package com.zenderia.app.totalsearch;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Holds rank, title and url, each as a String; rank is not numeric. A getter returns null when its
 * field was never set.
 */
public final class LiveRankItem {
    @SerializedName("rank")
    @Nullable
    private String rank;

    @SerializedName("title")
    @Nullable
    private String title;

    @SerializedName("url")
    @Nullable
    private String url;

    @Nullable
    public final String getRank() {
        return rank;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }
}
