/*
 * A no-argument function that returns the path of the primary external storage directory;
 * HomePathUtil wraps the single instance in a lazy value, so the path is looked up once.
 */
package com.zenderia.app.util;

import android.os.Environment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class ExternalStoragePathProvider extends Lambda<String> implements Function0<String> {

    public static final ExternalStoragePathProvider instance = new ExternalStoragePathProvider();

    @Override
    public final String invoke() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Throws an IllegalStateException if the platform returns no directory.
        Intrinsics.checkExpressionValueIsNotNull(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
        return externalStorageDirectory.getPath();
    }

    ExternalStoragePathProvider() {
        super(0);
    }

}
