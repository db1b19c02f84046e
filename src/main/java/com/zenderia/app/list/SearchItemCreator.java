/*
 * Parcelable creator that rebuilds a SearchItem through its Parcel constructor and makes empty
 * arrays of it.
 */
package com.zenderia.app.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for SearchItem, through its Parcel constructor.
 */
final class SearchItemCreator implements Parcelable.Creator<SearchItem> {

    @Override
    public SearchItem createFromParcel(Parcel source) {
        return new SearchItem(source);
    }

    @Override
    public SearchItem[] newArray(int size) {
        return new SearchItem[size];
    }
}
