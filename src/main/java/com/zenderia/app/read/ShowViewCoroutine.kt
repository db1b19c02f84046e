/*
 * Forwards to the writer's text-input focus handler only when visible is true.
 */
package com.zenderia.app.read

import android.view.View

internal fun showView(controller: ReadReplyWriter, view: View, visible: Boolean) {
    if (visible) {
        ReadReplyWriter.`access$onFocusInputText`(controller, view)
    }
}
