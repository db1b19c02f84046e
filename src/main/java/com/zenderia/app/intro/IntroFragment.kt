/*
 * Runs the startup checks behind the intro progress screen, then hands control to
 * MainActivity.finishIntro. onStart calls checkApiVersion, which fetches remote config, then
 * installs the security provider, and startUpdateCheck then loads the app status through an Rx
 * chain. Java callbacks reach each next step through the companion object's static methods.
 * saveUpdateInfo, handleUpdateResult and checkLoginAccount decide between a forced update, a login
 * dialog and the main screen. The four Subscription fields and the performance trace live as long
 * as the view and end in onDestroyView.
 */
package com.zenderia.app.intro

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.MainActivity
import com.zenderia.app.R
import com.zenderia.app.realm.Login as UserAccount
import com.zenderia.app.base.BaseFragment
import com.zenderia.app.base.RealmActivity
import com.zenderia.app.perform.ConfirmDialogBuilder
import com.zenderia.app.model.AppStatus
import com.zenderia.app.util.SettingsStore
import com.zenderia.app.util.AppUtils
import com.zenderia.app.util.RemoteConfigHelper
import com.zenderia.app.util.DisposableUtils
import com.zenderia.app.util.AppPreferences
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.helper.text.StringUtils
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func1
import rx.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Fragment that drives the intro checks and shows only a progress bar while they run.
 */
