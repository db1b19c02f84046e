/*
 * Reads the active login from the host's Realm each time through current(), shows its id and nick
 * when there is one, and on logout clears the stored user flags and ends the host with RESULT_OK.
 * The views are bound for each view lifecycle and released in onDestroyView.
 */
package com.zenderia.app.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenderia.app.R;
import com.zenderia.app.realm.Login;

/**
 * The account logged in now: its id and nick, and the logout, which keeps the account saved for
 * the saved accounts' one-tap login.
 * The host must be a LoginActivity.
 */
public final class LoginInfoFragment extends Fragment {

    @BindView(R.id.login_info_id)
    protected TextView mId;

    @BindView(R.id.login_info_name)
    protected TextView mName;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Null when nobody is logged in or the fragment is detached; the text views then keep
        // their layout text.
        Login login = current();
        if (login != null) {
            mId.setText(login.getId());
            mName.setText(login.getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.login_info_logout)
    void onLogout() {
        final LoginActivity activity = (LoginActivity) getActivity();
        Login login = current();
        // Does nothing when detached or already logged out, so a late tap cannot end the screen.
        if (activity == null || login == null) {
            return;
        }

        // Only the user flags change; the AccountManager entry is left as it is.
        Login.updateUserFlags(null, false, false);
        // Same result code and data as a login, so a caller cannot tell the two apart by the code
        // alone.
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }

    @Nullable
    private Login current() {
        LoginActivity activity = (LoginActivity) getActivity();
        // The cast throws ClassCastException when the host is any other activity.
        return activity == null ? null : Login.getActiveUser(activity.getRealm());
    }
}
