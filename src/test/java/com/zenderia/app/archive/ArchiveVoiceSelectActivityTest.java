package com.zenderia.app.archive;

import static com.zenderia.app.archive.Archives.emptyRealm;
import static com.zenderia.app.archive.Archives.idle;
import static com.zenderia.app.archive.Archives.row;
import static com.zenderia.app.archive.Archives.voice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;

import community.server.CommunityServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Picking a saved voice reply for a voice reply: the reply's recorder opens the archive, its source goes back to it. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveVoiceSelectActivityTest {
    private final Realm realm = emptyRealm();

    @After
    public void tearDown() {
        realm.close();
    }

    @Test
    public void aTappedVoiceReplyGoesToTheReplysRecorder() throws Exception {
        voice(realm, null, "tune", "http://127.0.0.1/voice/9", 100);
        CommunityServer server = StandIn.start();
        try {
            PostReadActivity read = StandIn.readPost("programming", 1);
            read.findViewById(R.id.input_reply_type_voice).performClick();
            idle();
            read.findViewById(R.id.voice_record_archive).performClick();
            ShadowActivity.IntentForResult started = shadowOf(read).getNextStartedActivityForResult();
            assertEquals(1020, started.requestCode);

            ArchiveVoiceSelectActivity activity = Robolectric.buildActivity(ArchiveVoiceSelectActivity.class, started.intent).setup().get();
            idle();
            assertEquals(View.GONE, activity.findViewById(R.id.archive_folders).getVisibility());
            row(activity.findViewById(R.id.archive_list), 0).performClick();
            assertTrue(activity.isFinishing());
            shadowOf(read).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());

            TextView source = read.findViewById(R.id.voice_record_source);
            assertEquals("http://127.0.0.1/voice/9", source.getText().toString());
            assertEquals(View.VISIBLE, source.getVisibility());
        } finally {
            StandIn.stop(server);
        }
    }
}
