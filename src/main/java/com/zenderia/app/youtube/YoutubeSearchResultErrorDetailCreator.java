/*
 * Turns Parcel data back into YoutubeSearchResult.ErrorDetail objects. The ErrorDetail constructor
 * has to read the fields in the same order they were written.
 */
package com.zenderia.app.youtube;

import android.os.Parcel;
import android.os.Parcelable;

final class YoutubeSearchResultErrorDetailCreator extends Object implements Parcelable.Creator<YoutubeSearchResult.ErrorDetail> {
    @Override
    public YoutubeSearchResult.ErrorDetail createFromParcel(Parcel source) {
        return new YoutubeSearchResult.ErrorDetail(source);
    }

    @Override
    public YoutubeSearchResult.ErrorDetail[] newArray(int size) {
        return new YoutubeSearchResult.ErrorDetail[size];
    }
}
