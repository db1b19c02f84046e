/*
 * Runs the reply writer's moduleDccon step, but only when a non-null view is passed.
 */
package com.zenderia.app.read

import android.view.View

class ReadViewBindCoroutine(private val controller: ReadReplyWriter) {
    fun invoke(view: View?) {
        if (view != null) {
            ReadReplyWriter.`access$moduleDccon`(controller)
        }
    }
}
