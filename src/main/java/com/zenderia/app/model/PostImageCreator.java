package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import f.l.b.I;

/**
 * Creator for PostImage; the package-private constructor keeps instances within this package.
 */
public final class PostImageCreator implements Parcelable.Creator<PostImage> {
    PostImageCreator() {
    }

    @Override
    @i.c.b.e_2
    public PostImage createFromParcel(@i.c.b.e_2 Parcel source) {
        I.f(source, "source");
        return new PostImage(source);
    }

    @Override
    @i.c.b.e_2
    public PostImage[] newArray(int size) {
        return new PostImage[size];
    }
}
