/*
 * Shows a short toast with the exception's message, falling back to the image-make failure string
 * when that message is null, and returns the shown toast.
 */
package com.zenderia.app.gif

import android.widget.Toast
import com.zenderia.app.R

internal class ShowMakeFailToastCoroutine(private val fragment: GifVideoSeekFragment) {
    fun run(ex: Exception): Toast {
        var msg = ex.message
        if (msg == null) {
            msg = fragment.getString(R.string.gif_make_img_fail)
        }
        val toast = Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT)
        toast.show()
        return toast
    }
}
