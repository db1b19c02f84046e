// Part of the vendored Criteo SDK; the app reaches it under this shortened name.
package com.criteo.model;

/** The kind of ad a callback is about. */
public enum AdFormat {
    /**
     * The ordinal indexes RequestManager.inFlight through AdFormatSwitchMap.AD_FORMAT_MAP.
     */
    BANNER, INTERSTITIAL, NATIVE
}
