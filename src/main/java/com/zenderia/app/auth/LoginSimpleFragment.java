/*
 * Shows the saved login accounts stored in Realm as a list, and lets the user log in with one,
 * delete one, or open the full login form. onViewCreated builds the adapter, starts an async Realm
 * query and registers a change listener. onAccountsChanged then refreshes the list and switches to
 * the form when the last account disappears. Row clicks go to handleItemClick, which picks the
 * form, deleteAccount or loginAccount from the row type and the clicked child's id. loginAccount
 * reads the stored password from AccountManager and logs in through Apis, finishing the activity
 * with RESULT_OK on success.
 */
package com.zenderia.app.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.Login;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.ErrorMatcher;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

import kotlin.Unit;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import kr.bhbfhfb.designcompat.DesignCompat;

public final class LoginSimpleFragment extends Fragment {

    @BindView(R.id.login_simple_recycler)
    protected RecyclerView mRecycler;

    private RealmResults<Login> accounts;
    private LoginSimpleAdapter adapter;
    /**
     * Item count seen at the previous change notification. It starts at 0, so the first
     * notification can never trigger the form switch.
     */
    private int lastItemCount;
    /**
     * Kept in a field so that the same listener instance registered in onViewCreated is the one
     * dropped in onDestroyView.
     */
    private RealmChangeListener<RealmResults<Login>> changeListener = this::onAccountsChanged;

    /**
     * Consumes every click. The input row calls showLoginForm(true). On an account row, a click on
     * the delete area deletes that account, and any other click logs in with it.
     */
    private boolean handleItemClick(View view, int position) {
        if (adapter.getItemViewType(position) != LoginSimpleAdapter.TYPE_ACCOUNT) {
            LoginActivity activity = (LoginActivity) getActivity();

            if (activity != null) {
                activity.showLoginForm(true);
            }
        } else if (view.getId() == R.id.login_simple_account_delete_wrap) {
            deleteAccount(position);
        } else {
            loginAccount(position);
        }

        return true;
    }

