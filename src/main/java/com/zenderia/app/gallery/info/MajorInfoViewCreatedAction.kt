/*
 * Ignores the view and forwards to the fragment's callOnClickEntrust.
 */
package com.zenderia.app.gallery.info

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class MajorInfoViewCreatedAction(private val fragment: MajorInfoFragment) {
    suspend operator fun CoroutineScope.invoke(view: View?) {
        fragment.callOnClickEntrust()
    }
}
