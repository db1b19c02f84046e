/*
 * Creates YoutubeSearchResult.Thumbnails from a Parcel through the Thumbnails constructor.
 * newArray returns a new array of the requested size holding null Thumbnails references.
 */
package com.zenderia.app.youtube;

import android.os.Parcel;
import android.os.Parcelable;

final class YoutubeSearchResultThumbnailsCreator extends Object implements Parcelable.Creator<YoutubeSearchResult.Thumbnails> {
    @Override
    public YoutubeSearchResult.Thumbnails createFromParcel(Parcel source) {
        return new YoutubeSearchResult.Thumbnails(source);
    }

    @Override
    public YoutubeSearchResult.Thumbnails[] newArray(int size) {
        return new YoutubeSearchResult.Thumbnails[size];
    }
}
