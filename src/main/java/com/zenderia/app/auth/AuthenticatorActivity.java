/*
 * Checks the two fields, runs the login request under a progress dialog, and on success saves the
 * password in AccountManager, updates the stored Login and fills result before finishing. When
 * AccountManager starts the screen, the intent carries an AccountAuthenticatorResponse. onCreate
 * tells it the request continues, and finish answers it once, with result or with a cancel, so
 * every way of leaving the screen reports back. The caution line shows empty-field and password
 * errors and hides again as the password changes.
 */
package com.zenderia.app.auth;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.Login;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ErrorMatcher;
import com.zenderia.app.util.ToastUtils;

import kr.bhbfhfb.designcompat.DesignCompat;

/**
 * The ID and password form, for the login screen and for the AccountManager's "add account"
 * (SimpleAccountAuthenticator): a login keeps the password in the AccountManager, stores the
 * account as the one logged in, and ends with RESULT_OK.
 */
public class AuthenticatorActivity extends RealmActivity {

    @BindView(R.id.auth_toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.auth_id)
    protected EditText mId;

    @BindView(R.id.auth_password)
    protected EditText mPw;

    @BindView(R.id.auth_caution)
    protected TextView mCaution;

    /**
     * Released in onDestroy so the bound views are not held after the activity ends.
     */
    private Unbinder unbinder;
    /**
     * Null when AccountManager did not open the screen; set back to null once answered, so it is
     * answered only once.
     */
    private AccountAuthenticatorResponse response;
    /**
     * Stays null until a login succeeds; finish reads it to tell a success from a cancel.
     */
    private Bundle result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticator);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        DesignCompat.apply(this);

        response = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (response != null) {
            // Tells AccountManager that the request is now waiting on the user here.
            response.onRequestContinued();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.auth_confirm)
    protected void onConfirm(View view) {
        // The ID is trimmed but the password is kept as typed, so spaces in it still count.
        final String id = mId.getText().toString().trim();
        final String pw = mPw.getText().toString();
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(pw)) {
            showCaution(getString(R.string.login_input_empty));
            return;
        }

        ConfirmDialogBuilder.with(this)
                .progress(() -> Apis.login(id, pw, null, null).subscribe(login -> {
                    ConfirmDialogBuilder.with(this).dismiss();
                    // A dormant account still logs in, with a word about it.
                    if ("1".equals(login.isDormancy()) || Boolean.valueOf(login.isDormancy())) {
                        // Matches "1", or "true" in any case; null, "0" or "N" give false from
                        // Boolean.valueOf. The flag is cleared before the login is stored.
                        login.setDormancy(null);
                        ToastUtils.showToast(this, R.string.dormancy_is_true_msg);
                    }

                    // The account type is the package name, which is the type this app's
                    // authenticator serves; the account name is the trimmed ID.
                    Account account = new Account(id, getPackageName());
                    AccountManager manager = AccountManager.get(this);
                    // addAccountExplicitly returns false when the account already exists, so a
                    // returning user gets the new password set instead.
                    if (!manager.addAccountExplicitly(account, pw, null)) {
                        manager.setPassword(account, pw);
                    }
                    Login.updateUserFlags(login, true, true);

                    // Built only here, so a failed login leaves result null, which finish turns
                    // into a cancel.
                    result = new Bundle();
                    result.putString(AccountManager.KEY_ACCOUNT_NAME, id);
                    result.putString(AccountManager.KEY_ACCOUNT_TYPE, getPackageName());
                    // No data intent is set, so the caller learns only that the login succeeded.
                    setResult(RESULT_OK);
                    finish();
                }, error -> {
                    ConfirmDialogBuilder.with(this).dismiss();
                    // A password mismatch shows under the form so the user can retype it; any
                    // other error message goes to a toast.
                    if (ErrorMatcher.isPasswordMismatch(error.getMessage())) {
                        showCaution(getString(R.string.fail_pw_mismatch));
                    } else {
                        ToastUtils.showToast(this, error.getMessage());
                    }
                }))
                .show()
                .subscribe();
    }

    /** The three links under the form: find the ID, find the password, join; pages of the site. */
    @OnClick({R.id.auth_find_id, R.id.auth_find_pw, R.id.auth_join})
    protected void onFind(View view) {
        String page;
        if (view.getId() == R.id.auth_find_id) {
            page = "member/find_id";
        } else if (view.getId() == R.id.auth_find_pw) {
            page = "member/find_pw";
        } else {
            page = "member/join";
        }
        BrowserLauncher.open(this, Apis.loginPageUrl(page));
    }

    /** Typing again clears the caution of the last try. */
    @OnTextChanged(R.id.auth_password)
    protected void onCautionTextChanged(CharSequence text) {
        mCaution.setVisibility(View.GONE);
    }

    private void showCaution(String text) {
        mCaution.setText(text);
        mCaution.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Answers the AccountManager's request, when there is one: the account, or cancelled. */
    @Override
    public void finish() {
        if (response != null) {
            if (result != null) {
                response.onResult(result);
            } else {
                // Reached by back, home or any finish without a successful login.
                response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            response = null;
        }
        super.finish();
    }
}
