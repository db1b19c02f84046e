/*
 * Only turns on the activity's progress indicator; nothing else happens here.
 */
package com.zenderia.app.image.edit

internal suspend fun ImageEditActivity.onCompleteEverythingShow() {
    setProgressVisible(true)
}
