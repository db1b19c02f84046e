/*
 * Runs AdManager.requestAd and the SDK's request classes against a local AdServer under
 * Robolectric. Before each test the server starts, both ServerUrls hosts point at it and an ad id
 * is stored. A test calls requestAd, whose listener answer lands in results. It may also build an
 * ad URL with AdRequestBuilder and send it through ApiTask, then read the parsed answer from the
 * request's tag. All waiting is by polling in await, which runs the main looper so posted
 * callbacks arrive.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ad.request.AdRequestBuilder;
import ad.request.ServerUrls;
import adserver.AdServer;
import app.constants.AdData;
import app.constants.AdInfo;
import app.constants.ApiTask;
import app.constants.VastModel;
import app.data.AdDataReader;
import app.net.request.ProfileRequest;
import app.net.request.Request2;
import app.net.request.RequestCallback;
import app.net.request.TokenRequest;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdManager.requestAd's gating, then the ad the host asks for, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerRequestTest {
    private AdServer server;
    private Context context;
    /**
     * Holds one entry per listener answer, in order. requestAd reads the entry at the size the
     * list had before its call, so repeat calls in one test each get their own answer.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the URL is read back from the server instead
        // of fixed.
        server = AdServer.start(0);
        ServerUrls.setMtagHost(server.url());
        ServerUrls.setSspHost(server.url());
        context = RuntimeEnvironment.getApplication();
        new AdDataReader(context).putValue("ad_id", "test-ad-id");
        // A config that has run out, so requestAd fetches it anew.
        AdManager.getInstance().putString(context, "conf_period", "1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // idle() runs what is due on the main looper without moving its clock. The 20 ms sleep
            // gives network threads time between checks, and 10 s bounds the whole wait.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("no answer");
            Thread.sleep(20);
        }
    }

    private Object requestAd(String section) throws InterruptedException {
        int before = results.size();
        // A passed or refused check arrives as a Boolean through onCheckResult, and a timeout as a
        // Request2.Status through onAdLoaded, so callers compare the returned Object with either
        // kind.
        AdManager.getInstance().requestAd(context, "pub1", "med1", section, 1, "java", new AdManager.AdListener2() {
            @Override
            public void onAdLoaded(Request2.Status status) {
                results.add(status);
            }

            @Override
            public void onCheckResult(boolean passed) {
                results.add(passed);
            }
        });
        await(() -> results.size() > before);
        return results.get(before);
    }

    private Request2 send(Request2 request) throws InterruptedException {
        final List<Request2.Status> statuses = new ArrayList<>();
        request.setListener(new RequestCallback() {
            @Override
            public void onResult(Context c, Request2.Status status, Request2 r, Message m) {
                statuses.add(status);
            }

            @Override
            public void onFailure(Context c, Request2 r, Message m) {
                // A failure is stored as null so the wait ends and the assertion below fails at
                // once, instead of after the 10 s limit.
                statuses.add(null);
            }
        });
        new ApiTask(context, new Handler(Looper.getMainLooper()), false, false).execute(request);
        await(() -> !statuses.isEmpty());
        assertEquals(Request2.Status.NETWORK_SUCCESS, statuses.get(0));
        return request;
    }

    @Test
    public void adAnswerIsParsedIntoTheAdData() throws Exception {
        // The check has to pass first. The URL then asks the flex host for a 300x250 interstitial
        // in section ending1.
        assertEquals(true, requestAd("ending1"));
        String url = ServerUrls.getInstance().getFlexUrl(context) + new AdRequestBuilder(context)
                .buildInterstitialUrl("", "", "", "", "pub1", "med1", "ending1", "", "java", "300", "250");
        // ProfileRequest leaves its parsed AdData in the request's tag.
        AdData ad = (AdData) send(new ProfileRequest(context, url, null)).getTag();
        assertEquals("0", ad.getCode());
        assertEquals(server.url() + "/creative/339966_300x250.png", ad.getImgPath());
        assertEquals(server.url() + "/landing/ending1", ad.getLandingUrl());
        assertEquals("300", ad.getWidth());
        assertEquals(AdData.AdItemType.IMAGE, ad.getItemType());
    }

    @Test
    public void noAdAnswerKeepsOnlyItsCode() throws Exception {
        String url = ServerUrls.getInstance().getFlexUrl(context) + new AdRequestBuilder(context)
                .buildInterstitialUrl("", "", "", "", "pub1", "med1", "none", "", "java", "300", "250");
        AdData ad = (AdData) send(new ProfileRequest(context, url, null)).getTag();
        // Section none is answered with code 1 and no creative, so the image path stays empty.
        assertEquals("1", ad.getCode());
        assertEquals("", ad.getImgPath());
    }

    @Test
    public void vastAnswerIsParsedIntoItsModel() throws Exception {
        assertEquals(true, requestAd("video1"));
        String url = ServerUrls.getInstance().getSspUrl(context) + new AdRequestBuilder(context)
                .buildVideoUrl("", "", "", "", "", "", "", "pub1", "med1", "video1", "java");
        // The video answer comes back parsed as a VastModel in the TokenRequest's tag.
        VastModel vast = (VastModel) send(new TokenRequest(context, url, null)).getTag();
        assertEquals("3.0", vast.getVastVersion());
        AdInfo ad = vast.getAds().get(0);
        assertEquals("video1", ad.getId());
        assertEquals("00:00:15", ad.getDuration());
        assertEquals("00:00:05", ad.getSkipOffset());
        assertEquals(server.url() + "/creative/video1.mp4", ad.getMediaFileUrl());
        // Six tracking events are parsed: the first is enabled and the last, index 5, is not.
        assertEquals(6, ad.getTrackingCount());
        assertTrue(ad.getTrackingEvent(0).isEnabled());
        assertFalse(ad.getTrackingEvent(5).isEnabled());
    }

    @Test
    public void intervalRefusesASecondRequestInsideThePeriod() throws Exception {
        assertEquals(true, requestAd("banner1"));
        AdManager manager = AdManager.getInstance();
        // The fetched config gives this slot an interval of 30, kept as a string.
        assertEquals("30", manager.getIntervalValue(context, "pub1", "med1", "banner1", 1, "java"));
        // The package target list came with the config: the banner's two ads pass their checks.
        assertEquals("7$9", manager.getString(context, "ad_group_nopub1med1banner1"));
        // The same slot asked again at once falls inside that interval, so the check answers
        // false.
        assertEquals(false, requestAd("banner1"));
    }

    @Test
    public void configTimeoutIsReportedAsTimeout() throws Exception {
        // This loopback socket with a backlog of 1 takes the connection but never accepts or
        // writes to it, so the config fetch gets no reply and ends in TIMEOUT. Try-with-resources
        // closes the socket afterwards.
        try (ServerSocket silent = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            ServerUrls.setMtagHost("http://127.0.0.1:" + silent.getLocalPort());
            assertEquals(Request2.Status.TIMEOUT, requestAd("banner1"));
        }
    }

    @Test
    public void storedAdIdIsGivenWithoutAFetch() throws Exception {
        final List<String> ids = new ArrayList<>();
        // The id stored in startServer is handed to the listener, and getAdIdParam puts the same
        // id into its query parameter.
        AdManager.getInstance().fetchAdIdWithListener(new Handler(Looper.getMainLooper()), context, ids::add);
        await(() -> !ids.isEmpty());
        assertEquals("test-ad-id", ids.get(0));
        assertTrue(AdManager.getInstance().getAdIdParam(context).endsWith("d_adid=test-ad-id"));
    }
}
