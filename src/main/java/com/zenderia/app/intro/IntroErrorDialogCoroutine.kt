package com.zenderia.app.intro

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.perform.ConfirmDialogBuilder
import timber.log.Timber

private fun IntroFragment.introErrorDialog(error: Throwable?) {
    error?.let { Timber.w(it, "error: ") }
    // The error is logged even when hidden; the dialog appears only while the fragment is visible.
    if (!isVisible) return

    // A null error, or one without a message, gets the generic failure text.
    val message = error?.message ?: getString(R.string.intro_failed_unknown)
    (activity as AppCompatActivity).let {
        ConfirmDialogBuilder.with(it)
            .customize(DialogTextSetter(message))
            .positive(R.string.retry)
            .negative(R.string.close)
            .show()
            .filter(ActivityAliveFilter(this))
            .subscribe(ResultConsumer(this), ErrorConsumer(this))
            .let(this::saveDialogSubscription)
    }
}
