/*
 * Every getter reads its key through value, which trims the Remote Config string; flag or number
 * then turns it into a boolean or long, with an empty string meaning no value. Each read calls
 * FirebaseRemoteConfig.getInstance anew, so it sees the currently active values.
 */
package com.zenderia.app.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The flags the app reads from Remote Config. A key Remote Config has no value for answers the
 * default written here.
 */
public final class SettingsHolder {

    public static final SettingsHolder INSTANCE = new SettingsHolder();
    /**
     * A second name for the same instance.
     */
    public static final SettingsHolder instance = INSTANCE;
    /**
     * Holds the package limit; it is reached statically, not through INSTANCE.
     */
    public static final Dccon dccon = new Dccon();

    private SettingsHolder() {
    }

    public boolean isTraceEnabled() {
        // Trace and performance default to on, debug to off.
        return flag("network_trace_enabled", true);
    }

    public boolean isPerformanceEnabled() {
        return flag("performance_enabled", true);
    }

    public boolean isDebugEnabled() {
        return flag("debug_enabled", false);
    }

    public boolean isCaulyInterstitialEnabled() {
        return flag("interstitial_cauly_enabled", true);
    }

    public boolean isTnkInterstitialEnabled() {
        return flag("interstitial_tnk_enabled", true);
    }

    public boolean isAdmobInterstitialEnabled() {
        return flag("interstitial_admob_enabled", true);
    }

    public boolean isNativeInterstitialEnabled() {
        return flag("interstitial_native_enabled", true);
    }

    public boolean isCaulyCloseAdEnabled() {
        return flag("close_ad_cauly_enabled", true);
    }

    /** The order of the interstitial networks, e.g. "2,6,5,3,4"; null lets the caller's order stand. */
    public static String getAdTypes() {
        String value = value("interstitial_ad_types");
        // A blank or whitespace-only value becomes null rather than an empty string.
        return value.isEmpty() ? null : value;
    }

    /** The list's listFilterAutoFillMaxCnt: how many pages a filtered list fills on its own. */
    public long getCurrentTime() {
        return number("list_filter_auto_fill_max_cnt", 5L);
    }

    /** The list's listLoadNextRemainPostCnt: posts left below the view when the next page loads. */
    public long getLoadNextRemainPostCount() {
        return number("list_load_next_remain_post_cnt", 10L);
    }

    public static final class Dccon {

        private Dccon() {
        }

        /** How many DC-con packages can be in use at once. */
        public long getMaxCount() {
            return number("dccon_max_count", 30L);
        }
    }

    private static String value(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key).trim();
    }

    private static boolean flag(String key, boolean defaultValue) {
        String value = value(key);
        // Boolean.parseBoolean is true only for "true" in any case, so a value such as "1" or
        // "yes" reads as false, not as the default.
        return value.isEmpty() ? defaultValue : Boolean.parseBoolean(value);
    }

    private static long number(String key, long defaultValue) {
        String value = value(key);
        // A value that is not a whole number makes Long.parseLong throw NumberFormatException to
        // the caller.
        return value.isEmpty() ? defaultValue : Long.parseLong(value);
    }
}
