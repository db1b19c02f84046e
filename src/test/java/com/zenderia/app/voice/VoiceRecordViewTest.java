/*
 * A Robolectric test of VoiceRecordView's confirm rules, followed step by step. Without a
 * recording, confirm shows the empty-recording toast. With a recording but empty guest fields, the
 * listener is not called. With nick, password and title filled in, confirm hands the view itself
 * to the listener.
 */
package com.zenderia.app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.zenderia.app.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A voice reply: record, stop, the guest's fields and confirm (pending: CaptchaCodeManager doesn't compile yet). */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecordViewTest {

    @Test
    public void aRecordingIsConfirmedOnlyWithItsGuestFields() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // RECORD_AUDIO is granted up front, so recording can start without a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceRecordView view = new VoiceRecordView(activity);
        activity.setContentView(view);
        AtomicReference<VoiceRecordView> confirmed = new AtomicReference<>();
        view.setOnVoiceRecordConfirmListener(confirmed::set);
        view.prepare();

        view.findViewById(R.id.voice_record_confirm).performClick();
        assertEquals(activity.getString(R.string.voice_record_empty), ShadowToast.getTextOfLatestToast());

        // Two clicks on the record button: the first starts recording and the second stops it.
        view.findViewById(R.id.voice_record_record).performClick();
        view.findViewById(R.id.voice_record_record).performClick();
        view.findViewById(R.id.voice_record_confirm).performClick();
        // A recording alone is not enough while the guest fields are empty.
        assertNull(confirmed.get());

        ((EditText) view.findViewById(R.id.voice_record_nick)).setText("guest");
        ((EditText) view.findViewById(R.id.voice_record_password)).setText("1234");
        ((EditText) view.findViewById(R.id.voice_record_title)).setText("hello");
        view.findViewById(R.id.voice_record_confirm).performClick();
        assertEquals(view, confirmed.get());
        // Once confirmed, the input is INPUT_VOICE and the recording's file is named record.m4a.
        assertEquals(VoiceRecordView.INPUT_VOICE, view.getInput());
        assertEquals("hello", view.getTitle());
        assertEquals("record.m4a", view.getInputRecord().getName());
    }
}
