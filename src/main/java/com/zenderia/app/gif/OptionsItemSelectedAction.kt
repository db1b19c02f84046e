/*
 * Routes a captured menu item to GifPreviewFragment.onOptionsItemSelected from a coroutine,
 * ignoring the scope and view arguments.
 */
package com.zenderia.app.gif

import android.view.MenuItem
import android.view.View
import kotlinx.coroutines.CoroutineScope

class OptionsItemSelectedAction(
    private val owner: GifPreviewFragment,
    private val item: MenuItem
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
        view: View?,
    ) {
        owner.onOptionsItemSelected(item)
    }
}
