/*
 * Works as an RxJava Func1 from a check text to an Observable of the notice dialog's result. The
 * fragment's activity must be an AppCompatActivity, since the dialog builder takes one.
 */
package com.zenderia.app.intro

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.perform.ConfirmDialogBuilder
import com.zenderia.app.util.SettingsStore
import com.zenderia.app.helper.text.StringUtils
import rx.functions.Func1
import rx.Observable

internal class LoginDialogMapper constructor(
    private val fragment: IntroFragment
) : Func1<String, Observable<Boolean>> {

    override fun call(text: String) = text.toLoginState()

    // Emits false without a dialog when the check passes; otherwise clears the login and shows the text.
    private fun String.toLoginState(): Observable<Boolean> {
        if (StringUtils.isBlank(this)) return Observable.just(false)

        // The login is cleared before the notice appears, so it stays cleared whichever way the
        // dialog ends.
        SettingsStore.clearLogin()

        return (fragment.activity as AppCompatActivity).let {
            ConfirmDialogBuilder.with(it)
                .customize(NoticeDialogSetup(this))
                .positive(android.R.string.ok)
                .show()
        }
    }
}
