/*
 * Ignores the given view and asks the reply writer to close its modules.
 */
package com.zenderia.app.read

import android.view.View

class ReadReleaseCoroutine(private val controller: ReadReplyWriter) {
    fun invoke(view: View?) {
        controller.closeModules()
    }
}
