package com.zenderia.app.intro

private fun IntroFragment.introFinish(finish: Boolean?) {
    // Only an explicit true finishes the intro; false or null closes the activity.
    if (finish == true)
        finishIntro()
    else
        activity?.finish()
}
