/*
 * Holds six optional ad lists, one per placement, which Gson fills from the JSON keys named in the
 * annotations. isValidate accepts the response when at least one of the six keys produced a list.
 * The getters hand back each list as parsed, so any of them may be null.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AdSettings extends Result {
    @SerializedName("ListTop_ad")
    @Nullable
    private List<Ad2> listTopAd;
    @SerializedName("MainCenter_ad")
    @Nullable
    private List<Ad2> mainCenterAd;
    @SerializedName("Exit_ad")
    @Nullable
    private List<Ad2> exitAd;
    @SerializedName("auto_picture_ad")
    @Nullable
    private List<Ad2> autoPictureAd;
    @SerializedName("chk_traffic_list")
    @Nullable
    private List<Ad2> trafficListAd;
    @SerializedName("chk_traffic_view")
    @Nullable
    private List<Ad2> trafficViewAd;


    @Override
    public boolean isValidate() {
        // One non-null list is enough. An empty array still counts as present, so a body whose
        // only ad key is "Exit_ad": [] passes, while a body with none of the six keys fails.
        return this.listTopAd != null
                || this.mainCenterAd != null
                || this.exitAd != null
                || this.autoPictureAd != null
                || this.trafficListAd != null
                || this.trafficViewAd != null;
    }

    @Nullable
    public final List<Ad2> getAutoPictureAd() {
        return autoPictureAd;
    }


    @Nullable
    public final List<Ad2> getExitAd() {
        return exitAd;
    }

    @Nullable
    public final List<Ad2> getMainCenterAd() {
        return mainCenterAd;
    }

    @Nullable
    public final List<Ad2> getListTopAd() {
        return listTopAd;
    }


    @Nullable
    public final List<Ad2> getTrafficListAd() {
        return trafficListAd;
    }


    @Nullable
    public final List<Ad2> getTrafficViewAd() {
        return trafficViewAd;
    }
}
