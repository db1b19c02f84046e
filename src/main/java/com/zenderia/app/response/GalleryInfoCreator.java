/*
 * Rebuilds GalleryInfo objects for Android's Parcelable system: createFromParcel throws on a null
 * Parcel and hands it to GalleryInfo's Parcel constructor, and newArray returns a null-filled
 * array.
 */
package com.zenderia.app.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class GalleryInfoCreator
    implements Parcelable.Creator<GalleryInfo> {

  GalleryInfoCreator() {
  }

  @Override
  @NotNull
  public GalleryInfo createFromParcel(@NotNull Parcel source) {
    Intrinsics.checkParameterIsNotNull(source, "source");
    return new GalleryInfo(source);
  }

  @Override
  @NotNull
  public GalleryInfo[] newArray(int size) {
    return new GalleryInfo[size];
  }
}
