/*
 * Robolectric tests that drive PostReadMenu.onMenuSelected on a PostReadActivity opened through
 * StandIn.readPost, with a fresh CommunityServer for each test. Each test clicks through the
 * dialogs the menu opens and waits with settle until the server's store or the activity shows the
 * outcome. It then checks the stored collections post_views, reports and hits. The modify test
 * also builds the write screen from the intent the menu started and hands that screen's result
 * back to the read screen by hand.
 */
package com.zenderia.app.view.popupmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.write.PostWriteActivity;

import community.server.CommunityServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The read screen's post menu against the community server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostReadMenuTest {
    private CommunityServer server;

    @Before
    public void startServer() throws IOException {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    /**
     * The tests assert again after settling, so a condition still false when the 3,000 ms limit
     * runs out fails in the test itself.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        StandIn.settle(3_000, done);
    }

    private static PostReadActivity open(String galleryId, int no) throws InterruptedException {
        return StandIn.readPost(galleryId, no);
    }

    /**
     * The dialog shown most recently by anyone; every menu step used here shows an AlertDialog.
     */
    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search for the first EditText in a view tree, used to find a dialog's password
     * field in its decor view. It returns null when there is none, and a caller's setText would
     * then throw.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Linear scan of post_views for the row matching both gallery and post number; null when the
     * post has no row.
     */
    private JsonObject postView(String galleryId, int no) {
        for (JsonObject view : server.store().list("post_views")) {
            if (galleryId.equals(view.get("gall_id").getAsString()) && view.get("no").getAsInt() == no) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void aGuestPostIsDeletedAfterTheConfirmAndItsPassword() throws Exception {
        // superidea post 1 is a guest post; pw0 is its password, as the second attempt below
        // shows.
        PostReadActivity activity = open("superidea", 1);
        PostReadMenu.INSTANCE.onMenuSelected(activity, R.string.action_post_delete);
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the confirm dialog is what brings up the password dialog.
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Kept so the wait below can tell when a newer dialog replaces it after the reply to the
        // wrong password.
        AlertDialog password = latest();
        editText(password.getWindow().getDecorView()).setText("wrong");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != password);
        JsonObject view = postView("superidea", 1);
        // A wrong password leaves the post undeleted: the row is missing, has no deleted flag, or
        // has the flag false.
        assertTrue(view == null || !view.has("deleted") || !view.get("deleted").getAsBoolean());

        // The whole flow starts again from the menu, this time with the right password.
        PostReadMenu.INSTANCE.onMenuSelected(activity, R.string.action_post_delete);
        shadowOf(Looper.getMainLooper()).idle();
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editText(latest().getWindow().getDecorView()).setText("pw0");
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success closes the read screen; the post's row is then either gone or flagged deleted.
        settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        JsonObject deleted = postView("superidea", 1);
        assertTrue(deleted == null || deleted.get("deleted").getAsBoolean());
    }

    @Test
    public void aReportReachesTheStandIn() throws Exception {
        PostReadActivity activity = open("programming", 1);
        // Reporting shows no dialog here: the request goes out at once and a toast follows.
        PostReadMenu.INSTANCE.onMenuSelected(activity, R.string.action_post_report);
        // Waits for both the stored report and the toast, so the count below is read only after
        // the request has finished.
        settle(() -> !server.store().list("reports").isEmpty() && ShadowToast.getLatestToast() != null);
        assertEquals(1, server.store().list("reports").size());
    }

    @Test
    public void aHitIsConfirmedAndCountsOnce() throws Exception {
        PostReadActivity activity = open("programming", 1);
        PostReadMenu.INSTANCE.onMenuSelected(activity, R.string.action_post_hit);
        shadowOf(Looper.getMainLooper()).idle();
        // One confirm leads to exactly one hits row.
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> !server.store().list("hits").isEmpty());
        assertEquals(1, server.store().list("hits").size());
    }

    @Test
    public void theLinkIsCopied() throws Exception {
        PostReadActivity activity = open("programming", 1);
        // The clipboard and the toast are read without idling the looper, so the copy happens at
        // once.
        PostReadMenu.INSTANCE.onMenuSelected(activity, R.string.action_post_url);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("programming"));
        assertEquals(activity.getString(R.string.copy_url_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aModifiedPostShowsItsNewSubjectWhenTheWriterCloses() throws Exception {
        PostReadActivity activity = open("superidea", 1);
        PostReadMenu.INSTANCE.onMenuSelected(activity, R.string.action_post_modify);
        shadowOf(Looper.getMainLooper()).idle();
        // Modifying a guest post asks for its password first, pw0 as in the delete test.
        editText(latest().getWindow().getDecorView()).setText("pw0");
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent in place for the get on the next line.
        settle(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The writer is built from the very intent the read screen sent, so it edits the same
        // post.
        PostWriteActivity writer = Robolectric.buildActivity(PostWriteActivity.class, started.intent).setup().get();
        ((TextView) writer.findViewById(R.id.post_write_subject)).setText("Sunrise, edited");
        writer.findViewById(R.id.post_write_confirm).performClick();
        settle(writer::isFinishing);

        // The writer's result code and intent are passed back to the read screen by hand, as if it
        // had received the result itself.
        shadowOf(activity).receiveResult(started.intent, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
        // The read screen reloads the post after the result; the wait ends once the post data
        // holds the new subject, and then the toolbar title is checked.
        settle(() -> activity.getPost() != null && "Sunrise, edited".equals(activity.getPost().getSubject()));
        assertEquals("Sunrise, edited", ((com.zenderia.app.view.DcToolbar) activity.findViewById(R.id.post_read_toolbar)).getTitleView().getText().toString());
    }
}
