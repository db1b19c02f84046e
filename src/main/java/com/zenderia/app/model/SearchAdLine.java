/*
 * Holds one search ad parsed by Gson and passes it between screens as a Parcelable, with all five
 * fields kept as nullable strings. The Parcel constructor reads them in the order writeToParcel
 * writes them (name, desc, link, url, mobile), so adding a field means changing both in step.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One search ad row: the advertiser's name, the ad text, the link shown, the address a tap opens,
 * and whether the site is for mobile ("true" or "1").
 */
public final class SearchAdLine implements Parcelable {

    public static final Parcelable.Creator<SearchAdLine> CREATOR = new SearchAdLineCreator();

    @SerializedName("name")
    @Nullable
    private String name;

    @SerializedName("desc")
    @Nullable
    private String desc;

    @SerializedName("link")
    @Nullable
    private String link;

    @SerializedName("url")
    @Nullable
    private String url;

    /**
     * Kept as the raw string the server sends, and turning it into yes or no is left to the
     * reader.
     */
    @SerializedName("mobile")
    @Nullable
    private String mobile;

    public SearchAdLine(@NotNull Parcel source) {
        this.name = source.readString();
        this.desc = source.readString();
        this.link = source.readString();
        this.url = source.readString();
        // A null string written by writeString comes back as null, so absent fields survive the
        // round trip.
        this.mobile = source.readString();
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getDesc() {
        return desc;
    }

    @Nullable
    public final String getLink() {
        return link;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

    @Nullable
    public final String getMobile() {
        return mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(link);
        dest.writeString(url);
        dest.writeString(mobile);
    }
}
