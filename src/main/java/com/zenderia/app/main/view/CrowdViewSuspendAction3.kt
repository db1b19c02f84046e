/*
 * Suspend action that ignores its scope and view and calls crowdView.refresh().
 */
package com.zenderia.app.main.view

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class CrowdViewSuspendAction3(private val crowdView: CrowdView) {

    suspend operator fun invoke(coroutineScope: CoroutineScope, clickView: View?) {
        crowdView.refresh()
    }
}
