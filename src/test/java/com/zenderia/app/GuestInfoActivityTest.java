/*
 * Robolectric tests of the guest identity screen on an emptied default Realm. The fields start
 * disabled, and clicking the switch enables them. save() then fills the nick and password and
 * clicks save, and the result is read back through GuestUserInfo.getInstance. A valid pair closes
 * the screen and stores an enabled guest, while a nick that is too short keeps the screen open
 * with an alert and leaves the guest disabled.
 */
package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.realm.GuestUserInfo;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The guest identity: the switch, the nick and password checks, and the saved GuestUserInfo. */
@RunWith(RobolectricTestRunner.class)
public class GuestInfoActivityTest {
    private Realm realm;
    private GuestInfoActivity activity;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        // The activity is built after the wipe, so it never starts from a guest saved by an
        // earlier test.
        activity = Robolectric.buildActivity(GuestInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private void save(String nick, String pw) {
        ((EditText) activity.findViewById(R.id.guest_nick)).setText(nick);
        ((EditText) activity.findViewById(R.id.guest_password)).setText(pw);
        // Idling the main looper after the click lets the save, and any dialog it raises, happen
        // before the test asserts.
        activity.findViewById(R.id.menu_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSwitchEnablesTheFieldsAndAGuestIsSaved() {
        assertFalse(activity.findViewById(R.id.guest_nick).isEnabled());
        activity.findViewById(R.id.guest_enable_view).performClick();
        assertTrue(activity.findViewById(R.id.guest_nick).isEnabled());

        save("guest", "1234");

        assertTrue(activity.isFinishing());
        GuestUserInfo info = GuestUserInfo.getInstance(realm);
        assertTrue(info.getEnabled());
        assertEquals("guest", info.getName());
        assertEquals("1234", info.getPw());
        // The second name is expected to be stored as an empty string, not left unset.
        assertEquals("", info.getSecondName());
    }

    @Test
    public void aShortNickIsRefused() {
        activity.findViewById(R.id.guest_enable_view).performClick();

        // A one-letter nick is below the minimum of 2 that the alert's message is formatted with.
        save("g", "1234");

        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.post_write_nick_more, 2), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(GuestUserInfo.getInstance(realm).getEnabled());
    }
}
