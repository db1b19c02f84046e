package com.zenderia.app.util;

import android.os.Environment;

import f.l.a.a_2;
import f.l.b.I;
import f.l.b.J;

import java.io.File;

/**
 * Supplies the raw external storage root path, such as "/storage/emulated/0". HomePathUtil looks
 * for this text in paths.
 */
final class ExternalStoragePathProvider extends J<String> implements a_2<String> {

    public static final ExternalStoragePathProvider instance = new ExternalStoragePathProvider();

    @Override
    public final String invoke() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        I.a(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
        return externalStorageDirectory.getPath();
    }

    ExternalStoragePathProvider() {
        super(0);
    }

}
