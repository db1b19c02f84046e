/*
 * Ends the intro when the dialog result is true; false or null finishes the host activity instead.
 */
package com.zenderia.app.intro

import kotlinx.coroutines.CoroutineScope

private fun IntroFragment.introFinish(finish: Boolean?) {
    if (finish == true)
        finishIntro()
    else
        activity?.finish()
}

/** IntroFragment.handleResult's coroutine. */
internal fun ResultAction(fragment: IntroFragment, finish: Boolean?): suspend CoroutineScope.() -> Unit = {
    fragment.introFinish(finish)
}
