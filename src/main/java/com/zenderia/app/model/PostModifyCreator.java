package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import f.l.b.I;

/**
 * Creator for PostModify; the package-private constructor keeps instances within this package.
 */
public final class PostModifyCreator implements Parcelable.Creator<PostModify> {
    PostModifyCreator() {
    }

    @Override
    @i.c.b.e_2
    public PostModify createFromParcel(@i.c.b.e_2 Parcel source) {
        I.f(source, "source");
        return new PostModify(source);
    }

    @Override
    @i.c.b.e_2
    public PostModify[] newArray(int size) {
        return new PostModify[size];
    }
}
