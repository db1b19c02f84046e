/*
 * Rebuilds PostHead objects from a Parcel: createFromParcel throws on a null source and passes it
 * to PostHead's Parcel constructor; newArray returns an array of nulls.
 */
package com.zenderia.app.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PostHeadCreator
    implements Parcelable.Creator<PostHead> {

  PostHeadCreator() {
  }

  @Override
  @NotNull
  public PostHead createFromParcel(@NotNull Parcel source) {
    Intrinsics.checkParameterIsNotNull(source, "source");
    return new PostHead(source);
  }

  @Override
  @NotNull
  public PostHead[] newArray(int size) {
    return new PostHead[size];
  }
}
