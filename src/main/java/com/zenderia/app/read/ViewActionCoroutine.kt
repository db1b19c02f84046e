/*
 * Reads the captcha property of the given controller and returns Unit.
 */
package com.zenderia.app.read

import android.view.View

internal fun viewAction(controller: ReadReplyWriter, view: View?) {
    controller.captcha
}
