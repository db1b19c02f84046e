/*
 * Hosts one WebView and fills it from ad answers. load goes through RequestManager.loadConfig,
 * then refresh posts the zone request, and the answer comes back to this object's onSuccess or
 * onError, which update the WebView and call the listener. The first load under an autorefresh
 * config also posts an AdRefreshTask on the main-thread handler and registers the screen-off
 * receiver. The refreshTask check keeps both to at most once per view. Each successful answer
 * replaces clickUrl and tracker.
 */
package com.criteo.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.criteo.ads.ClickUrlResolver;
import com.criteo.b_2.b_3;
import com.criteo.model.AdFormat;
import com.criteo.model.RemoteConfig;
import com.criteo.network.RequestManager;
import com.criteo.parser.ConfigParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A Criteo banner: its first child is the WebView that shows the ad. load(zone, listener) fetches the remote config,
 * requests the zone's banner and shows it (listener: c loaded, b failed); when the config says autorefresh, the banner
 * is requested again every autorefresh_period seconds while the app is in the foreground, until the screen goes off.
 * A link clicked in the banner opens outside and counts as a click.
 */
public class CriteoBannerAd extends FrameLayout implements RequestManager.JsonResponseCallback {

    final Context context;
    /**
     * Main-looper handler that holds the delayed refresh posts; stop removes them from it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built with this view, but registered only once autorefresh starts.
     */
    final AdBroadcastReceiver receiver = new AdBroadcastReceiver(this);
    /**
     * One RequestManager per banner, so its inFlight flags belong to this banner alone, while the
     * failure filter and cache are shared by all.
     */
    final RequestManager network = new RequestManager();
    private final WebView webView;
    /**
     * The base URL of the loaded page, set on each success from ClickUrlResolver; null before the
     * first success.
     */
    String clickUrl;
    /**
     * Replaced on each success with one built from the answer's click_tracker; null until then.
     */
    ClickTracker tracker;
    private int zoneId;
    private b_3 listener;
    private AdRefreshTask refreshTask;

    public CriteoBannerAd(Context context) {
        super(context);
        this.context = context;
        webView = new WebView(context);
        webView.setWebViewClient(new ExternalLinkWebViewClient(this));
        addView(webView);
    }

    public void load(int zoneId, b_3 listener) {
        this.zoneId = zoneId;
        this.listener = listener;
        // Everything after the config step runs in this callback, so refresh and the autorefresh
        // check see whatever config loadConfig left in ConfigParser.current.
        network.loadConfig(() -> {
            refresh();
            RemoteConfig config = ConfigParser.current;
            // The refreshTask == null check stops a second load from posting another task or
            // registering the receiver twice. With no config or a period of 0 there is only the
            // one request. Example: autorefresh_period 30 gives a delay of 30000 ms.
            if (config != null && config.isAutorefresh() && config.getAutorefreshPeriod() > 0 && refreshTask == null) {
                refreshTask = new AdRefreshTask(this, (int) (config.getAutorefreshPeriod() * 1000));
                handler.postDelayed(refreshTask, refreshTask.delayMillis);
                context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
            }
        });
    }

    /** Requests the banner again. */
    void refresh() {
        JSONObject request = new JSONObject();
        try {
            // The keys are literals and the values are an int and a string, so put does not throw
            // here. The catch only turns the checked exception into an unchecked one.
            request.put("zone_id", zoneId).put("format", "banner");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // placementId is the zone as text. The null LoadCallback leaves
        // RequestManager.finishRequest with nothing to notify.
        network.sendAsyncJsonRequest(RequestManager.adEndpoint() + "/banner", request, AdFormat.BANNER, this, String.valueOf(zoneId), null);
    }

    /** Stops the refreshing. */
    void stop() {
        if (refreshTask != null) {
            // Removes the pending refresh post from the handler; a null task means refreshing
            // never started.
            handler.removeCallbacks(refreshTask);
        }
    }

    boolean isAppInForeground(Context context, String packageName) {
        // A null process list counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The match is on process name, so a process whose name differs from packageName
                // never counts.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onSuccess(JSONObject json, String placementId) {
        JSONObject banner = json.optJSONObject("banner");
        if (banner == null) {
            // An answer without a banner object is handled as a no-fill error, so the listener
            // hears b, not c.
            onError(RequestManager.AdError.NO_FILL.code(), RequestManager.AdError.NO_FILL.message(), placementId, 0);
            return;
        }
        // The base URL is the banner page prefix, so relative links in the html resolve under it.
        clickUrl = ClickUrlResolver.resolve(context);
        // An absent click_tracker gives an empty URL; ClickTracker then skips the ping but still
        // calls the listener.
        tracker = new ClickTracker(network, banner.optString("click_tracker"), listener);
        // A banner object without html loads an empty page and is still reported as loaded.
        webView.loadDataWithBaseURL(clickUrl, banner.optString("html"), "text/html", "UTF-8", null);
        if (listener != null) {
            listener.c(AdFormat.BANNER);
        }
    }

    @Override
    public void onError(int code, String message, String placementId, int timeout) {
        // code, message, placementId and timeout are all ignored: every error that reaches this
        // method is passed to the listener as b.
        if (listener != null) {
            listener.b(AdFormat.BANNER);
        }
    }
}
