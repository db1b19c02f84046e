package com.zenderia.app.util;

import android.net.Uri;

import j.d.A;

/**
 * Casts the input to Uri.Builder, applies Apis.configureBuilder to it, and returns that same
 * builder.
 */
public final class UriBuilderMapper implements A {

    public static final UriBuilderMapper INSTANCE = new UriBuilderMapper();

    private UriBuilderMapper() {}

    @Override
    public final Object a(Object p0) {

        Uri.Builder builder = (Uri.Builder) p0;
        Apis.configureBuilder(builder);

        return builder;
    }
}
