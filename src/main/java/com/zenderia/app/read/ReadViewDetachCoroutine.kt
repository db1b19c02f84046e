/*
 * Runs the reply writer's moduleVoice step, but only when a non-null view is passed.
 */
package com.zenderia.app.read

import android.view.View

class ReadViewDetachCoroutine(private val controller: ReadReplyWriter) {
    fun invoke(view: View?) {
        if (view != null) {
            ReadReplyWriter.`access$moduleVoice`(controller)
        }
    }
}
