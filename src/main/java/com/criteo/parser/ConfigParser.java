/*
 * Turns a remote settings JSON payload into a RemoteConfig and publishes it in the static field
 * current, replacing any earlier one. parseSettings reads one JSON object, while
 * parseSettingsArray reads a JSON array in which a second element can override the first. Both
 * read the same sections: request, filter, cache, banner and syncsdk, each fetched as a string and
 * parsed again as its own JSON object, plus the plain string config_expires. Absent sections or
 * keys leave strings null and flags false. Any JSONException ends the parse with a printed stack
 * trace and leaves current as it was.
 */
package com.criteo.parser;

import android.text.TextUtils;

import com.criteo.model.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * Null until either parse method gets through all of its JSON reading. Each parse assigns a
     * new RemoteConfig instead of altering the old one, so a caller still holding the earlier
     * reference keeps its values.
     */
    public static RemoteConfig current;

    /**
     * Reads each section from the single object in config, then builds and publishes a new
     * RemoteConfig only after every read has succeeded.
     */
    public static void parseSettings(String config) {
        try {
            JSONObject settings = new JSONObject(config);
            // Defaults used when a section or key is absent: null for the strings, false for the
            // three flags.
            String endpoint = null;
            boolean enabled = false;
            String maxRequests = null;
            String unknownPause = null;
            String cachePeriod = null;
            boolean autorefresh = false;
            String autorefreshPeriod = null;
            boolean syncsdk = false;
            String integrationid = null;
            String configExpires = null;

            // Section values are fetched with getString and reparsed, so each section must hold
            // text that parses as a JSON object; otherwise the JSONException ends the whole parse,
            // not just this section.
            if (settings.has("request")) {
                String request = settings.getString("request");
                JSONObject jRequest = new JSONObject(request);
                if (jRequest.has("endpoint")) {
                    endpoint = jRequest.getString("endpoint");
                }
            }
            if (settings.has("filter")) {
                String filter = settings.getString("filter");
                JSONObject jFilter = new JSONObject(filter);
                if (jFilter.has("enabled")) {
                    enabled = jFilter.getBoolean("enabled");
                }
                if (jFilter.has("try_max_requests")) {
                    maxRequests = jFilter.getString("try_max_requests");
                }
                if (jFilter.has("unknown_pause_period")) {
                    unknownPause = jFilter.getString("unknown_pause_period");
                }
            }
            if (settings.has("cache")) {
                String cache = settings.getString("cache");
                JSONObject jCache = new JSONObject(cache);
                // Once cache is present, raw_creative_cache is required: getJSONObject throws
                // JSONException if it is missing, and that abandons the whole parse. optString
                // then gives an empty string rather than null when cache_period is missing.
                JSONObject creativeCache = jCache.getJSONObject("raw_creative_cache");
                cachePeriod = creativeCache.optString("cache_period");
            }
            if (settings.has("banner")) {
                String banner = settings.getString("banner");
                JSONObject jBanner = new JSONObject(banner);
                if (jBanner.has("autorefresh")) {
                    autorefresh = jBanner.getBoolean("autorefresh");
                }
                if (jBanner.has("autorefresh_period")) {
                    autorefreshPeriod = jBanner.getString("autorefresh_period");
                }
            }
            if (settings.has("syncsdk")) {
                String syncSDK = settings.getString("syncsdk");
                JSONObject jSyncSDK = new JSONObject(syncSDK);
                if (jSyncSDK.has("enabled")) {
                    syncsdk = jSyncSDK.getBoolean("enabled");
                }
                if (jSyncSDK.has("integrationid")) {
                    integrationid = jSyncSDK.getString("integrationid");
                }
            }
            // Unlike the other sections, config_expires is read directly as a top-level string,
            // not reparsed as an object.
            if (settings.has("config_expires")) {
                configExpires = settings.getString("config_expires");
            }
            // Reached only after every section has been read, so a JSONException above leaves the
            // previous current untouched.
            current = new RemoteConfig();
            current.setEndpoint(endpoint);
            current.setFilterEnabled(enabled);
            current.setTryMaxRequests(maxRequests);
            current.setUnknownPausePeriod(unknownPause);
            current.setCachePeriod(cachePeriod);
            current.setAutorefresh(autorefresh);
            current.setAutorefreshPeriod(autorefreshPeriod);
            current.setSyncSdkEnabled(syncsdk);
            current.setIntegrationId(integrationid);
            current.setConfigExpires(configExpires);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same section reading as parseSettings, applied to the elements of a JSON array, with the
     * result published to current in the same way.
     */
    public static void parseSettingsArray(String config) {
        try {
            // TextUtils.isEmpty treats null and the empty string alike, and in both cases current
            // is left unchanged.
            if (!TextUtils.isEmpty(config)) {
                JSONArray settings = new JSONArray(config);
                String endpoint = null;
                boolean enabled = false;
                String maxRequests = null;
                String unknownPause = null;
                String cachePeriod = null;
                boolean autorefresh = false;
                String autorefreshPeriod = null;
                boolean syncsdk = false;
                String integrationid = null;
                String configExpires = null;

                int size = settings.length();
                // with two entries, values present in the second override those of the first
                if (size == 2) {
                    JSONObject first = settings.getJSONObject(0);
                    if (first.has("request")) {
                        String request = first.getString("request");
                        JSONObject jRequest = new JSONObject(request);
                        if (jRequest.has("endpoint")) {
                            endpoint = jRequest.getString("endpoint");
                        }
                    }
                    if (first.has("filter")) {
                        String filter = first.getString("filter");
                        JSONObject jFilter = new JSONObject(filter);
                        if (jFilter.has("enabled")) {
                            enabled = jFilter.getBoolean("enabled");
                        }
                        if (jFilter.has("try_max_requests")) {
                            maxRequests = jFilter.getString("try_max_requests");
                        }
                        if (jFilter.has("unknown_pause_period")) {
                            unknownPause = jFilter.getString("unknown_pause_period");
                        }
                    }
                    if (first.has("cache")) {
                        String cache = first.getString("cache");
                        JSONObject jCache = new JSONObject(cache);
                        JSONObject creativeCache = jCache.getJSONObject("raw_creative_cache");
                        cachePeriod = creativeCache.optString("cache_period");
                    }
                    if (first.has("banner")) {
                        String banner = first.getString("banner");
                        JSONObject jBanner = new JSONObject(banner);
                        if (jBanner.has("autorefresh")) {
                            autorefresh = jBanner.getBoolean("autorefresh");
                        }
                        if (jBanner.has("autorefresh_period")) {
                            autorefreshPeriod = jBanner.getString("autorefresh_period");
                        }
                    }
                    if (first.has("syncsdk")) {
                        String syncSDK = first.getString("syncsdk");
                        JSONObject jSyncSDK = new JSONObject(syncSDK);
                        if (jSyncSDK.has("enabled")) {
                            syncsdk = jSyncSDK.getBoolean("enabled");
                        }
                        if (jSyncSDK.has("integrationid")) {
                            integrationid = jSyncSDK.getString("integrationid");
                        }
                    }
                    if (first.has("config_expires")) {
                        configExpires = first.getString("config_expires");
                    }

                    // For example, a first element
                    // {"banner":{"autorefresh":true,"autorefresh_period":"30"}} and a second
                    // {"banner":{"autorefresh_period":"60"}} give autorefresh true and period
                    // "60": the second banner has no autorefresh key, so the first element's value
                    // survives.
                    JSONObject second = settings.getJSONObject(1);
                    if (second.has("request")) {
                        String request = second.getString("request");
                        JSONObject jRequest = new JSONObject(request);
                        if (jRequest.has("endpoint")) {
                            endpoint = jRequest.getString("endpoint");
                        }
                    }
                    if (second.has("filter")) {
                        String filter = second.getString("filter");
                        JSONObject jFilter = new JSONObject(filter);
                        if (jFilter.has("enabled")) {
                            enabled = jFilter.getBoolean("enabled");
                        }
                        if (jFilter.has("try_max_requests")) {
                            maxRequests = jFilter.getString("try_max_requests");
                        }
                        if (jFilter.has("unknown_pause_period")) {
                            unknownPause = jFilter.getString("unknown_pause_period");
                        }
                    }
                    // Override happens per section, not per key. A second cache section whose
                    // raw_creative_cache lacks cache_period sets cachePeriod to an empty string,
                    // replacing the first element's value.
                    if (second.has("cache")) {
                        String cache = second.getString("cache");
                        JSONObject jCache = new JSONObject(cache);
                        JSONObject creativeCache = jCache.getJSONObject("raw_creative_cache");
                        cachePeriod = creativeCache.optString("cache_period");
                    }
                    if (second.has("banner")) {
                        String banner = second.getString("banner");
                        JSONObject jBanner = new JSONObject(banner);
                        // The ternary keeps the first element's flag when the second banner has no
                        // autorefresh key, the same outcome as the if-guarded reads around it.
                        autorefresh = jBanner.has("autorefresh") ? jBanner.getBoolean("autorefresh") : autorefresh;
                        if (jBanner.has("autorefresh_period")) {
                            autorefreshPeriod = jBanner.getString("autorefresh_period");
                        }
                    }
                    if (second.has("syncsdk")) {
                        String syncSDK = second.getString("syncsdk");
                        JSONObject jSyncSDK = new JSONObject(syncSDK);
                        if (jSyncSDK.has("enabled")) {
                            syncsdk = jSyncSDK.getBoolean("enabled");
                        }
                        if (jSyncSDK.has("integrationid")) {
                            integrationid = jSyncSDK.getString("integrationid");
                        }
                    }
                    // The second element's config_expires wins when present; otherwise the first
                    // element's value, or null, stays.
                    configExpires = second.has("config_expires") ? second.getString("config_expires") : configExpires;

                } else {
                    // Reached for any length other than 2. For an empty array this call throws
                    // JSONException, so current is unchanged, and for three or more elements only
                    // index 0 is read.
                    JSONObject first = settings.getJSONObject(0);
                    if (first.has("request")) {
                        String request = first.getString("request");
                        JSONObject jRequest = new JSONObject(request);
                        if (jRequest.has("endpoint")) {
                            endpoint = jRequest.getString("endpoint");
                        }
                    }
                    if (first.has("filter")) {
                        String filter = first.getString("filter");
                        JSONObject jFilter = new JSONObject(filter);
                        if (jFilter.has("enabled")) {
                            enabled = jFilter.getBoolean("enabled");
                        }
                        if (jFilter.has("try_max_requests")) {
                            maxRequests = jFilter.getString("try_max_requests");
                        }
                        if (jFilter.has("unknown_pause_period")) {
                            unknownPause = jFilter.getString("unknown_pause_period");
                        }
                    }
                    if (first.has("cache")) {
                        String cache = first.getString("cache");
                        JSONObject jCache = new JSONObject(cache);
                        JSONObject creativeCache = jCache.getJSONObject("raw_creative_cache");
                        if (creativeCache != null) {
                            cachePeriod = creativeCache.optString("cache_period");
                        }
                    }
                    if (first.has("banner")) {
                        String banner = first.getString("banner");
                        JSONObject jBanner = new JSONObject(banner);
                        // Only one element is read on this path, so the fallback here is just the
                        // initial false.
                        autorefresh = jBanner.has("autorefresh") ? jBanner.getBoolean("autorefresh") : autorefresh;
                        if (jBanner.has("autorefresh_period")) {
                            autorefreshPeriod = jBanner.getString("autorefresh_period");
                        }
                    }
                    if (first.has("syncsdk")) {
                        String syncSDK = first.getString("syncsdk");
                        JSONObject jSyncSDK = new JSONObject(syncSDK);
                        if (jSyncSDK.has("enabled")) {
                            syncsdk = jSyncSDK.getBoolean("enabled");
                        }
                        if (jSyncSDK.has("integrationid")) {
                            integrationid = jSyncSDK.getString("integrationid");
                        }
                    }
                    configExpires = first.has("config_expires") ? first.getString("config_expires") : configExpires;
                }

                // Reached only when config is non-empty and every JSON read above has succeeded.
                current = new RemoteConfig();
                current.setEndpoint(endpoint);
                current.setFilterEnabled(enabled);
                // A NumberFormatException from this setter is printed and swallowed, so the
                // remaining setters still run and current is still fully populated apart from this
                // value.
                try {
                    current.setTryMaxRequests(maxRequests);
                } catch (NumberFormatException ne) {
                    ne.printStackTrace();
                }
                current.setUnknownPausePeriod(unknownPause);
                current.setCachePeriod(cachePeriod);
                current.setAutorefresh(autorefresh);
                current.setAutorefreshPeriod(autorefreshPeriod);
                current.setSyncSdkEnabled(syncsdk);
                current.setIntegrationId(integrationid);
                current.setConfigExpires(configExpires);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
