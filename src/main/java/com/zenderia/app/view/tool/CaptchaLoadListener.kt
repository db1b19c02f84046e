/*
 * Forwards both of Glide's load callbacks unchanged to the captcha manager and returns its answer;
 * in Glide, a true return means the listener has handled the target itself and Glide leaves it
 * alone. The listener extension attaches such a listener to an ImageRequest through its
 * applyCustom hook.
 */
package com.zenderia.app.view.tool

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenderia.app.image.ImageRequest

/**
 * Hands the captcha image's load result to its manager: a failed load forgets the md5, so the next
 * refresh asks for a new image.
 */
internal class CaptchaLoadListener(private val manager: CaptchaCodeManager) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean =
        manager.onLoadFailed(e, model, target, isFirstResource)

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean =
        manager.onResourceReady(resource, model, target, dataSource, isFirstResource)
}

/** Ends the captcha image's request with its listener: the load starts here. */
internal fun <T> ImageRequest<T>.listener(listener: RequestListener<T>) =
    applyCustom<T> { it.listener(listener) }
