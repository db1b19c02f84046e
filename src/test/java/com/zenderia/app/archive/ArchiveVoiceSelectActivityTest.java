/*
 * Runs the read screen against a CommunityServer that StandIn starts, covering both directions of
 * voice archiving. A long press on a voice reply's play button saves it once into VoiceArchive.
 * Recording a reply can open ArchiveVoiceSelectActivity for a result. Its picked item flows back
 * to the read screen through receiveResult and is sent as the new reply's source. Every test stops
 * the server in a finally block, so a failed assertion never leaves it running.
 */
package com.zenderia.app.archive;

import static com.zenderia.app.archive.Archives.dialog;
import static com.zenderia.app.archive.Archives.emptyRealm;
import static com.zenderia.app.archive.Archives.idle;
import static com.zenderia.app.archive.Archives.ok;
import static com.zenderia.app.archive.Archives.row;
import static com.zenderia.app.archive.Archives.voice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.read.reply.VoiceReplyHolder;
import com.zenderia.app.realm.Login;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A voice reply saved from the read screen, and picked from the archive by the reply's recorder and sent. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveVoiceSelectActivityTest {
    private final Realm realm = emptyRealm();

    @After
    public void tearDown() {
        realm.close();
    }

    /** The row of the writer's voice reply, laid out, or null. */
    private static VoiceReplyHolder voiceReply(PostReadActivity read, String writer) {
        RecyclerView list = read.mContentRecycler;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof VoiceReplyHolder && ((TextView) holder.itemView.findViewById(R.id.reply_name)).getText().toString().contains(writer)) {
                return (VoiceReplyHolder) holder;
            }
        }
        return null;
    }

    @Test
    public void aVoiceReplyIsSavedOnceByHoldingItsPlayButton() throws Exception {
        CommunityServer server = StandIn.start();
        try {
            PostReadActivity read = StandIn.readPost("programming", 1);
            // Polls for up to 5000 ms until the reply's row has been loaded and bound.
            StandIn.settle(5_000, () -> voiceReply(read, "guest4") != null);
            // The long press opens the folder dialog, and the record is only written once OK is
            // pressed.
            voiceReply(read, "guest4").getVoiceView().performLongClick();
            idle();
            ok(dialog());
            VoiceArchive saved = realm.where(VoiceArchive.class).findFirst();
            // The saved source is built from the server's base URL, so it is compared against
            // server.url() rather than a fixed host.
            assertEquals(server.url() + "voice/answer.m4a", saved.getSource());
            assertEquals("Which language to learn first?", saved.getSubject());
            assertEquals(read.getString(R.string.archive_saved), ShadowToast.getTextOfLatestToast());

            // The second long press is not confirmed through a dialog. It only has to produce the
            // failed_already_archived toast and leave the count at 1.
            voiceReply(read, "guest4").getVoiceView().performLongClick();
            idle();
            assertEquals(read.getString(R.string.failed_already_archived), ShadowToast.getTextOfLatestToast());
            assertEquals(1, realm.where(VoiceArchive.class).count());
        } finally {
            StandIn.stop(server);
        }
    }

    @Test
    public void aVoicePickedFromTheArchiveIsSentAsAVoiceReply() throws Exception {
        CommunityServer server = StandIn.start();
        try {
            // An archived voice whose source points at the server must exist before the picker
            // opens, because the picker lists it as row 0.
            voice(realm, null, "tune", server.url() + "voice/answer.m4a", 100);
            // Logs in through Apis.login and stores the first emitted result with updateUserFlags,
            // so the read screen can send a reply.
            Login.updateUserFlags(StandIn.await(Apis.login("bob", "bob-pw", null, null)).getOnNextEvents().get(0), false, true);
            PostReadActivity read = StandIn.readPost("superidea", 1);
            read.findViewById(R.id.input_reply_type_voice).performClick();
            idle();
            // The archive button starts the picker for a result, and the request code checked
            // below is the one the read screen expects back.
            read.findViewById(R.id.voice_record_archive).performClick();
            ShadowActivity.IntentForResult started = shadowOf(read).getNextStartedActivityForResult();
            assertEquals(1020, started.requestCode);

            // The picker is built from the very intent the read screen started. In this mode its
            // folder bar is hidden.
            ArchiveVoiceSelectActivity activity = Robolectric.buildActivity(ArchiveVoiceSelectActivity.class, started.intent).setup().get();
            idle();
            assertEquals(View.GONE, activity.findViewById(R.id.archive_folders).getVisibility());
            // Clicking a row sets the result and finishes the picker. receiveResult then passes
            // that code and intent back to the read screen.
            row(activity.findViewById(R.id.archive_list), 0).performClick();
            assertTrue(activity.isFinishing());
            shadowOf(read).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());

            TextView source = read.findViewById(R.id.voice_record_source);
            assertEquals(server.url() + "voice/answer.m4a", source.getText().toString());
            assertEquals(View.VISIBLE, source.getVisibility());

            // Confirming sends the reply. The test then polls until a reply by the logged-in
            // writer is bound, and checks that its voice view carries the picked source in its
            // read_voice_source tag.
            read.findViewById(R.id.voice_record_confirm).performClick();
            StandIn.settle(5_000, () -> voiceReply(read, "bob") != null);
            VoiceReplyHolder sent = voiceReply(read, "bob");
            assertEquals(server.url() + "voice/answer.m4a", sent.getVoiceView().getTag(R.id.read_voice_source));
            assertEquals(View.VISIBLE, sent.getVoiceView().getVisibility());
        } finally {
            StandIn.stop(server);
        }
    }
}
