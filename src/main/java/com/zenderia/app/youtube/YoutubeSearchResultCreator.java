/*
 * Recreates YoutubeSearchResult instances from a Parcel through their Parcel constructor, and
 * allocates typed arrays for Parcel's array reads.
 */
package com.zenderia.app.youtube;

import android.os.Parcel;
import android.os.Parcelable;

final class YoutubeSearchResultCreator extends Object implements Parcelable.Creator<YoutubeSearchResult> {
    @Override
    public YoutubeSearchResult createFromParcel(Parcel source) {
        return new YoutubeSearchResult(source);
    }

    @Override
    public YoutubeSearchResult[] newArray(int size) {
        return new YoutubeSearchResult[size];
    }
}
