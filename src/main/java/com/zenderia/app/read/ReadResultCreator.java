/*
 * Parcelable creator for ReadResult: createFromParcel hands the Parcel to ReadResult's Parcel
 * constructor, and newArray returns an array of the given size filled with nulls.
 */
package com.zenderia.app.read;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class ReadResultCreator implements Parcelable.Creator<ReadResult> {
    ReadResultCreator() {
    }

    @Override
    @NotNull
    public ReadResult createFromParcel(@NotNull Parcel source) {
        return new ReadResult(source);
    }

    @Override
    @NotNull
    public ReadResult[] newArray(int size) {
        return new ReadResult[size];
    }
}
