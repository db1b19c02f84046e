/*
 * Recreates PostItem instances for Android parceling; a null Parcel is rejected before PostItem's
 * Parcel constructor reads it, and newArray allocates an empty typed array.
 */
package com.zenderia.app.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PostItemCreator
    implements Parcelable.Creator<PostItem> {

  PostItemCreator() {
  }

  @Override
  @NotNull
  public PostItem createFromParcel(@NotNull Parcel source) {
    Intrinsics.checkParameterIsNotNull(source, "source");
    return new PostItem(source);
  }

  @Override
  @NotNull
  public PostItem[] newArray(int size) {
    return new PostItem[size];
  }
}
