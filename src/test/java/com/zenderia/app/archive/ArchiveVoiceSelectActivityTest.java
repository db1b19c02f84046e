package com.zenderia.app.archive;

import static com.zenderia.app.archive.Archives.emptyRealm;
import static com.zenderia.app.archive.Archives.idle;
import static com.zenderia.app.archive.Archives.row;
import static com.zenderia.app.archive.Archives.voice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenderia.app.R;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking a saved voice reply for a reply or a post: its source goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveVoiceSelectActivityTest {
    private final Realm realm = emptyRealm();

    @After
    public void tearDown() {
        realm.close();
    }

    @Test
    public void aTappedVoiceReplyIsHandedBack() {
        voice(realm, null, "tune", "http://127.0.0.1/voice/9", 100);
        ArchiveVoiceSelectActivity activity = Robolectric.buildActivity(ArchiveVoiceSelectActivity.class, new Intent()).setup().get();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.archive_folders).getVisibility());

        row(activity.findViewById(R.id.archive_list), 0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("http://127.0.0.1/voice/9", shadowOf(activity).getResultIntent().getStringExtra(ArchiveUtil.SOURCE_KEY));
    }
}
