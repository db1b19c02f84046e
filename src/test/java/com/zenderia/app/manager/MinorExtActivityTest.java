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

/** The minor gallery manager's web page: blocking a post's or a reply's writer. */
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
        Intent intent = shadowOf(host).getNextStartedActivity();
        MinorExtActivity activity = Robolectric.buildActivity(MinorExtActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void blocksPostWriterOnTheManagerPage() {
        MinorExtActivity.start(host, "baseball", 3);
        WebView web = open().findViewById(R.id.minor_ext_web);
        assertEquals(server.url() + "mgallery/management/block?id=baseball&no=3", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof CharsetFixWebViewClient);
    }

    @Test
    public void blocksReplyWriterForDurationAndReason() {
        MinorExtActivity.Companion.startBlock(host, "nick one", 7, 2);
        WebView web = open().findViewById(R.id.minor_ext_web);
        assertEquals(server.url() + "mgallery/management/block_user?nick=nick%20one&duration=7&reason=2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutWriterShowsErrorAndCloses() {
        MinorExtActivity.Companion.startBlock(host, null, null, null);
        MinorExtActivity activity = open();
        assertEquals(activity.getString(R.string.failed_access_server2), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.minor_ext_web)).getLastLoadedUrl());
    }
}
