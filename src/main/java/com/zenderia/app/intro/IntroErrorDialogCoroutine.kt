/*
 * Shows a retry-or-close dialog for an intro failure, run through the coroutine that
 * ReportErrorAction builds. The dialog's Boolean result passes an activity-alive filter into
 * result and error consumers, each holding its own IntroErrorDialogCoroutine around the fragment,
 * and the subscription goes to saveDialogSubscription.
 */
package com.zenderia.app.intro

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.perform.ConfirmDialogBuilder
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import rx.functions.Func1

private fun IntroFragment.introErrorDialog(error: Throwable?) {
    error?.let { Timber.w(it, "error: ") }
    // The error is logged even when the fragment is hidden; only the dialog is skipped.
    if (!isVisible) return

    // A null error, or one without a message, falls back to the generic failure string.
    val message = error?.message ?: getString(R.string.intro_failed_unknown)
    (activity as AppCompatActivity).let {
        ConfirmDialogBuilder.with(it)
            .customize(DialogTextSetter(message))
            .positive(R.string.retry)
            .negative(R.string.close)
            .show()
            .filter(ActivityAliveFilter<Boolean, Boolean>(IntroErrorDialogCoroutine(this)) as Func1<Boolean, Boolean>)
            .subscribe(ResultConsumer<Boolean>(IntroErrorDialogCoroutine(this)), ErrorConsumer<Throwable>(IntroErrorDialogCoroutine(this)))
            .let(this::saveDialogSubscription)
    }
}

/** What the error dialog's consumers reach the fragment through. */
internal class IntroErrorDialogCoroutine(@JvmField val fragment: IntroFragment)

/** IntroFragment.reportError's coroutine: the retry-or-close dialog. */
internal fun ReportErrorAction(fragment: IntroFragment, error: Throwable): suspend CoroutineScope.() -> Unit = {
    fragment.introErrorDialog(error)
}
