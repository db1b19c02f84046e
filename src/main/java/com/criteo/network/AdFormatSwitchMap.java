/*
 * Maps each AdFormat ordinal to a small switch key: NATIVE 1, BANNER 2, INTERSTITIAL 3; any other
 * format stays 0.
 */
package com.criteo.network;

import com.criteo.model.AdFormat;

class AdFormatSwitchMap {
    static final int[] AD_FORMAT_MAP = new int[AdFormat.values().length];

    static {
        // A NoSuchFieldError leaves that entry at 0 instead of failing class setup.
        try {
            AD_FORMAT_MAP[AdFormat.NATIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            AD_FORMAT_MAP[AdFormat.BANNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            AD_FORMAT_MAP[AdFormat.INTERSTITIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

    }
}
