/*
 * Parcelable.Creator that rebuilds a MajorRanking by passing the whole Parcel to its constructor;
 * newArray returns an array of nulls of the requested size.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MajorRankingCreator implements Parcelable.Creator<MajorRanking> {

    MajorRankingCreator() {

    }

    @Override
    @org.jetbrains.annotations.NotNull
    public MajorRanking createFromParcel(@org.jetbrains.annotations.NotNull Parcel parcel) {
        return new MajorRanking(parcel);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public MajorRanking[] newArray(int i) {
        return new MajorRanking[i];
    }
}
