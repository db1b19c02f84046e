/*
 * Checks that a memo added from the read screen is saved under the post's gallery. Each test
 * starts a CommunityServer through StandIn and empties the default Realm, so any stored memo comes
 * only from the test; the server is stopped after the Realm is closed. The test opens
 * PostReadActivity for post 1, calls addMemo and answers each prompt through answer. That helper
 * types the text, presses the positive button and drains the main looper, so the toast and any
 * follow-up dialog exist before the asserts read them.
 */
package com.zenderia.app.memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;

import community.server.CommunityServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pending until PostReadActivity compiles: a memo added from the read screen (the post and reply menus call addMemo). */
@RunWith(RobolectricTestRunner.class)
public class ReadScreenMemoTest {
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

    /**
     * Acts on whichever dialog is latest, so it must run right after a prompt appears. It returns
     * that dialog so the caller can check that a later prompt is a different instance.
     */
    private static AlertDialog answer(String memo) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.input_string_text)).setText(memo);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main thread, such as the toast and a re-shown
        // prompt, before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aMemoIsAskedForUntilGivenAndSavedForTheGallery() {
        Intent intent = new Intent().putExtra(PostReadActivity.EXTRA_GALLERY_ID, "superidea").putExtra(PostReadActivity.EXTRA_POST_NO, 1);
        PostReadActivity activity = Robolectric.buildActivity(PostReadActivity.class, intent).setup().get();

        activity.addMemo("kim01", "1.2", 0);
        // An empty answer is refused: the toast asks for input and a new prompt replaces the first
        // one, which the assertNotSame below checks.
        AlertDialog first = answer("");
        assertEquals(activity.getString(R.string.memo_need_input), ShadowToast.getTextOfLatestToast());
        assertNotSame(first, ShadowDialog.getLatestDialog());

        answer("friend");
        assertEquals(activity.getString(R.string.memo_add_success), ShadowToast.getTextOfLatestToast());
        // The memo is read back by gallery id and user id, so it must land under the gallery from
        // the intent's extra.
        assertEquals("friend", MemoStore.getMemoValue("superidea", "kim01", realm));
    }
}
