/*
 * Wraps one JSON object from a native ad answer and reads each field with optString on every call.
 * Nothing is copied or checked at construction.
 */
package com.criteo.model;

import org.json.JSONObject;

/** A native ad as the ad endpoint answers it: its texts, image and links. */
public class NativeAd {
    private final JSONObject json;

    public NativeAd(JSONObject json) {
        this.json = json;
    }

    public String getTitle() {
        // A missing key gives an empty string rather than null or an exception. A null json makes
        // every getter throw NullPointerException.
        return json.optString("title");
    }

    public String getBody() {
        return json.optString("body");
    }

    public String getImageUrl() {
        return json.optString("image");
    }

    public String getCallToAction() {
        return json.optString("cta");
    }

    public String getClickUrl() {
        return json.optString("click_url");
    }

    public String getInfoUrl() {
        return json.optString("info_url");
    }

    public String getPrivacyUrl() {
        return json.optString("privacy_url");
    }

    /** The URL pinged when the ad is clicked. */
    public String getClickTrackingUrl() {
        return json.optString("click_tracker");
    }
}
