/*
 * Turns a Uri into an Observable of a local File. A scheme that starts with file maps straight to
 * the Uri's path, and any other scheme goes through ImageDownloadService.
 */
package com.zenderia.app.write;

import android.content.Context;
import android.net.Uri;

import com.zenderia.app.ImageDownloadService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import rx.functions.Func0;

import java.io.File;

final class ImageFileLoader implements Func0 {
    final Context context;
    final Uri uri;

    ImageFileLoader(Uri uri, Context context) {
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final rx.Observable<File> call() {
        String scheme = this.uri.getScheme();
        // A Uri with no scheme throws NullPointerException here.
        if (scheme == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (StringsKt.startsWith(scheme, "file", false)) {
            File file = new File(this.uri.getPath());
            return rx.Observable.just(file);
        } else {
            return ImageDownloadService.companion.download(this.context, this.uri);
        }
    }
}
