/*
 * Relays a compound button's new checked state to loadPreview on the fragment held by the outer
 * DisplayInfoCoroutine.
 */
package com.zenderia.app.gif

import android.widget.CompoundButton
import kotlinx.coroutines.CoroutineScope

class CheckedChangeHandler(private val outer: DisplayInfoCoroutine) {
    suspend fun createForCheckedChange(scope: CoroutineScope, view: CompoundButton?, checked: Boolean) {
        outer.fragment.loadPreview(checked)
    }

}
