/*
 * A Robolectric test that opens PostReadActivity for superidea post 1, waits until its post has
 * loaded, then shares it twice through the share dialog. share clicks a target button, checks that
 * the dialog closed and returns the intent the activity started. The KakaoTalk target sends
 * straight to that app's package, while the other target goes through the system chooser.
 */
package com.zenderia.app.view.popupmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sharing a post from the read screen's menu: the share dialog hands the title and address to the chosen app. */
@RunWith(RobolectricTestRunner.class)
public class PostShareTest {
    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private static Intent share(PostReadActivity activity, int target) {
        PostReadMenu.INSTANCE.onMenuSelected(activity, R.string.action_post_share);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(target).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a target dismisses the dialog, so the second share opens a new one.
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thePostGoesToTheChosenAppOrTheChooser() throws Exception {
        // Not made visible: the share needs the post, not the laid-out list.
        PostReadActivity activity = Robolectric.buildActivity(PostReadActivity.class,
                new Intent().putExtra("gi", "superidea").putExtra("p", 1)).create().start().postCreate(null).resume().get();
        // The same polling as the view tests' waitUntil but with no final assertion: a post still
        // null after 10 seconds fails at getTitle below with a NullPointerException.
        long end = System.currentTimeMillis() + 10_000;
        while (activity.getPost() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The expected address comes from Apis.postUrl for the same gallery and number.
        String url = Apis.postUrl("superidea", 1);

        Intent talk = share(activity, R.id.share_kakaotalk);
        assertEquals(Intent.ACTION_SEND, talk.getAction());
        assertEquals("com.kakao.talk", talk.getPackage());
        // The shared text is the title, a newline, then the address.
        assertEquals(activity.getPost().getTitle() + "\n" + url, talk.getStringExtra(Intent.EXTRA_TEXT));

        Intent other = share(activity, R.id.share_other);
        assertEquals(Intent.ACTION_CHOOSER, other.getAction());
        Intent send = other.getParcelableExtra(Intent.EXTRA_INTENT);
        // For the chooser, only the end of the wrapped intent's text is checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }
}
