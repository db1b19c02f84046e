package com.zenderia.app.write;

import android.content.Context;
import android.net.Uri;

import com.zenderia.app.ImageDownloadService;

import f.l.b.I;
import f.u.C;

import j.d.z;

import java.io.File;

final class ImageFileLoader implements z {
    final Context context;
    final Uri uri;

    ImageFileLoader(Uri uri, Context context) {
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final j.na<File> call() {
        String scheme = this.uri.getScheme();
        if (scheme == null) {
            I.e();
            throw null;
        } else if (C.d(scheme, "file", false, 2, null)) {
            File file = new File(this.uri.getPath());
            return j.na.f(file);
        } else {
            return ImageDownloadService.companion.download(this.context, this.uri);
        }
    }
}
