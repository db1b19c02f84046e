/*
 * Every click on the refresh button asks the captcha manager for a fresh image, passing true.
 */
package com.zenderia.app.view.tool

import android.view.View

/** The captcha's refresh button: a new code image, even when one is shown. */
internal class RefreshClickListener(private val manager: CaptchaCodeManager) : View.OnClickListener {

    override fun onClick(v: View?) {
        manager.refreshCodeImage(true)
    }
}
