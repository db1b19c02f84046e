/*
 * Forwards every edit of a watched text field to the activity's onCautionTextChanged, passing the
 * field's current text. The before and after callbacks do nothing.
 */
package com.zenderia.app.auth;

import android.text.Editable;
import android.text.TextWatcher;

class CautionTextWatcher implements TextWatcher {

    final AuthenticatorActivity_ViewBinding binding;
    final AuthenticatorActivity activity;

    CautionTextWatcher(AuthenticatorActivity_ViewBinding binding, AuthenticatorActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int before, int after) {
        // NO-OP
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        // Runs after the text has been replaced, so the activity gets the whole current text on
        // each keystroke.
        activity.onCautionTextChanged(text);
    }

    @Override
    public void afterTextChanged(Editable text) {
        // NO-OP
    }

}
