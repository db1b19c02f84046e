/*
 * Clears app caches in the background, then runs the completion callback on the main thread. Full
 * clearing deletes the cache directory and removes all PostTemp records from the default Realm,
 * but only if the deletion reports success. Partial clearing empties only Glide's memory and disk
 * caches. ClearCacheTask wraps this as a suspend lambda over a scope.
 */
package com.zenderia.app.setting

import android.content.Context
import com.zenderia.app.Application
import com.zenderia.app.realm.PostTemp
import com.zenderia.glide.GlideFacade
import io.realm.Realm
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearCacheTask(
    clearAllCache: Boolean, onClearCacheCompleted: () -> Unit
) {
    val context: Context = Application.getContext()

    if (clearAllCache) { // clear all cache
        if (CacheCleaner.`access$deleteRecursively`(CacheCleaner.instance, context.cacheDir)) {
            // use closes the Realm instance even when the query or transaction throws.
            Realm.getDefaultInstance().use { realm ->
                val results = realm.where(PostTemp::class.java).findAll()
                if (results.isNotEmpty()) {
                    // No write transaction is opened when there is nothing to delete.
                    realm.executeTransaction(RealmTransactionListener(results))
                }
            }
        }
    } else { // clear glide cache only
        clearDiskCache(context)
        GlideFacade.getGlide(context).clearDiskCache()
    }

    // This runs after either branch, including when deletion fails.
    withContext(Dispatchers.Main) {
        onClearCacheCompleted.invoke()
    }
}

/** The coroutine body CacheCleaner.clearCacheAsync launches: runs [clearCacheTask]. */
internal class ClearCacheTask(
    private val collectAll: Boolean, private val complete: () -> Unit, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearCacheTask(collectAll, complete)
}
