/*
 * Parcelable.Creator that rebuilds a MinorRanking by passing the whole Parcel to its constructor;
 * newArray returns an array of nulls of the requested size.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MinorRankingCreator implements Parcelable.Creator<MinorRanking> {

    MinorRankingCreator() {

    }

    @Override
    @org.jetbrains.annotations.NotNull
    public MinorRanking createFromParcel(@org.jetbrains.annotations.NotNull Parcel parcel) {
        return new MinorRanking(parcel);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public MinorRanking[] newArray(int i) {
        return new MinorRanking[i];
    }
}
