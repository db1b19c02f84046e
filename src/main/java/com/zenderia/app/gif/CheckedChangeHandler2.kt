/*
 * Forwards a compound button's checked state to the owning GifPreviewFragment, which loads its
 * preview with that flag.
 */
package com.zenderia.app.gif

import android.widget.CompoundButton
import org.jetbrains.anko.AnkoContext
import kotlinx.coroutines.CoroutineScope

class CheckedChangeHandler2(
    private val ownerRef: AnkoContext<*>,
    private val fragment: GifPreviewFragmentUI
) {
    suspend fun createCheckedChange(coroutineScope: CoroutineScope, view: CompoundButton?, checked: Boolean) {
        (ownerRef.owner as GifPreviewFragment).loadPreview(checked)
    }
}
