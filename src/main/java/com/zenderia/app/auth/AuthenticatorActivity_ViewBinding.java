/*
 * Looks up each view by id under the given root and assigns it into the activity's fields. It
 * attaches one listener object per button and a TextWatcher on the password. Every view and
 * listener it adds is kept so that unbind can detach them again; unbind may run only once, and it
 * clears the activity's fields as well.
 */
package com.zenderia.app.auth;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

/**
 * Binds AuthenticatorActivity's fields, the caution watcher on the password, the confirm button
 * and the three find buttons.
 */
public class AuthenticatorActivity_ViewBinding implements Unbinder {
    private AuthenticatorActivity target;
    private View passwordView;
    private TextWatcher passwordWatcher;
    private View confirmView;
    private View findIdView;
    private View findPwView;
    private View joinView;

    @UiThread
    public AuthenticatorActivity_ViewBinding(AuthenticatorActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticatorActivity_ViewBinding(AuthenticatorActivity target, View source) {
        this.target = target;

        View view;
        // findRequired* throws when the id is missing or the view has another type; the quoted
        // text names the field and method for that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.auth_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mId = Utils.findRequiredViewAsType(source, R.id.auth_id, "field 'mId'", EditText.class);
        // One lookup serves both the field and the watcher, so the view is cast separately
        // afterwards.
        view = Utils.findRequiredView(source, R.id.auth_password, "field 'mPw' and method 'onCautionTextChanged'");
        target.mPw = Utils.castView(view, R.id.auth_password, "field 'mPw'", EditText.class);
        // Kept together with the watcher so that unbind removes exactly this watcher.
        passwordView = view;
        passwordWatcher = new CautionTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(passwordWatcher);
        target.mCaution = Utils.findRequiredViewAsType(source, R.id.auth_caution, "field 'mCaution'", TextView.class);

        view = Utils.findRequiredView(source, R.id.auth_confirm, "method 'onConfirm'");
        confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.auth_find_id, "method 'onFind'");
        findIdView = view;
        view.setOnClickListener(new FindClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.auth_find_pw, "method 'onFind'");
        findPwView = view;
        view.setOnClickListener(new FindSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.auth_join, "method 'onFind'");
        joinView = view;
        view.setOnClickListener(new FindThirdClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticatorActivity target = this.target;
        // A second unbind fails rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mId = null;
        target.mPw = null;
        target.mCaution = null;

        ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
        // With the watcher removed and the click listeners cleared below, typing and clicks no
        // longer reach the activity, whose fields are now null.
        passwordWatcher = null;
        passwordView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        findIdView.setOnClickListener(null);
        findIdView = null;
        findPwView.setOnClickListener(null);
        findPwView = null;
        joinView.setOnClickListener(null);
        joinView = null;
    }
}
