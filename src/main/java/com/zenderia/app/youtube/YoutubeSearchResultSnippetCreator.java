/*
 * Rebuilds YoutubeSearchResult.Snippet objects by passing the Parcel to Snippet's constructor.
 * newArray lets Parcel create Snippet arrays with null entries before it fills them.
 */
package com.zenderia.app.youtube;

import android.os.Parcel;
import android.os.Parcelable;

final class YoutubeSearchResultSnippetCreator extends Object implements Parcelable.Creator<YoutubeSearchResult.Snippet> {
    @Override
    public YoutubeSearchResult.Snippet createFromParcel(Parcel source) {
        return new YoutubeSearchResult.Snippet(source);
    }

    @Override
    public YoutubeSearchResult.Snippet[] newArray(int size) {
        return new YoutubeSearchResult.Snippet[size];
    }
}
