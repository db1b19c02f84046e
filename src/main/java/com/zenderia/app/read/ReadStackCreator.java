/*
 * Parcelable creator for ReadStack that rebuilds an instance from a Parcel through ReadStack's
 * Parcel constructor; newArray allocates a null-filled array of the requested size.
 */
package com.zenderia.app.read;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class ReadStackCreator implements Parcelable.Creator<ReadStack> {
    ReadStackCreator() {
    }

    @Override
    @NotNull
    public ReadStack createFromParcel(@NotNull Parcel source) {
        return new ReadStack(source);
    }

    @Override
    @NotNull
    public ReadStack[] newArray(int size) {
        return new ReadStack[size];
    }
}
