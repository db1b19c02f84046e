/*
 * Rebuilds SearchAdLine objects from a Parcel through SearchAdLine's parcel constructor, and
 * allocates typed arrays for Parcelable unmarshalling.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class SearchAdLineCreator implements Parcelable.Creator<SearchAdLine> {

    SearchAdLineCreator() {
    }

    @Override
    @NotNull
    public SearchAdLine createFromParcel(@NotNull Parcel source) {
        return new SearchAdLine(source);
    }

    @Override
    @NotNull
    public SearchAdLine[] newArray(int size) {
        return new SearchAdLine[size];
    }
}
