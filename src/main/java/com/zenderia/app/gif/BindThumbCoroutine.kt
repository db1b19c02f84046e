/*
 * Loads a thumbnail into the image view: the file at path when one is given, otherwise a fixed
 * placeholder drawable.
 */
package com.zenderia.app.gif

import android.widget.ImageView
import com.zenderia.app.R
import com.zenderia.app.image.load
import com.zenderia.app.image.loadResource

class BindThumbCoroutine(
    private val imageView: ImageView,
    private val path: String?
) {

    suspend fun invokeSuspend() {
        if (path != null) {
            imageView.load(path).applyIcon().apply()
        } else {
            imageView.loadResource(R.drawable.not_import_img).apply()
        }
    }
}
