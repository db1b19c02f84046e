/*
 * Drives the read screen's reply bar in Robolectric against a fresh CommunityServer, then reads
 * the server's stored comments to see whether a reply landed. The member test logs in first so the
 * bar sends under that account. The guest test opens the keyboard to reveal the guest fields and
 * captcha, takes the expected code straight from the server's captcha store by the md5 the reply
 * writer holds, and sends once with a wrong code and once with the right one. Every wait goes
 * through settle, which polls a condition with a 3-second limit.
 */
package com.zenderia.app.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.realm.Login;
import com.zenderia.app.type.CaptchaType;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Writing a reply from the read screen's reply bar against the community server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadReplyWriterTest {
    private CommunityServer server;

    @Before
    public void startServer() throws IOException {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        // The limit is 3,000, shared by every wait in these tests.
        StandIn.settle(3_000, done);
    }

    private static PostReadActivity open(String galleryId, int no) throws InterruptedException {
        return StandIn.readPost(galleryId, no);
    }

    private static void type(PostReadActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private List<JsonObject> replies() {
        // Read fresh on every call, so a size taken before a send can be compared with one taken
        // after.
        return server.store().list("comments");
    }

    /** The code of the captcha image the reply bar shows (asked for with its md5, unless the image has come already). */
    private String shownCode(PostReadActivity activity) throws IOException {
        // The md5 belongs to the captcha the reply writer currently holds, so it changes when the
        // captcha is refreshed.
        String md5 = ((ReadReplyWriter) activity.readController).getCaptcha().getMd5();
        assertNotNull(md5);
        // A null code means the store has no entry for this md5 yet; fetching the image URL and
        // reading every byte gives the server the request that stores it, and codeOf is asked
        // again afterwards.
        if (codeOf(md5) == null) {
            try (InputStream in = new URL(Apis.captchaUrl(CaptchaType.REPLY, "superidea", false, md5)).openStream()) {
                in.readAllBytes();
            }
        }
        return codeOf(md5);
    }

    private String codeOf(String md5) {
        // Linear search of the stored captchas by md5; null when none matches, which shownCode
        // handles by fetching the image.
        for (JsonObject captcha : server.store().list("captchas")) {
            if (md5.equals(captcha.get("md5").getAsString())) {
                return captcha.get("code").getAsString();
            }
        }
        return null;
    }

    /** A tap on the reply text: the keyboard comes up (Robolectric's window doesn't shrink for it, so the
     *  keyboard observer is told what its layout pass would find). */
    private static void tapReplyText(PostReadActivity activity) throws InterruptedException {
        activity.findViewById(R.id.input_reply_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The observer is set visible and its callback invoked with true by hand, standing in for
        // the layout pass the doc comment describes; the wait then holds until the guest user
        // fields are visible.
        KeyboardObserver keyboard = ReadReplyWriter.access$getKeyboardObserver$p((ReadReplyWriter) activity.readController);
        keyboard.setVisible(true);
        keyboard.getOnVisibilityChange().invoke(true);
        settle(() -> activity.findViewById(R.id.input_reply_user).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMemberWritesAReply() throws Exception {
        // as the login screen does: the session, and the account stored as the one logged in
        Login.updateUserFlags(StandIn.await(Apis.login("bob", "bob-pw", null, null)).getOnNextEvents().get(0), false, true);
        PostReadActivity activity = open("programming", 1);
        // Taken before the send so the wait and the checks can tell a new entry from the existing
        // ones.
        int before = replies().size();
        type(activity, R.id.input_reply_text, "Rust, maybe.");
        activity.findViewById(R.id.input_reply_confirm).performClick();
        settle(() -> replies().size() > before);
        // The newest stored comment is taken as the one just sent; its user_id of bob shows the
        // send used the logged-in account.
        JsonObject added = replies().get(replies().size() - 1);
        assertEquals("Rust, maybe.", added.get("comment_memo").getAsString());
        assertEquals("bob", added.get("user_id").getAsString());
    }

    @Test
    public void aGuestReplyIsRefusedWithoutTheCodeShownAndSentWithIt() throws Exception {
        PostReadActivity activity = open("superidea", 1);
        tapReplyText(activity);
        // The code field shows only after the tap, so this is a guest post whose reply bar asks
        // for a captcha.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_reply_code).getVisibility());
        int before = replies().size();
        type(activity, R.id.input_reply_nick, "visitor");
        type(activity, R.id.input_reply_pw, "pw9");
        type(activity, R.id.input_reply_text, "Lovely light.");

        String shown = shownCode(activity);
        // Picks a code certain to differ from the one shown: "1111" if the shown code is "0000",
        // otherwise "0000".
        type(activity, R.id.input_reply_code_input, "0000".equals(shown) ? "1111" : "0000");
        activity.findViewById(R.id.input_reply_confirm).performClick();
        // The condition never holds, so the check on the next line only runs once settle gives up
        // waiting.
        settle(() -> false);
        // An unchanged count shows the send with the wrong code was refused.
        assertEquals(before, replies().size());

        activity.findViewById(R.id.input_reply_code_refresh).performClick();
        // shownCode is asked again rather than reusing shown, because the refresh gives the writer
        // a new captcha with its own md5.
        type(activity, R.id.input_reply_code_input, shownCode(activity));
        activity.findViewById(R.id.input_reply_confirm).performClick();
        settle(() -> replies().size() > before);
        JsonObject added = replies().get(replies().size() - 1);
        assertEquals("Lovely light.", added.get("comment_memo").getAsString());
        // A guest reply stores the typed nick under "name".
        assertEquals("visitor", added.get("name").getAsString());
    }
}
