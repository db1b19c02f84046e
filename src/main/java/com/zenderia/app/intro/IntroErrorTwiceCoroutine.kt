package com.zenderia.app.intro

import com.crashlytics.android.Crashlytics
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope

private fun IntroFragment.introErrorTwice(error: Throwable) {
    // Logged locally and to Crashlytics before the activity closes.
    Timber.w(error)
    Crashlytics.logException(error)
    activity?.finish()
}

/** IntroFragment.handleFailure's coroutine: an error of the error dialog ends the app. */
internal fun FailureAction(fragment: IntroFragment, error: Throwable): suspend CoroutineScope.() -> Unit = {
    fragment.introErrorTwice(error)
}
