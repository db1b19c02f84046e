// Part of the ad networks' stand-ins (AdMob, Appnext, Facebook Audience Network, Cauly, Adlib, TNK, T-ad, AdFit,
// Criteo): ad services are not rebuilt. Whether a network fills a request is chosen by a test's call
// (setFill) or by the system property "zenderia.ads.nofill" (networks that answer no-fill, comma separated,
// or "all"); every other request fills with a plain placeholder. Answers come on the main looper, as the
// SDKs answer, and each request is logged (requests()) in the order it was made.
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdNetworks {

    /** The no-fill error code the stand-ins answer with (AdMob's ERROR_CODE_NO_FILL is 3). */
    public static final int NO_FILL = 3;

    private static final Map<String, Boolean> fills = new HashMap<>();
    private static final List<String> requests = new ArrayList<>();

    private AdNetworks() {
    }

    /** A test's call: whether the network fills its next requests. */
    public static synchronized void setFill(String network, boolean fill) {
        fills.put(network, fill);
    }

    /** Forgets the tests' choices and the requests made. */
    public static synchronized void reset() {
        fills.clear();
        requests.clear();
    }

    /** The requests made so far, as "network:kind", oldest first. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Logs a request of the network and tells whether it fills. */
    public static synchronized boolean request(String network, String kind) {
        requests.add(network + ":" + kind);
        Boolean fill = fills.get(network);
        if (fill != null) {
            return fill;
        }
        String noFill = System.getProperty("zenderia.ads.nofill", "");
        return !noFill.equals("all") && !Arrays.asList(noFill.split(",")).contains(network);
    }

    /** Runs the answer on the main looper. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The plain placeholder a filled ad shows: its network's name on a solid block. */
    public static View placeholder(Context context, String network) {
        TextView view = new TextView(context);
        view.setText("AD · " + network);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x45, 0x6f, 0xa8));
        view.setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
