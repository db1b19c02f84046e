/*
 * Parcelable.Creator that rebuilds a ManagerItem by passing the whole Parcel to its constructor;
 * newArray returns an array of nulls of that size.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ManagerItemCreator implements Parcelable.Creator<ManagerItem> {

    ManagerItemCreator() {

    }

    @Override
    @org.jetbrains.annotations.NotNull
    public ManagerItem createFromParcel(@org.jetbrains.annotations.NotNull Parcel parcel) {
        return new ManagerItem(parcel);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public ManagerItem[] newArray(int i) {
        return new ManagerItem[i];
    }
}
