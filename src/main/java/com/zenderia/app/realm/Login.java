/*
 * Finds the account logged in now by querying for the row with flagSimple set. getCurrentUser,
 * userId and name build on getActiveUser, each with a Realm opened only for that call.
 * updateUserFlags changes the saved accounts in one transaction run by
 * SaveListSettingsTransaction. inactiveAndRemove removes the AccountManager entry first; either
 * AccountManager callback then hands the outcome to RealmTransactionBlock, which holds the row and
 * the result callback. handleError and requestLogin lead the user to LoginActivity, and the static
 * methods at the end only forward to Companion.
 */
package com.zenderia.app.realm;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;

import com.zenderia.app.R;
import com.zenderia.app.auth.LoginActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;

/**
 * An account the user logged in with: the answer of Apis.login, kept in Realm under its login id
 * (its password stays in the AccountManager, under the same id and the package name as type).
 * Every row is a saved account. The one row with flagSimple is the account logged in now; each
 * login moves the mark to its own row (SaveListSettingsTransaction), a logout takes it off.
 * flagAuto and flagChoose are the account's own settings, which a new login of it keeps.
 */
public class Login extends RealmObject {
    /**
     * The constructor that takes a DefaultConstructorMarker only calls the private one, so null is
     * all it needs here.
     */
    public static final Login.Companion Companion = new Login.Companion(null);

    /**
     * As the primary key, the login id allows Realm at most one row per account.
     */
    @PrimaryKey
    @SerializedName("id")
    @Nullable
    private String id;
    /**
     * realId holds the server's user_id, a value separate from the login id kept in id.
     */
    @SerializedName("user_id")
    @Nullable
    private String realId;
    @SerializedName("name")
    @Nullable
    private String name;
    @SerializedName("adult")
    private int adult;
    @SerializedName("dormancy")
    @Nullable
    private String dormancy;
    private boolean flagAuto;
    private boolean flagChoose;
    /**
     * getActiveUser counts on at most one row having flagSimple set; if more did, findFirst would
     * return just one of them.
     */
    private boolean flagSimple;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /** The account logged in now, or null (also without a Realm, as a finishing screen has). */
        @Nullable
        @JvmStatic
        public final Login getActiveUser(@Nullable Realm realm) {
            // The field name in the query is a string, so renaming flagSimple breaks it only at
            // run time. findFirst gives null when no row is marked, as after a logout.
            return realm == null ? null : realm.where(Login.class).equalTo("flagSimple", true).findFirst();
        }

        /**
         * getActiveUser on this thread's Realm. The row stays readable while the calling screen
         * keeps its own Realm open, as every screen does.
         */
        @Nullable
        @JvmStatic
        public final Login getCurrentUser() {
            // try-with-resources closes this Realm when the method returns, and also when the
            // query throws.
            try (Realm realm = Realm.getDefaultInstance()) {
                return getActiveUser(realm);
            }
        }

        /** The login id of the account logged in now, or null. */
        @Nullable
        @JvmStatic
        public final String userId() {
            // Each call opens and closes a Realm through getCurrentUser, so calling userId and
            // name one after the other opens two.
            Login login = getCurrentUser();
            return login == null ? null : login.getId();
        }

        /** The nick of the account logged in now, or null. */
        @Nullable
        @JvmStatic
        public final String name() {
            Login login = getCurrentUser();
            return login == null ? null : login.getName();
        }

        /**
         * Stores the login as the account logged in now, with its two settings. A null login is a
         * logout: no account is logged in now, and every saved one stays.
         */
        @JvmStatic
        public final void updateUserFlags(@Nullable Login login, boolean flagAuto, boolean flagChoose) {
            try (Realm realm = Realm.getDefaultInstance()) {
                // executeTransaction commits the whole change or, on an exception, cancels all of
                // it.
                realm.executeTransaction(new SaveListSettingsTransaction(login, flagAuto, flagChoose));
            }
        }

        /**
         * Logs the account out and forgets it: its AccountManager entry is removed, then its row.
         * The result is true only when both went.
         */
        @JvmStatic
        public final void inactiveAndRemove(@NotNull Activity activity, @NotNull Login login, @NotNull Function1<? super Boolean, Unit> result) {
            AccountManager manager = AccountManager.get(activity);
            // The account is found by the login id as its name and the package name as its type,
            // the same pair its password is stored under.
            Account account = new Account(login.getId(), activity.getPackageName());
            RealmTransactionBlock remove = new RealmTransactionBlock(login, result);
            // removeAccount with an Activity, which answers with a Bundle, exists from API 22.
            // Older systems use the form that answers with a boolean, so two callback adapters
            // feed the same RealmTransactionBlock. The null handler runs the callback on the main
            // thread.
            if (Build.VERSION.SDK_INT >= 22) {
                manager.removeAccount(account, activity, new BundleResultCallback(remove), null);
            } else {
                manager.removeAccount(account, new BooleanResultCallback(remove), null);
            }
        }

