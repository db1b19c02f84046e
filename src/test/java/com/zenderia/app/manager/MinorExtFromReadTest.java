/*
 * Opens PostReadActivity on programming's post 1 after changing that post in the server's store
 * into a minor gallery's post, with bob added to its managers and a block duration of 7, signed in
 * as the chosen member. One test presses the header's block control as bob, the other picks the
 * block entry from a reply's menu as alice; both build MinorExtActivity from the next started
 * intent and check the URL its WebView loaded. The settle and row helpers poll the UI because the
 * post and its replies load asynchronously.
 */
package com.zenderia.app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.util.TestLogin;

import community.server.CommunityServer;

import io.realm.Realm;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The minor manager's web page, opened where the read screen offers it: the header's block, a reply's menu. */
@RunWith(RobolectricTestRunner.class)
public class MinorExtFromReadTest {
    private CommunityServer server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void tearDown() {
        realm.close();
        StandIn.stop(server);
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Waits for the condition through StandIn.settle with a limit of 5_000, then asserts it,
        // so a timeout fails the test instead of letting it continue on a half-loaded screen.
        StandIn.settle(5_000, done);
        assertTrue(done.getAsBoolean());
    }

    /** Programming's first post (alice's), as a minor gallery's, managed by alice and bob; read by the member. */
    private PostReadActivity read(String member) throws Exception {
        // The server's JSON for the post is changed in place, so this must happen before the
        // activity is built and asks for the post.
        for (JsonObject view : server.store().list("post_views")) {
            if ("programming".equals(view.get("gall_id").getAsString()) && view.get("no").getAsInt() == 1) {
                view.addProperty("is_minor", true);
                view.getAsJsonArray("manager_ids").add("bob");
                view.addProperty("block_duration", 7);
            }
        }
        // The member is chosen before the activity is built so it loads the post as that user.
        TestLogin.choose(member);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostReadActivity.class)
                .putExtra("gi", "programming").putExtra("p", 1);
        PostReadActivity activity = Robolectric.buildActivity(PostReadActivity.class, intent).setup().get();
        settle(() -> activity.getPost() != null);
        return activity;
    }

    private static WebView opened(PostReadActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The class is checked before building, so a different screen fails here rather than as a
        // missing WebView.
        assertEquals(MinorExtActivity.class.getName(), intent.getComponent().getClassName());
        MinorExtActivity page = Robolectric.buildActivity(MinorExtActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page.findViewById(R.id.minor_ext_web);
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The list's row showing the text, scrolled to; null when none. */
    private static View row(RecyclerView list, String text) {
        // Scrolls one position at a time because only attached children can be searched; forcing a
        // layout pass makes those children match the scrolled position.
        for (int at = 0; at < list.getAdapter().getItemCount(); at++) {
            list.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idle();
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    @Test
    public void aManagerBlocksThePostsWriterFromTheHeader() throws Exception {
        PostReadActivity activity = read("bob");
        // The block control must exist and be visible before it is clicked.
        settle(() -> activity.findViewById(R.id.read_header_config_block) != null
                && activity.findViewById(R.id.read_header_config_block).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.read_header_config_block).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = opened(activity);
        // The loaded URL is the server's base URL with the gallery id and post number as query
        // values.
        assertEquals(server.url() + "mgallery/management/block?id=programming&no=1", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getWebViewClient() instanceof CharsetFixWebViewClient);
    }

    @Test
    public void aManagerBlocksAReplysWriterFromItsMenu() throws Exception {
        PostReadActivity activity = read("alice");
        RecyclerView list = activity.mContentRecycler;
        // The reply is looked for repeatedly, since each attempt scrolls the list and its replies
        // arrive later than the post.
        settle(() -> row(list, "Start with whatever your friends use.") != null);
        row(list, "Start with whatever your friends use.").findViewById(R.id.reply_more).performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        String label = activity.getString(R.string.minor_gall_block_user);
        // Stays -1 when the label is not in the menu, and the loop keeps the last matching index
        // when there is more than one.
        int at = -1;
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(menu.getListView().getAdapter().getItem(i)))) {
                at = i;
            }
        }
        shadowOf(menu.getListView()).performItemClick(at);
        shadowOf(Looper.getMainLooper()).idle();
        // The duration of 7 matches the block_duration set on the post in read, and the nick is
        // that of the reply's writer.
        assertEquals(server.url() + "mgallery/management/block_user?nick=guest1&duration=7&reason=2", shadowOf(opened(activity)).getLastLoadedUrl());
    }
}
