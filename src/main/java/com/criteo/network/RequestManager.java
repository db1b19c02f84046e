/*
 * Sends the ad SDK's HTTP traffic through HttpURLConnection, with one timeout for both connect and
 * read. loadConfig fetches the remote config only when ConfigParser.current is missing or expired,
 * and CriteoBannerAd's load goes through it before asking for an ad. postJson carries each ad
 * request: under the class lock it applies the failure filter and the answer cache, then it posts
 * without the lock, then it updates the failure count or the cache under the lock again. The
 * counters and cache are static and shared by every instance, while the inFlight flags belong to
 * one instance.
 */
package com.criteo.network;

import android.os.SystemClock;

import com.criteo.ads.AdConfig;
import com.criteo.ads.Logger;
import com.criteo.model.AdFormat;
import com.criteo.model.RemoteConfig;
import com.criteo.parser.ConfigParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's requests: the remote config, the ad requests (POSTed JSON, answered by JSON), and GET pings. The service's
 * host is the system property "zenderia.criteo"; the config may name
 * another ad endpoint. The config's filter pauses ad requests after too many failures in a row, and its cache period
 * keeps an ad answer for a placement that long.
 */
public class RequestManager {
    /**
     * The number of failed ad requests in a row. postJson resets it to 0 on a JSON answer and
     * raises it on any other result, a no-fill included; the filter compares it with
     * try_max_requests.
     */
    static int retryCount;
    /**
     * Milliseconds, used by open for both the connect and read timeouts. It is static, so a change
     * applies to every later connection.
     */
    static int requestTimeout = AdConfig.DEFAULT_TIMEOUT;
    /**
     * The elapsedRealtime of the latest failure, which starts a filter pause. This clock does not
     * jump when the wall time changes.
     */
    private static long lastFailureAt;
    /**
     * Answers keyed by the URL, a space and the request's JSON text, each stored as
     * {elapsedRealtime when stored, JSONObject}. Only successful answers go in, and entries leave
     * only through reset.
     */
    private static final Map<String, Object[]> cache = new HashMap<>();

    /** Which formats have a request in flight, by AdFormatSwitchMap's index. */
    final boolean[] inFlight = new boolean[4];

    public static String baseUrl() {
        // When the property is unset, the built-in default host is used.
        return System.getProperty("zenderia.criteo", "http://criteo.ads.example");
    }

    /** The config's ad endpoint, else the service's own. */
    public static String adEndpoint() {
        RemoteConfig config = ConfigParser.current;
        // An endpoint that is null or empty counts as absent. With no config the result is
        // baseUrl() + "/criteo/ad", so the banner request goes to that address plus "/banner".
        return config != null && config.getEndpoint() != null && !config.getEndpoint().isEmpty() ? config.getEndpoint() : baseUrl() + "/criteo/ad";
    }

    /** Fetches the remote config when there is none or it expired, then runs next (on the main thread). */
    public void loadConfig(final Runnable next) {
        // With a config that has not expired, next runs at once on the calling thread and nothing
        // is fetched.
        if (ConfigParser.current != null && !ConfigParser.current.isExpired()) {
            next.run();
            return;
        }
        new JsonGetCallbackTask(this, baseUrl() + "/criteo/config", new JsonGetCallback() {
            @Override
            public void onSuccess(Object result) {
                // Parsing the body is left to ConfigParser, and next runs only after parsing
                // returns.
                ConfigParser.parseSettings((String) result);
                next.run();
            }

            @Override
            public void onFailure() {
                // A failed fetch still runs next, so loading carries on with whatever config is
                // left, possibly null or expired. ConfigParser.current is untouched here, so the
                // next load tries the fetch again.
                next.run();
            }
        }).execute();
    }

    public void sendAsyncJsonRequest(String url, JSONObject json, AdFormat adFormat, JsonResponseCallback callback, String placementId, LoadCallback loadCallback) {
        // The flag is raised before the task starts, and finishRequest lowers it. The index comes
        // from AdFormatSwitchMap, not straight from the ordinal.
        inFlight[AdFormatSwitchMap.AD_FORMAT_MAP[adFormat.ordinal()]] = true;
        new JsonRequestTask(this, url, json, adFormat, callback, placementId, loadCallback).execute();
    }

    /** A GET whose answer is dropped (tracking pings). */
    public void sendAsyncJsonRequestGet(String url) {
        new JsonGetTask(this, url).execute();
    }

    static void finishRequest(RequestManager network, AdFormat adFormat, LoadCallback loadCallback) {
        // Static and given the instance, so a task can close out the request for the
        // RequestManager that started it. With a null loadCallback, as the banner passes, it only
        // lowers the flag.
        network.inFlight[AdFormatSwitchMap.AD_FORMAT_MAP[adFormat.ordinal()]] = false;
        if (loadCallback != null) {
            loadCallback.onRequestFinished(adFormat);
        }
    }

