/*
 * Calls Login.handleError on a bare themed activity with two kinds of error. Each test accepts the
 * dialog that appears and checks which screen the finishing activity starts. An HttpError with
 * status 401 must lead to LoginActivity. An IOException whose message is an address must lead to
 * InAppBrowser, carrying that same text in its "url" extra. Both tests rely on answerYes, which
 * needs handleError to have shown an AlertDialog as the latest dialog.
 */
package com.zenderia.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.browser.InAppBrowser;
import com.zenderia.app.http.HttpError;
import com.zenderia.app.realm.Login;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A request refused for want of a login: the screen asks, then opens the login or the page given. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorTest {

    /**
     * Minimal host activity. The theme is set before super.onCreate so AppCompat and the
     * AlertDialog resolve their attributes from an AppCompat theme instead of failing on the
     * default one.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme_Light);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Shows the dialog, presses its positive button, and drains the main looper so posted work
     * runs. It then requires the activity to be finishing and returns the intent it started. That
     * intent is null if nothing was started, so callers would fail on getComponent.
     */
    private static Intent answerYes(AppCompatActivity activity, Throwable error) {
        Login.handleError(activity, error, "programming", 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLoginNeededErrorOpensTheLoginScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        Intent next = answerYes(activity, new HttpError(401, "Unauthorized"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefusalNamingAPageOpensIt() {
        AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        Intent next = answerYes(activity, new IOException("http://127.0.0.1/adult/verify"));
        assertEquals(InAppBrowser.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/adult/verify", next.getStringExtra("url"));
    }
}
