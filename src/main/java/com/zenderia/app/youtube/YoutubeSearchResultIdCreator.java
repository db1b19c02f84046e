/*
 * Parcelable creator for YoutubeSearchResult.Id. createFromParcel passes the Parcel to the Id
 * constructor, and newArray makes an array of exactly the requested length.
 */
package com.zenderia.app.youtube;

import android.os.Parcel;
import android.os.Parcelable;

final class YoutubeSearchResultIdCreator extends Object implements Parcelable.Creator<YoutubeSearchResult.Id> {
    @Override
    public YoutubeSearchResult.Id createFromParcel(Parcel source) {
        return new YoutubeSearchResult.Id(source);
    }

    @Override
    public YoutubeSearchResult.Id[] newArray(int size) {
        return new YoutubeSearchResult.Id[size];
    }
}
