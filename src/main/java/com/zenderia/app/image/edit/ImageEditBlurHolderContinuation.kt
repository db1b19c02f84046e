/*
 * Runs the blur holder's click handling when its view is launched.
 */
package com.zenderia.app.image.edit

import android.view.View

internal suspend fun ImageEditBlurHolder.onBlurViewLaunched(view: View) {
    onViewClick()
}