        /**
         * A request the server refused for want of a login: asks to log in, then opens the login
         * screen and closes this one. When the refusal names a web page instead, asks to open it.
         * The gallery and post of the screen are the callers' context; the login needs neither.
         */
        @NotNull
        @JvmStatic
        public final Subscription handleError(@NotNull AppCompatActivity activity, @NotNull Throwable error, @Nullable String galleryId, int postNo) {
            String message = error.getMessage();
            if (message != null && (message.startsWith("http://") || message.startsWith("https://"))) {
                return ConfirmDialogBuilder.with(activity).customize(new MessageSetter(message))
                        .positive(android.R.string.ok).negative(android.R.string.cancel)
                        .show().subscribe(new OpenUrlAndFinish(activity, message));
            }
            return ConfirmDialogBuilder.with(activity).customize(new TitleResSetter(R.string.login))
                    .customize(new MessageSetter(activity.getString(R.string.login_needed)))
                    .positive(R.string.login).negative(android.R.string.cancel)
                    .show().subscribe(new LoginRedirect(activity));
        }

        /**
         * Opens the login screen from a fragment, whose onActivityResult gets the request code.
         * The gallery and post of the screen are the callers' context; the login needs neither.
         */
        @JvmStatic
        public final void requestLogin(@NotNull Fragment fragment, int requestCode, @Nullable String galleryId, int postNo) {
            Activity activity = fragment.getActivity();
            // getActivity is null when the fragment is not attached; then no screen opens, and
            // onActivityResult never receives requestCode.
            if (activity != null) {
                fragment.startActivityForResult(LoginActivity.createIntent(activity, false), requestCode);
            }
        }
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public String getRealId() {
        return this.realId;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    /** 1 for an account verified as adult. */
    public int getAdult() {
        return this.adult;
    }

    /** "1" or "true" (any case) for a dormant account. */
    @Nullable
    public String isDormancy() {
        return this.dormancy;
    }

    public void setDormancy(@Nullable String dormancy) {
        this.dormancy = dormancy;
    }

    public boolean getFlagAuto() {
        return this.flagAuto;
    }

    public void setFlagAuto(boolean flagAuto) {
        this.flagAuto = flagAuto;
    }

    public boolean getFlagChoose() {
        return this.flagChoose;
    }

    public void setFlagChoose(boolean flagChoose) {
        this.flagChoose = flagChoose;
    }

    public boolean isFlagSimple() {
        return this.flagSimple;
    }

    public void setFlagSimple(boolean flagSimple) {
        this.flagSimple = flagSimple;
    }

    /**
     * The static methods from here on only forward to Companion, so Java callers can write
     * Login.userId() without naming Companion.
     */
    @Nullable
    @JvmStatic
    public static final Login getActiveUser(@Nullable Realm realm) {
        return Companion.getActiveUser(realm);
    }

    @Nullable
    @JvmStatic
    public static final Login getCurrentUser() {
        return Companion.getCurrentUser();
    }

    @Nullable
    @JvmStatic
    public static final String userId() {
        return Companion.userId();
    }

    @Nullable
    @JvmStatic
    public static final String name() {
        return Companion.name();
    }

    @JvmStatic
    public static final void updateUserFlags(@Nullable Login login, boolean flagAuto, boolean flagChoose) {
        Companion.updateUserFlags(login, flagAuto, flagChoose);
    }

    @JvmStatic
    public static final void inactiveAndRemove(@NotNull Activity activity, @NotNull Login login, @NotNull Function1<? super Boolean, Unit> result) {
        Companion.inactiveAndRemove(activity, login, result);
    }

    @NotNull
    @JvmStatic
    public static final Subscription handleError(@NotNull AppCompatActivity activity, @NotNull Throwable error, @Nullable String galleryId, int postNo) {
        return Companion.handleError(activity, error, galleryId, postNo);
    }

    @JvmStatic
    public static final void requestLogin(@NotNull Fragment fragment, int requestCode, @Nullable String galleryId, int postNo) {
        Companion.requestLogin(fragment, requestCode, galleryId, postNo);
    }
}
