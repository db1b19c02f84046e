package com.zenderia.app.manager

import com.zenderia.app.util.ToastUtils

/**
 * Emits a user-facing error message and closes the hosted activity.
 */
class ErrorLoadWebCoroutine(
    private val activity: MinorExtActivity,
    private val error: Throwable,
) {

    /**
     * Shows the error and finishes the activity.
     */
    @Suppress("unused")
    fun invokeSuspend() {
        // The message may be null; it is shown while the activity is still a valid context, before
        // finish().
        ToastUtils.showToast(activity, error.message)
        activity.finish()
    }

}
