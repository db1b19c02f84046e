/*
 * Defines string labels for ad formats and for sizes written as width by height, plus a helper
 * that lists phone screen sizes.
 */
package com.criteo.ads;

import java.util.ArrayList;

public class AdSizes {

    public static final String
            BANNER = "BANNER",
            LARGE_BANNER = "LARGE_BANNER",
            MEDIUM_RECTANGLE = "MEDIUM_RECTANGLE",
            LEADERBOARD = "LEADERBOARD",
            CUSTOM = "CUSTOM",
            INTERSTITIAL = "INTERSTITIAL";

    public static final String SIZE_320X50 = "320x50";
    public static final String SIZE_320X100 = "320x100";
    public static final String SIZE_300X250 = "300x250";
    public static final String SIZE_728X90 = "728x90";
    /**
     * Catch-all label for sizes other than the four fixed ones above.
     */
    public static final String SIZE_OTHER = "All other sizes";


    /**
     * Returns a new list on each call; given AdSize's argument order, the entries mean 320 wide by
     * 480 tall and 360 by 640.
     */
    public static ArrayList<AdSize> getPhoneSizes() {

        ArrayList<AdSize> adSizes = new ArrayList<AdSize>();
        adSizes.add(new AdSize(320f, 480f));
        adSizes.add(new AdSize(360f, 640f));

        return adSizes;
    }


}
