package com.zenderia.app.setting

import android.view.View

/**
 * Passes the possibly null view unchanged to onSettingClicked.
 */
internal fun ImageSizeActivity.handleSettingView(view: View?) {
    this.onSettingClicked(view)
}
