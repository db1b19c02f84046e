/*
 * Account authenticator for the app, called by AccountManager when it adds, edits or verifies
 * accounts. Only addAccount does any work: it answers with an intent that opens
 * AuthenticatorActivity. Every other method returns null without touching the account or the
 * response.
 */
package com.zenderia.app.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SimpleAccountAuthenticator extends AbstractAccountAuthenticator {
    private Context context;

    public SimpleAccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse resp, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse resp, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // The response object travels in the intent under the standard AccountManager key, where
        // the launched activity can read it.
        Intent intent = new Intent(context, AuthenticatorActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, resp);

        Bundle bundle = new Bundle();
        // A bundle holding KEY_INTENT tells AccountManager to launch that intent instead of
        // treating the account as already added.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);

        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }

}
