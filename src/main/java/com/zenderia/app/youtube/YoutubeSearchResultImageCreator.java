/*
 * Restores YoutubeSearchResult.Image objects from a Parcel, and builds empty Image arrays of the
 * requested length for the platform.
 */
package com.zenderia.app.youtube;

import android.os.Parcel;
import android.os.Parcelable;

final class YoutubeSearchResultImageCreator extends Object implements Parcelable.Creator<YoutubeSearchResult.Image> {
    @Override
    public YoutubeSearchResult.Image createFromParcel(Parcel source) {
        return new YoutubeSearchResult.Image(source);
    }

    @Override
    public YoutubeSearchResult.Image[] newArray(int size) {
        return new YoutubeSearchResult.Image[size];
    }
}
