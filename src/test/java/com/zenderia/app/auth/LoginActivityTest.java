/*
 * Tests the login screen against the community server, with accounts saved in the AccountManager
 * and the logged-in user kept in Realm. Each test saves an account as an earlier login would have,
 * opens the screen in list mode or login-info mode, and taps rows as a finger would. Server
 * answers arrive on the main looper, so until() runs it and asserts that the condition finally
 * holds. Setup clears the Realm, and teardown closes it before stopping the server.
 */
package com.zenderia.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.realm.Login;
import com.zenderia.app.util.Apis;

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
import org.robolectric.shadows.ShadowToast;

/** The login screen: the saved account's one-tap login, its removal, and the login info's logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private CommunityServer server;
    private Realm realm;
    private AccountManager accounts;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        // Clears any login left by an earlier test, so each test starts logged out.
        realm.executeTransaction(Realm::deleteAll);
        accounts = AccountManager.get(ApplicationProvider.getApplicationContext());
    }

    @After
    public void tearDown() {
        realm.close();
        StandIn.stop(server);
    }

    /** An account saved by an earlier login, with the password the AccountManager keeps. */
    private void saveAccount(String id, String password) {
        // The account type must match the app's type for the screen to list the account.
        accounts.addAccountExplicitly(new Account(id, "com.zenderia.app"), password, null);
        // Stores the Login row the screen shows, with "Alice" as the display name.
        Login.updateUserFlags(Apis.gson.fromJson("{\"id\":\"" + id + "\",\"user_id\":\"" + id + "\",\"name\":\"Alice\"}", Login.class), true, false);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checked once more after the 10 s deadline, so a timeout fails here and not at a later
        // assertion.
        assertTrue(done.getAsBoolean());
    }

    private static LoginActivity start(boolean info) {
        // The intent is built from a throwaway activity. true opens the login-info view instead of
        // the account list.
        Intent intent = LoginActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), info);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps the row's part as a finger would, the row at its start and a part at its far end: the
     * list tells the parts of a row by their span.
     */
    private static void tap(LoginActivity activity, int row, int part) {
        RecyclerView list = activity.findViewById(R.id.login_simple_recycler);
        View item = list.getChildAt(row);
        View target = part == 0 ? item : item.findViewById(part);
        // Part 0 hits 1 px inside the row's left edge, and any other part 1 px inside its right
        // edge. For a part spanning 0 to 300 in a row at left 16, x = 16 + 299 = 315.
        float x = item.getLeft() + (part == 0 ? target.getLeft() + 1 : target.getRight() - 1);
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart form a tap, which the list resolves to a
        // row and a part.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSavedAccountLogsInWithOneTap() throws Exception {
        saveAccount("alice", "alice-pw");
        LoginActivity activity = start(false);
        RecyclerView list = activity.findViewById(R.id.login_simple_recycler);
        // One saved account gives two rows: the account itself and the row that opens the login
        // form.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("alice", ((TextView) list.getChildAt(0).findViewById(R.id.login_simple_account_id)).getText().toString());

        // The tap logs in with the stored password, and the screen finishes with RESULT_OK once
        // the server accepts it.
        tap(activity, 0, 0);

        until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("alice", Login.userId());
        // The adult flag comes from the server's answer for this user.
        assertEquals(1, Login.getCurrentUser().getAdult());
    }

    @Test
    public void aWrongStoredPasswordRemovesTheAccount() throws Exception {
        saveAccount("alice", "old-pw");
        LoginActivity activity = start(false);

        // The server rejects the stored password, which removes both the Realm login and the saved
        // account.
        tap(activity, 0, 0);

        until(() -> realm.where(Login.class).count() == 0);
        assertEquals(0, accounts.getAccounts().length);
        assertEquals(activity.getString(R.string.failed_account_pw_mismatch_select), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheLastAccountAsksThenOpensTheForm() throws Exception {
        saveAccount("alice", "alice-pw");
        LoginActivity activity = start(false);

        tap(activity, 0, R.id.login_simple_account_delete_wrap);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, accounts.getAccounts().length);
        assertNull(Login.getCurrentUser());
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticatorActivity.class.getName(), form.getComponent().getClassName());
    }

    @Test
    public void theInputRowOpensTheFormWhoseLoginEndsTheScreen() {
        LoginActivity activity = start(false);

        // With no saved account, row 0 is the input row, and tapping it opens the form.
        tap(activity, 0, 0);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticatorActivity.class.getName(), form.getComponent().getClassName());
        // The form's OK result is passed on, and the screen finishes with the same result.
        shadowOf(activity).receiveResult(form, Activity.RESULT_OK, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theLoginInfoLogsOutAndTheSavedAccountLogsInAgainWithOneTap() throws Exception {
        saveAccount("alice", "alice-pw");
        LoginActivity activity = start(true);
        assertEquals("alice", ((TextView) activity.findViewById(R.id.login_info_id)).getText().toString());
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.login_info_name)).getText().toString());

        activity.findViewById(R.id.login_info_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertNull(Login.userId());
        // Logging out keeps the saved account, so the list still offers it for a one-tap login.
        assertEquals(1, accounts.getAccounts().length);
        // Once logged out, the info mode shows the account list instead of the user's details.
        LoginActivity again = start(true);
        RecyclerView list = again.findViewById(R.id.login_simple_recycler);
        assertEquals("alice", ((TextView) list.getChildAt(0).findViewById(R.id.login_simple_account_id)).getText().toString());
        tap(again, 0, 0);
        until(again::isFinishing);
        assertEquals("alice", Login.userId());
    }
}
