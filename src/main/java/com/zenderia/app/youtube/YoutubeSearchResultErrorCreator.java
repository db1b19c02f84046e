/*
 * Unparcels YoutubeSearchResult.Error values by handing the Parcel to the Error constructor.
 * newArray returns an array of the given size whose slots are all null.
 */
package com.zenderia.app.youtube;

import android.os.Parcel;
import android.os.Parcelable;

final class YoutubeSearchResultErrorCreator extends Object implements Parcelable.Creator<YoutubeSearchResult.Error> {
    @Override
    public YoutubeSearchResult.Error createFromParcel(Parcel source) {
        return new YoutubeSearchResult.Error(source);
    }

    @Override
    public YoutubeSearchResult.Error[] newArray(int size) {
        return new YoutubeSearchResult.Error[size];
    }
}
