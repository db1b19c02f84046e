/*
 * Forwards a coroutine view callback to the fragment's onOptionsItemSelected, passing the menu
 * item captured at construction rather than anything from the view.
 */
package com.zenderia.app.gif

import android.view.MenuItem
import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class OptionsMenuSelectLambda(val fragment: GifVideoSeekFragment, val item: MenuItem) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        fragment.onOptionsItemSelected(item)
    }
}
