/*
 * Asks the reply writer to focus input on the given view, but only when visible is true.
 */
package com.zenderia.app.read

import android.view.View

class ReplyViewUpdateTask(private val writer: ReadReplyWriter, private val view: View, private val visible: Boolean) {

    fun run() {
        if (visible) {
            ReadReplyWriter.`access$onFocusInputText`(writer, view)
        }
    }
}
