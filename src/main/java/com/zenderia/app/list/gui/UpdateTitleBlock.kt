/*
 * A suspend block that forwards to PostListTitleUpdater.updateTitle with the updater, activity and
 * post type it was built with. The completion argument is not used.
 */
package com.zenderia.app.list.gui

import com.zenderia.app.list.PostListActivity
import com.zenderia.app.type.PostType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine of PostListTitleUpdater.refresh: sets the title of the list's type on the main thread.
 */
internal class UpdateTitleBlock(
    private val updater: PostListTitleUpdater,
    private val activity: PostListActivity,
    private val postType: PostType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs in whatever context launched it. The block itself switches no thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        PostListTitleUpdater.updateTitle(updater, activity, postType)
    }
}
