/*
 * Holds the remote configuration with its numeric settings stored as numbers, parsed on the way in
 * by the string setters. It stamps the moment it was built so isExpired can measure its age.
 * RequestManager reads the endpoint, filter and cache settings, and CriteoBannerAd reads the
 * autorefresh ones.
 */
package com.criteo.model;

/**
 * The SDK's remote configuration, as ConfigParser reads it: the ad request endpoint, the request filter (after
 * try_max_requests failed requests in a row, requests pause for unknown_pause_period seconds), how long an ad answer
 * stays cached (seconds), the banner's refresh, and how long the configuration holds (seconds).
 */
public class RemoteConfig {
    /**
     * Wall-clock time at construction, the only starting point isExpired measures from.
     */
    private final long fetchedAt = System.currentTimeMillis();
    /**
     * When null or empty, RequestManager.adEndpoint falls back to the service's own address.
     */
    private String endpoint;
    private boolean filterEnabled;
    private int tryMaxRequests;
    private long unknownPausePeriod;
    private long cachePeriod;
    private boolean autorefresh;
    /**
     * Seconds. CriteoBannerAd multiplies this by 1000 and casts it to int for the refresh delay.
     */
    private long autorefreshPeriod;
    private boolean syncSdkEnabled;
    private String integrationId;
    private long configExpires;

    /**
     * Shared parser for the fields given in seconds. Null, empty or non-numeric text gives 0, and
     * surrounding spaces are trimmed, so " 30 " gives 30 and "30s" gives 0. A value of 0 switches
     * each use off: no pause, no cache hit, no expiry, and no banner refresh, since CriteoBannerAd
     * needs a period above 0.
     */
    private static long seconds(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    public int getTryMaxRequests() {
        return tryMaxRequests;
    }

    /** Throws NumberFormatException for text that is not a number (ConfigParser catches it). */
    public void setTryMaxRequests(String tryMaxRequests) {
        // Unlike the other numbers, bad text here throws instead of becoming 0. Null gives 0, so
        // with the filter on a single failure is enough to start a pause.
        this.tryMaxRequests = tryMaxRequests == null ? 0 : Integer.parseInt(tryMaxRequests.trim());
    }

    public long getUnknownPausePeriod() {
        return unknownPausePeriod;
    }

    public void setUnknownPausePeriod(String unknownPausePeriod) {
        this.unknownPausePeriod = seconds(unknownPausePeriod);
    }

    public long getCachePeriod() {
        return cachePeriod;
    }

    public void setCachePeriod(String cachePeriod) {
        this.cachePeriod = seconds(cachePeriod);
    }

    public boolean isAutorefresh() {
        return autorefresh;
    }

    public void setAutorefresh(boolean autorefresh) {
        this.autorefresh = autorefresh;
    }

    public long getAutorefreshPeriod() {
        return autorefreshPeriod;
    }

    public void setAutorefreshPeriod(String autorefreshPeriod) {
        this.autorefreshPeriod = seconds(autorefreshPeriod);
    }

    public void setSyncSdkEnabled(boolean syncSdkEnabled) {
        this.syncSdkEnabled = syncSdkEnabled;
    }

    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    public void setConfigExpires(String configExpires) {
        this.configExpires = seconds(configExpires);
    }

    /** Whether the configuration has outlived config_expires (none given: it holds). */
    public boolean isExpired() {
        // Example: config_expires 3600 makes the config expire 3 600 000 ms after construction,
        // because seconds are turned into milliseconds by the * 1000.
        return configExpires > 0 && System.currentTimeMillis() - fetchedAt >= configExpires * 1000;
    }
}
