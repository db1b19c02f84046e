/*
 * Rx mapping step: casts its input to Uri.Builder, passes it to Apis.configureBuilder and returns
 * that same builder object.
 */
package com.zenderia.app.util;

import android.net.Uri;

import rx.functions.Func1;

public final class UriBuilderMapper implements Func1 {

    public static final UriBuilderMapper INSTANCE = new UriBuilderMapper();

    private UriBuilderMapper() {}

    @Override
    public final Object call(Object p0) {

        Uri.Builder builder = (Uri.Builder) p0;
        Apis.configureBuilder(builder);

        return builder;
    }
}
