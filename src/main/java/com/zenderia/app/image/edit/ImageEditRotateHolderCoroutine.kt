/*
 * Forwards a rotate-holder click to handleClick, ignoring the view.
 */
package com.zenderia.app.image.edit

import android.view.View

@Suppress("UNUSED_PARAMETER")
internal suspend fun ImageEditRotateHolder.imageEditRotateHolder(view: View?) {
    handleClick()
}