class IntroFragment : BaseFragment<ProgressBarUi>() {
    /**
     * Set by startUpdateCheck to the chain that loads the app status.
     */
    private var checkDisposable: Subscription? = null
    /**
     * Set by saveUpdateInfo to the chain that handles the server version.
     */
    private var versionDisposable: Subscription? = null
    /**
     * Set by handleUpdateResult to the chain that shows the message and login dialog.
     */
    private var updateDisposable: Subscription? = null
    val ui: ProgressBarUi by lazy {
        ProgressBarUi()
    }
    /**
     * Fetched on the first check and reused when a retry calls checkApiVersion again; cleared with
     * the view.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Performance trace named "intro"; started in bindModel and stopped in onDestroyView.
     */
    private var trace: Trace? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code restarts the sequence, and it restarts at the update check rather
        // than at the config fetch.
        if (requestCode == 1023) {
            startUpdateCheck()
        }
    }

    override fun onDestroyView() {
        // Stops the trace before the subscriptions end, so the trace measures the time until the
        // view goes away.
        trace?.stop()
        trace = null
        remoteConfig = null
        DisposableUtils.unsubscribe(checkDisposable, versionDisposable, updateDisposable, apiDisposable)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs the check each time the fragment starts; the guard in checkApiVersion decides
        // whether anything new begins.
        checkApiVersion()
    }
    internal var apiDisposable: Subscription? = null

    override fun createView(
        ui: ProgressBarUi,
        context: Context,
        parent: ViewGroup?
    ): View? {
        return ui.createView(AnkoContext.create(context, this))
    }

    override fun bindModel(ui: ProgressBarUi) {
        trace = FirebasePerformance.getInstance().newTrace("intro")
        trace?.start()
    }

    override fun setupFragment(activity: Activity, ui: ProgressBarUi) {
    }

    internal fun installProvider() {
        val ctx = getContext()
            ?: return reportError(IllegalStateException("ctx not found."))
        ProviderInstaller.installIfNeededAsync(ctx, ProviderInstallCallback(this@IntroFragment))
    }

    internal fun checkApiVersion() {
        // Returns at once while isUnsubscribed reports false for the four subscriptions, so a
        // check that is still running is not started a second time.
        if (!DisposableUtils.isUnsubscribed(
                checkDisposable,
                versionDisposable,
                updateDisposable,
                apiDisposable
            )
        ) {
            return
        }
        val ctx = getActivity()
        if (ctx != null) {
            // The config is created only once; later calls reuse the stored instance.
            if (remoteConfig == null) {
                remoteConfig = RemoteConfigHelper.getRemoteConfig()
            }
            val config = remoteConfig
            if (config != null) {
                // When the fetch completes, TaskCompleteHandler moves on to the next step;
                // onConfigFetched leads to installProvider.
                RemoteConfigHelper.fetch(ctx, config, TaskCompleteHandler(this@IntroFragment, config))
            } else {
                // With no config or no activity, the fetch is skipped and the check goes straight
                // to the provider install.
                installProvider()
            }
        } else {
            installProvider()
        }
    }

    internal fun startUpdateCheck() {
        // Without a context, the error is reported on the main thread and no chain is built.
        getContext() ?: return reportError(IllegalStateException("ctx not found."))
        // Starts from the stored cookie-clear time, runs the two side steps in order, then maps to
        // an AppStatus stream handled by UpdateHandler or ErrorReporter.
        checkDisposable = Observable
            .just(SettingsStore.getCookieClearTime())
            .doOnNext(FirebaseInitializer.INSTANCE)
            .doOnNext(CookieCleaner.INSTANCE)
            .flatMap(AccountsMapper.INSTANCE as Func1<Long, Observable<AppStatus>>)
            .subscribe(ActionWrapper(UpdateHandler(this@IntroFragment)), ActionWrapper(ErrorReporter(this@IntroFragment)) as Action1<Throwable>)
    }

    internal fun checkLoginAccount() {
        // Assumes the host activity is a RealmActivity; any other host throws ClassCastException
        // here.
        val realmActivity = getActivity() as RealmActivity
        // With no active user there is nothing to verify, so the intro ends without a toast,
        // because a resource id of 0 shows none.
        val user = UserAccount.getActiveUser(realmActivity.realm) ?: return showMessage(0)
        val id = user.id
        // The user id is the account name and the package name is the account type used to look up
        // the stored password.
        val account = Account(id, realmActivity.packageName)
        val pws = AccountManager.get(realmActivity).getPassword(account)
        if (StringUtils.isEmpty(pws)) {
            // A missing or empty password deactivates and removes the stored user, and
            // LoginFailureNotifier gets the Boolean result.
            UserAccount.inactiveAndRemove(realmActivity, user, LoginFailureNotifier(this@IntroFragment) as (Boolean) -> Unit)
        } else {
            showMessage(0)
        }
    }

    internal fun reportError(error: Throwable) {
        // Every error is handled on the main dispatcher; unlike handleFailure, no Job is returned.
        GlobalScope.launch(Dispatchers.Main, block = ReportErrorAction(this@IntroFragment, error))
    }

    internal fun handleFailure(error: Throwable): Job {
        return GlobalScope.launch(Dispatchers.Main, block = FailureAction(this@IntroFragment, error))
    }

    internal fun handleResult(result: Boolean?): Job {
        return GlobalScope.launch(Dispatchers.Main, block = ResultAction(this@IntroFragment, result))
    }

    internal fun showMessage(@StringRes resId: Int, vararg args: Any) {
        // A resource id of 0 means that no toast is shown; the intro still finishes either way.
        if (resId != 0) {
            ToastUtils.showToast(getActivity(),
                if (args.isNotEmpty()) getString(resId, *args) else getString(resId)
            )
        }
        (getActivity() as MainActivity).finishIntro()
    }

    internal fun showUpdateDialog(message: String?): Observable<Boolean> {
        return ConfirmDialogBuilder.with(getActivity() as AppCompatActivity).customize(UpdateDialogBuilder(message))
            .positive(R.string.alert_update_positive).negative(R.string.alert_update_negative).show()
    }

    /**
     * Returns true only when the server version is above the built-in "3.3.4" and that version has
     * not been ignored within the last day; blank or null input returns false.
     */
    internal fun isVersionOutdated(currentVersion: String?): Boolean {
        val current = currentVersion?.trim()?.takeIf {
            it.isNotEmpty()
        } ?: return false
        // major * 10000 + minor * 100 + patch
        val serverVersion = current.split(
            '.'
        ).map {
            it.toInt()
        }.let {
            // A version with fewer than three parts throws IndexOutOfBoundsException, and a part
            // that is not a number throws NumberFormatException; for example "3.4.0" becomes
            // 3*10000 + 4*100 + 0 = 30400.
            it[0] * 10_000 + it[1] * 100 + it[2]
        }
        val packageVersion = "3.3.4".split(
            '.'
        ).map {
            it.toInt()
        }.let {
            // "3.3.4" gives 30304, so against "3.4.0" the check continues because 30304 < 30400.
            it[0] * 10_000 + it[1] * 100 + it[2]
        }
        if (packageVersion >= serverVersion) return false
        val ignoreVersion = AppPreferences.INSTANCE.updateVersionIgnoreCase?.trim()
        // The stored ignore time counts only when the ignored version matches exactly; otherwise 0
        // makes the elapsed time huge, so the result is true.
        val ignoreTime = if (ignoreVersion == current) AppPreferences.INSTANCE.updateVersionIgnoreMs else 0L
        return Math.abs(System.currentTimeMillis() - ignoreTime) > TimeUnit.DAYS.toMillis(1L)
    }

    internal fun saveUpdateInfo(status: AppStatus) {
        // The server version is saved before the chain runs, whatever the chain later decides.
        AppPreferences.INSTANCE.serverAppVersion = status.version
        versionDisposable = Observable
            .just(status)
            .map(ConfigFilter<AppStatus, Boolean>(this@IntroFragment, status))
            .flatMap(SessionMapper.INSTANCE as Func1<Boolean, Observable<String>>)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(ProcessMapper<String, Observable<Boolean>>(this@IntroFragment, status) as Func1<String, Observable<Boolean>>)
            .observeOn(Schedulers.io())
            .subscribe(ProcessAction<Boolean>(this@IntroFragment, status), ActionWrapper(ErrorHandler(this@IntroFragment)) as Action1<Throwable>)
    }

    internal fun handleUpdateResult(result: Boolean, status: AppStatus) {
        // True closes the whole app and then this activity; false goes on to the message and login
        // dialog chain.
        if (result) {
            AppUtils.finishApp()
            getActivity()?.finish()
        } else {
            updateDisposable = Observable
                .defer(MessageCallable(status)).observeOn(AndroidSchedulers.mainThread())
                .flatMap(LoginDialogMapper(this@IntroFragment))
                .subscribe(SuccessConsumer<Boolean>(this@IntroFragment), FailureHandler<Throwable>(this@IntroFragment))
        }
    }

    override fun getModel(): ProgressBarUi = ui

    /** The error dialog's subscription, ended with the view. */
    internal fun saveDialogSubscription(subscription: Subscription) {
        apiDisposable = subscription
    }

    internal fun finishIntro() {
        (getActivity() as MainActivity).finishIntro()
    }

    /** The steps of the intro as its Java callbacks call them. */
    companion object {
        /**
         * Each static helper only forwards to the instance method, so that Java callbacks can
         * continue the sequence.
         */
        @JvmStatic
        fun onConfigFetched(fragment: IntroFragment) = fragment.installProvider()

        @JvmStatic
        fun onProviderChecked(fragment: IntroFragment) = fragment.startUpdateCheck()

        @JvmStatic
        fun saveUpdateInfo(fragment: IntroFragment, status: AppStatus) = fragment.saveUpdateInfo(status)

        @JvmStatic
        fun isUpdateAvailable(fragment: IntroFragment, version: String?) = fragment.isVersionOutdated(version)

        @JvmStatic
        fun showUpdateDialog(fragment: IntroFragment, message: String?) = fragment.showUpdateDialog(message)

        @JvmStatic
        fun handleUpdateResult(fragment: IntroFragment, result: Boolean, status: AppStatus) =
            fragment.handleUpdateResult(result, status)

        /** After the notice: the stored login, then the main screen. */
        @JvmStatic
        fun onCheckCompleted(fragment: IntroFragment) = fragment.checkLoginAccount()

        /**
         * A null error is replaced by an empty IllegalStateException so that reportError always
         * gets a Throwable.
         */
        @JvmStatic
        fun onCheckFailed(fragment: IntroFragment, error: Throwable?) = fragment.reportError(error ?: IllegalStateException())

        @JvmStatic
        fun reportError(fragment: IntroFragment, error: Throwable?) = fragment.reportError(error ?: IllegalStateException())

        @JvmStatic
        fun showMessage(fragment: IntroFragment, resId: Int, args: Array<Any>) = fragment.showMessage(resId, *args)

        /** The error dialog: retry runs the check again from the start, close ends the intro. */
        @JvmStatic
        fun onDialogResult(fragment: IntroFragment, retry: Boolean?) {
            // Ends the dialog subscription first, since checkApiVersion includes apiDisposable in
            // its guard, and a retry would otherwise stop there.
            fragment.apiDisposable?.unsubscribe()
            // Null is treated the same as false, so a dialog dismissed without a choice ends
            // through handleResult.
            if (retry == true) fragment.checkApiVersion() else fragment.handleResult(false)
        }

        @JvmStatic
        fun onDialogError(fragment: IntroFragment, error: Throwable) = fragment.handleFailure(error)
    }
}
