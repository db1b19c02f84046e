/*
 * Passes a clicked option row, which may be null, to ImageSizeActivity's selectSetting accessor.
 * ImageSizeViewHandler adapts this extension into a suspend lambda taking a scope and a view.
 */
package com.zenderia.app.setting

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal fun ImageSizeActivity.handleSettingView(view: View?) {
    ImageSizeActivity.`access$selectSetting`(this, view)
}

/** The click handler ImageSizeActivity gives each option row: runs [handleSettingView]. */
internal class ImageSizeViewHandler(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val activity: ImageSizeActivity
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) = activity.handleSettingView(view)
}
