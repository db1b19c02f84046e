package com.zenderia.app.totalsearch;

import c.d.b.a.c_2;

import i.c.b.f_2;

/**
 * Holds rank, title and url, each as a String; rank is not numeric. A getter returns null when its
 * field was never set.
 */
public final class HotSearchItem {
    @c_2("rank")
    @f_2
    private String rank;

    @c_2("title")
    @f_2
    private String title;

    @c_2("url")
    @f_2
    private String url;

    @f_2
    public final String getRank() {
        return rank;
    }

    @f_2
    public final String getTitle() {
        return title;
    }

    @f_2
    public final String getUrl() {
        return url;
    }
}
