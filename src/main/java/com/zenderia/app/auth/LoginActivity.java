/*
 * Picks its first fragment from the intent and the stored login, and opens AuthenticatorActivity
 * through startCallback when a fragment asks for it. Both a successful form and the info
 * fragment's logout finish this screen with RESULT_OK and its own starting intent, so a caller
 * needs to check only one result code.
 */
package com.zenderia.app.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.Login;

import kr.bhbfhfb.designcompat.DesignCompat;

/**
 * The login screen: the saved accounts (LoginSimpleFragment), whose input row opens the ID and
 * password form (AuthenticatorActivity); or, when asked with the extra "s" while an account is
 * logged in, its info and logout (LoginInfoFragment). A login ends it with RESULT_OK and its own
 * intent.
 */
public class LoginActivity extends RealmActivity {

    /**
     * Request code for the form, handed to startCallback together with the callback that handles
     * its result.
     */
    private static final int REQUEST_FORM = 1;

    /** The login info rather than the accounts, when someone is logged in. */
    public static Intent createIntent(Activity activity, boolean info) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (info) {
            // Only the key's presence counts; onCreate checks hasExtra, not the value.
            intent.putExtra("s", true);
        }
        return intent;
    }

    /** The accounts, to log in. */
    public static Intent newIntent(Activity activity) {
        return createIntent(activity, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.login_toolbar);
        setSupportActionBar(toolbar);
        DesignCompat.apply(this);

        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a fresh start.
        if (savedInstanceState == null) {
            // The info page needs both the extra and an active user; with the extra but nobody
            // logged in, the accounts show instead.
            boolean info = getIntent().hasExtra("s") && Login.getActiveUser(getRealm()) != null;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, info ? new LoginInfoFragment() : new LoginSimpleFragment())
                    .commit();
        }
    }

    /**
     * Opens the ID and password form. A login there ends this screen too; closing the form
     * without one comes back to the accounts when they stay behind it, else ends this screen.
     */
    public void showLoginForm(boolean accountsBehind) {
        startCallback(new Intent(this, AuthenticatorActivity.class), REQUEST_FORM, (requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                // Returns the starting intent, with its extras, as the result data.
                setResult(RESULT_OK, getIntent());
                finish();
            } else if (!accountsBehind) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