    /** The body of a GET, or null when it fails. */
    Object requestStringGet(String url) {
        try {
            HttpURLConnection connection = open(url);
            try {
                // Any status other than 200 gives null, just like a network error, and disconnect
                // runs in either case.
                return connection.getResponseCode() == 200 ? read(connection.getInputStream()) : null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Logger.warn("criteo.Stories.NetworkRequest", "GET failed: " + e);
            return null;
        }
    }

    /** The JSON answer of a GET, or null. */
    Object requestJsonGet(String url) {
        Object body = requestStringGet(url);
        try {
            // An empty or missing body and text that is not a JSON object all give null, so
            // callers only need to check for null.
            return body instanceof String && !((String) body).isEmpty() ? new JSONObject((String) body) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** POSTs the request: the answer as a JSONObject, or an AdError. */
    Object postJson(String url, JSONObject json, AdFormat adFormat) {
        RemoteConfig config = ConfigParser.current;
        // The key is the URL plus the request's JSON text, so any difference in the request text
        // makes a separate cache entry.
        String key = url + " " + json;
        synchronized (RequestManager.class) {
            // Example: with try_max_requests 3 and unknown_pause_period 60, the third failure in a
            // row sets retryCount to 3. Every request within 60 s of that failure is then refused.
            // After the 60 s one request goes out: a failure makes the count 4 and restarts the
            // pause, while a success resets it to 0. With no config there is no filter.
            if (config != null && config.isFilterEnabled() && retryCount >= config.getTryMaxRequests()
                    && SystemClock.elapsedRealtime() - lastFailureAt < config.getUnknownPausePeriod() * 1000) {
                // A filtered request neither reaches the network nor counts as a failure, so the
                // pause ends once unknown_pause_period has run out since the last real failure.
                return AdError.FILTERED;
            }
            Object[] cached = cache.get(key);
            // A hit needs a config and an entry younger than cache_period seconds. A cache period
            // of 0 never hits, since an entry's age is never below zero. The stored JSONObject
            // itself is returned, and a hit leaves retryCount unchanged.
            if (config != null && cached != null && SystemClock.elapsedRealtime() - (Long) cached[0] < config.getCachePeriod() * 1000) {
                return cached[1];
            }
        }
        Object result;
        try {
            // The lock is released before the network call, so a slow request does not hold up
            // other requests' checks. Two equal requests made at the same time can both go out.
            HttpURLConnection connection = open(url);
            try {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // 204 means no fill, 200 must carry a JSON object, and any other status counts as
                // a network error. A 200 body that is not a JSON object lands in the JSONException
                // branch as MISCELLANEOUS.
                result = status == 204 ? AdError.NO_FILL : status == 200 ? new JSONObject(read(connection.getInputStream())) : AdError.NETWORK;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Covers failure to connect, timeouts and failed writes of the request body.
            result = AdError.NETWORK;
        } catch (JSONException e) {
            result = AdError.MISCELLANEOUS;
        }
        synchronized (RequestManager.class) {
            if (result instanceof JSONObject) {
                // Only a JSONObject is cached, and only a JSONObject clears the failure count.
                cache.put(key, new Object[] {SystemClock.elapsedRealtime(), result});
                retryCount = 0;
            } else {
                // Every other result counts toward the filter and restarts the pause clock,
                // including no fill and malformed answers.
                retryCount++;
                lastFailureAt = SystemClock.elapsedRealtime();
            }
        }
        return result;
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts take the current requestTimeout when the connection is opened.
        connection.setConnectTimeout(requestTimeout);
        connection.setReadTimeout(requestTimeout);
        return connection;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. try-with-resources
            // closes the stream even when reading fails.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response names.
            return out.toString("UTF-8");
        }
    }

    /** Forgets failures and cached answers (a new session). */
    public static synchronized void reset() {
        // static synchronized takes the same class lock that postJson uses, so a reset cannot fall
        // between a check and its update.
        retryCount = 0;
        lastFailureAt = 0;
        cache.clear();
    }

    public enum AdError {
        /**
         * The codes run 0 to 3 in declaration order. CriteoBannerAd also reports NO_FILL itself
         * for an answer without a banner.
         */
        MISCELLANEOUS(0, "unknown error"), NETWORK(1, "network error"), NO_FILL(2, "no ad"), FILTERED(3, "requests paused");

        private final int code;
        private final String message;

        AdError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int code() {
            return code;
        }

        public String message() {
            return message;
        }
    }

    public interface JsonResponseCallback {
        void onSuccess(JSONObject json, String placementId);

        void onError(int code, String message, String placementId, int timeout);
    }

    public interface JsonGetCallback {
        void onSuccess(Object result);

        void onFailure();
    }

    public interface InterstitialCallback {
        void onSuccess(Object result);

        void onFailure();
    }

    /**
     * finishRequest calls this once per request, after the format's flag is cleared.
     */
    public interface LoadCallback {
        void onRequestFinished(AdFormat adFormat);
    }
}
