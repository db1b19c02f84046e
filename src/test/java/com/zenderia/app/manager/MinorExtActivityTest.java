/*
 * Checks that MinorExtActivity, started through its companion's startBlock with no writer, shows
 * the server-access error toast, finishes and never loads a URL into its WebView. A bare
 * AppCompatActivity acts as host so the intent startBlock sends can be taken from its shadow and
 * built into the activity under test.
 */
package com.zenderia.app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;

import community.server.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The minor gallery manager's web page without a writer to block (the read screen opens it: MinorExtFromReadTest). */
@RunWith(RobolectricTestRunner.class)
public class MinorExtActivityTest {
    private CommunityServer server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private MinorExtActivity open() {
        // Takes the intent that startBlock queued on the host, so each test must call startBlock
        // before this.
        Intent intent = shadowOf(host).getNextStartedActivity();
        MinorExtActivity activity = Robolectric.buildActivity(MinorExtActivity.class, intent).setup().get();
        // Idling lets work the activity posted in its startup run before the assertions read the
        // toast and the finishing state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutWriterShowsErrorAndCloses() {
        // All three arguments are null, the case with no writer to block.
        MinorExtActivity.Companion.startBlock(host, null, null, null);
        MinorExtActivity activity = open();
        assertEquals(activity.getString(R.string.failed_access_server2), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // A null last-loaded URL shows the activity gave up before loading any page.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.minor_ext_web)).getLastLoadedUrl());
    }
}
