/*
 * A no-argument function that returns the readable home path name from the app's string resources;
 * HomePathUtil evaluates it lazily, once, as the replacement for the storage path.
 */
package com.zenderia.app.util;

import com.zenderia.app.Application;
import com.zenderia.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReadableHomePathProvider extends Lambda<String> implements Function0<String> {

    public static final ReadableHomePathProvider instance = new ReadableHomePathProvider();

    @Override
    public final String invoke() {
        return Application.Companion.getContext().getString(R.string.readable_home_path_name);
    }

    ReadableHomePathProvider() {
        super(0);
    }

}