    /**
     * Asks for confirmation before removing the saved account. The dialog result is filtered with
     * BooleanPassthrough, so only a positive answer reaches the subscriber.
     */
    private void deleteAccount(final int position) {
        final LoginActivity activity = (LoginActivity) getActivity();

        if (activity == null) {
            return;
        }

        ConfirmDialogBuilder
                .with(activity)
                .customize(b -> b.setMessage(R.string.alert_simple_account_delete))
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .filter(BooleanPassthrough.INSTANCE)
                .subscribe(aBoolean -> {
                    // The account is looked up by position when the user confirms, not when the
                    // dialog opened.
                    Login account = adapter.getItem(position);

                    Login.inactiveAndRemove(activity, account, result -> {
                        // Only a failed removal is reported to the user.
                        if (!result) {
                            ToastUtils.showToast(activity, R.string.failed_logout);
                        }

                        return Unit.INSTANCE;
                    });
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity == null) {
            return;
        }

        // The title is set only when the launching intent carries no "s" extra.
        if (!activity.getIntent().hasExtra("s")) {
            DesignCompat.setTitle(activity, R.string.login_simple);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_simple, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the listeners stops onAccountsChanged from touching this fragment's adapter
        // after the view is gone. The isValid check skips results whose Realm is already closed.
        if (accounts != null && accounts.isValid()) {
            accounts.removeAllChangeListeners();
            accounts = null;
        }

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        adapter = new LoginSimpleAdapter(view.getContext());

        mRecycler.setLayoutManager(new NonPredictiveLayoutManager());
        mRecycler.setAdapter(adapter);

        ViewHelpers.RecyclerViewHelpers.addItemSpacing(mRecycler, DisplayUtil.dpToPx(10));
        // Clicks on a row's child views arrive at handleItemClick with the view and the row
        // position.
        ViewHelpers.RecyclerViewHelpers.addOnHorizontalChildClickListener(mRecycler, this::handleItemClick);

        Context context = view.getContext();

        // Accounts are queried only when the host is a RealmActivity with a non-null Realm.
        // Otherwise the adapter gets null and shows just the input row.
        if (context instanceof RealmActivity) {
            Realm realm = ((RealmActivity) context).getRealm();

            if (realm != null) {
                // findAllAsync returns at once with results that are still empty. The listener
                // fires when the query completes and again on later changes to Login rows.
                accounts = realm.where(Login.class)
                                .findAllAsync();

                accounts.addChangeListener(changeListener);
            }

            adapter.setItems(accounts);
        }
    }

    /**
     * Logs in with the saved account at this position, using the password kept in AccountManager.
     */
    private void loginAccount(int position) {
        LoginActivity activity = (LoginActivity) getActivity();

        if (activity == null) {
            return;
        }

        // Bails out if the Realm object was deleted after the row was bound.
        final Login info = adapter.getItem(position);

        if (info == null || !info.isValid()) {
            return;
        }

        final boolean flagAuto = info.getFlagAuto();
        final boolean flagChoose = info.getFlagChoose();
        final String id = info.getId();

        AccountManager am = AccountManager.get(activity);
        // The password is read from the Android account whose name is the login id and whose type
        // is the app's package name.
        Account cautionAccount = new Account(id, activity.getPackageName());
        final String password = am.getPassword(cautionAccount);

        // With no stored password the saved entry can't be used, so it is removed. A successful
        // removal shows failed_account_select, and a failed one shows failed_refresh_login_info.
        if (StringUtils.isEmpty(password)) {
            Login.inactiveAndRemove(activity, info, result -> {
                if (result) {
                    ToastUtils.showToast(activity, getString(R.string.failed_account_select));
                } else {
                    ToastUtils.showToast(activity, R.string.failed_refresh_login_info);
                }

                return Unit.INSTANCE;
            });

        } else {
            // Runs the login with the stored credentials while the builder's progress dialog is
            // shown.
            ConfirmDialogBuilder.with(activity)
                    .progress(() ->
                            Apis.login(id, password, null, null)
                                .subscribe(t -> {
                                    // The dormancy flag may arrive as "1" or as "true" in any
                                    // case. Either value shows the dormancy message, and the flag
                                    // is cleared before the flags are saved.
                                    if("1".equals(t.isDormancy()) ||
                                       Boolean.valueOf(t.isDormancy())) {
                                        t.setDormancy(null);

                                        ToastUtils.showToast(activity, R.string.dormancy_is_true_msg);
                                    }

                                    // The auto and choose flags read from the old entry are
                                    // reapplied to the fresh login data. The launching intent is
                                    // then returned with RESULT_OK.
                                    Login.updateUserFlags(t, flagAuto, flagChoose);
                                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                                    activity.finish();
                                }, t -> {
                                    ConfirmDialogBuilder.with(activity).dismiss();

                                    // On a password mismatch the saved entry is removed. Any other
                                    // error shows its message as a toast.
                                    if (ErrorMatcher.isPasswordMismatch(t.getMessage())) {
                                        Login.inactiveAndRemove(activity, info, result -> {
                                            if (result) {
                                                ToastUtils.showToast(activity, R.string.failed_account_pw_mismatch_select);
                                            } else {
                                                ToastUtils.showToast(activity, R.string.failed_refresh_login_info);
                                            }

                                            return Unit.INSTANCE;
                                        });
                                    } else {
                                        ToastUtils.showToast(activity, t.getMessage());
                                    }
                                })
                    )
                    .show()
                    .subscribe();
        }
    }

    private void onAccountsChanged(RealmResults<Login> ignored) {
        LoginActivity activity = (LoginActivity) getActivity();

        // Skips updates once the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        adapter.notifyDataSetChanged();
        int itemCount = adapter.getItemCount();

        // Only the input row is left once the last saved account is gone
        if (lastItemCount > 1 && itemCount == 1) {
            activity.showLoginForm(false);
        }

        lastItemCount = itemCount;
    }

}
