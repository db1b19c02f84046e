/*
 * Calls the writer's guest-input focus handler only when visible is true.
 */
package com.zenderia.app.read

import android.view.View

internal fun hideView(controller: ReadReplyWriter, view: View, visible: Boolean) {
    if (visible) {
        ReadReplyWriter.`access$onFocusInputGuest`(controller, view)
    }
}
