/*
 * Rebuilds each YoutubeSearchResult.Item from a Parcel. Reads go on from the Parcel's current
 * position, so the Item constructor consumes the values that follow.
 */
package com.zenderia.app.youtube;

import android.os.Parcel;
import android.os.Parcelable;

final class YoutubeSearchResultItemCreator extends Object implements Parcelable.Creator<YoutubeSearchResult.Item> {
    @Override
    public YoutubeSearchResult.Item createFromParcel(Parcel source) {
        return new YoutubeSearchResult.Item(source);
    }

    @Override
    public YoutubeSearchResult.Item[] newArray(int size) {
        return new YoutubeSearchResult.Item[size];
    }
}
