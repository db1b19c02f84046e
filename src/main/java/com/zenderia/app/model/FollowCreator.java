/*
 * Rebuilds RelationData.Follow objects from a Parcel by passing the parcel to Follow's parcel
 * constructor, and allocates typed Follow arrays for Parcelable unmarshalling.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class FollowCreator implements Parcelable.Creator<RelationData.Follow> {

    /**
     * Package-private, so only code in this package can create the creator.
     */
    FollowCreator() {
    }

    @Override
    @NotNull
    public RelationData.Follow createFromParcel(@NotNull Parcel source) {
        return new RelationData.Follow(source);
    }

    @Override
    @NotNull
    public RelationData.Follow[] newArray(int size) {
        return new RelationData.Follow[size];
    }
}
