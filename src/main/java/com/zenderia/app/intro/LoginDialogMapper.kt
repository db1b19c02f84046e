package com.zenderia.app.intro

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.perform.ConfirmDialogBuilder
import com.zenderia.app.util.SettingsStore
import com.zenderia.app.helper.text.StringUtils
import j.d.A
import j.na

private class LoginDialogMapper constructor(
    private val fragment: IntroFragment
) : A<String, na<Boolean>> {

    override fun a(text: String) = text.toLoginState()

    // Emits false without a dialog when the check passes; otherwise clears the login and shows the text.
    private fun String.toLoginState(): na<Boolean> {
        if (StringUtils.isBlank(this)) return na.f(false)

        // Login is cleared before the dialog is built, so it stays cleared whatever the user taps.
        SettingsStore.clearLogin()

        // The fragment must be attached to an AppCompatActivity here, or the cast throws.
        return (fragment.activity as AppCompatActivity).let {
            ConfirmDialogBuilder.create(it)
                .setText(NoticeDialogSetup(this))
                .setPositiveButton(android.R.string.ok)
                .build()
        }
    }
}
