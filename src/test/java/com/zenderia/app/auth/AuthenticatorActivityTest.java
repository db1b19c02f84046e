/*
 * Exercises the AuthenticatorActivity form that SimpleAccountAuthenticator.addAccount hands back,
 * with a CommunityServer from StandIn answering the logins. setUp starts the server and empties
 * Realm before building the activity, and tearDown closes Realm and then stops the server. Each
 * test types an ID and password, confirms, and polls until the screen finishes or shows its
 * caution. A good login must store the password in AccountManager and a Login row in Realm. A
 * wrong password must store neither.
 */
package com.zenderia.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.realm.Login;

import community.server.CommunityServer;

import io.realm.Realm;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The ID and password form, as the AccountManager's "add account" opens it. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityTest {
    private CommunityServer server;
    private Realm realm;
    private AuthenticatorActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        // addAccount returns a bundle whose KEY_INTENT entry is the intent AccountManager would
        // start. The activity is built from that intent, so it opens in the add-account mode.
        Intent intent = new SimpleAccountAuthenticator(ApplicationProvider.getApplicationContext())
                .addAccount(null, "com.zenderia.app", null, null, null).getParcelable(AccountManager.KEY_INTENT);
        activity = Robolectric.buildActivity(AuthenticatorActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        realm.close();
        StandIn.stop(server);
    }

    /**
     * The login answer arrives off the main thread, so the main looper is idled every 5 ms until
     * done holds or 10 seconds pass. The final assert fails the test on timeout.
     */
    private void logIn(String id, String password, BooleanSupplier done) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.auth_id)).setText(id);
        ((EditText) activity.findViewById(R.id.auth_password)).setText(password);
        activity.findViewById(R.id.auth_confirm).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aLoginSavesTheAccountAndEnds() throws Exception {
        logIn("alice", "alice-pw", activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AccountManager accounts = AccountManager.get(activity);
        // The password goes to AccountManager under the app's account type, while the ID and the
        // server's display name go to the Login row.
        assertEquals("alice-pw", accounts.getPassword(new Account("alice", "com.zenderia.app")));
        Login login = realm.where(Login.class).findFirst();
        assertEquals("alice", login.getId());
        assertEquals("Alice", login.getName());
        assertEquals("alice", Login.userId());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheCaution() throws Exception {
        TextView caution = activity.findViewById(R.id.auth_caution);
        // The form stays open on failure, so the test waits for the caution to show instead of for
        // finishing.
        logIn("alice", "nope", () -> caution.getVisibility() == View.VISIBLE);

        assertEquals(activity.getString(R.string.fail_pw_mismatch), caution.getText().toString());
        assertEquals(0, AccountManager.get(activity).getAccounts().length);
        assertEquals(0, realm.where(Login.class).count());

        ((EditText) activity.findViewById(R.id.auth_password)).setText("again");
        assertEquals(View.GONE, caution.getVisibility());
    }

    @Test
    public void aDormantAccountLogsInWithItsToast() throws Exception {
        // The server reports this account as dormant. The login still completes, and the dormancy
        // toast is shown along the way.
        logIn("carol", "carol-pw", activity::isFinishing);

        assertEquals(activity.getString(R.string.dormancy_is_true_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("carol", Login.userId());
    }
}
