package com.zenderia.app.intro

import com.crashlytics.android.Crashlytics
import k.a.c_2

private fun IntroFragment.introErrorTwice(error: Throwable) {
    // Logged locally and to Crashlytics before the activity closes.
    c_2.e(error)
    Crashlytics.logException(error)
    activity?.finish()
}
