/*
 * Parcelable creator for PostModify: createFromParcel checks that the Parcel is non-null and hands
 * it to the PostModify constructor, and newArray returns an array of that length with null slots.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PostModifyCreator implements Parcelable.Creator<PostModify> {
    PostModifyCreator() {
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public PostModify createFromParcel(@org.jetbrains.annotations.NotNull Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return new PostModify(source);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public PostModify[] newArray(int size) {
        return new PostModify[size];
    }
}
