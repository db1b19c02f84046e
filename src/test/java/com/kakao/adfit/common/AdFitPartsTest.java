package com.kakao.adfit.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.kakao.adfit.common.network.volley.RequestQueueFactory;
import com.kakao.adfit.common.request.TimeUtils;

import java.io.File;
import java.time.Duration;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AdFit parts the project carries: the VAST duration parsing and the request queue. */
@RunWith(RobolectricTestRunner.class)
public class AdFitPartsTest {

    @Test
    public void vastDurationsParseWithTheirMillisecondsAndStopAtABadField() {
        assertEquals(65250, TimeUtils.parseDuration("00:01:05.250"));
        // The minutes are counted before the bad seconds field fails (and is logged).
        assertEquals(60000, TimeUtils.parseDuration("1:x"));
    }

    @Test
    public void requestQueueFetchesWithItsDiskCache() throws Exception {
        AdServer server = AdServer.start(0);
        try {
            Context context = ApplicationProvider.getApplicationContext();
            RequestQueue queue = RequestQueueFactory.newRequestQueue(context);
            String[] answer = new String[1];
            queue.add(new StringRequest(server.url() + "/landing/adfit", r -> answer[0] = r, e -> answer[0] = "error " + e));
            long end = System.currentTimeMillis() + 10000;
            while (answer[0] == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (System.currentTimeMillis() > end) fail("no answer");
                Thread.sleep(20);
            }
            queue.stop();
            assertTrue(answer[0], answer[0].contains("Landing page of /landing/adfit"));
            assertTrue(new File(context.getCacheDir(), "volley").isDirectory());
        } finally {
            server.stop();
        }
    }
}
