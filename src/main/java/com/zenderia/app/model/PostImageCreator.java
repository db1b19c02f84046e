/*
 * Parcelable creator that rebuilds a PostImage by passing the non-null Parcel to its constructor,
 * and allocates PostImage arrays of the requested size with every slot null.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PostImageCreator implements Parcelable.Creator<PostImage> {
    PostImageCreator() {
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public PostImage createFromParcel(@org.jetbrains.annotations.NotNull Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return new PostImage(source);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public PostImage[] newArray(int size) {
        return new PostImage[size];
    }
}
