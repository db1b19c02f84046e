/*
 * Parcelable.Creator that rebuilds a MinorInfo by passing the whole Parcel to its constructor;
 * newArray returns an array of nulls of that size.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MinorInfoCreator implements Parcelable.Creator<MinorInfo> {

    MinorInfoCreator() {

    }

    @Override
    @org.jetbrains.annotations.NotNull
    public MinorInfo createFromParcel(@org.jetbrains.annotations.NotNull Parcel parcel) {
        return new MinorInfo(parcel);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public MinorInfo[] newArray(int i) {
        return new MinorInfo[i];
    }
}
