/*
 * Empties Glide's in-memory cache on the main thread, where Glide requires that call.
 */
package com.zenderia.app.setting

import android.content.Context
import com.zenderia.glide.GlideFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearDiskCache(context: Context) = withContext(Dispatchers.Main) {
    GlideFacade.getGlide(context).clearMemory()
}
