package com.zenderia.app.intro

import com.crashlytics.android.Crashlytics
import timber.log.Timber

private fun IntroFragment.introErrorTwice(error: Throwable) {
    // Logged locally and to Crashlytics before the activity closes.
    Timber.w(error)
    Crashlytics.logException(error)
    activity?.finish()
}
