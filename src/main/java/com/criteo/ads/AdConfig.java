/*
 * Holds shared constants: a default delay, a 15000 timeout, and a zone id key.
 */
package com.criteo.ads;

public interface AdConfig {
    public static final int DEFAULT_DELAY = 500;
    public static final int DEFAULT_TIMEOUT = 15 * 1000;

    public interface ZoneConfig {
        public static final String ZONE_ID_KEY = "criteo_zone_id";
    }

}
