/*
 * Releases the ads a container holds before new content goes into it. attach handles each direct
 * child, and release descends through nested groups so that an ad host anywhere in the tree is
 * destroyed. The slot is emptied only after the whole walk.
 */
package com.zenderia.app.ad

import android.view.View
import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.wv.AdHost
import java.lang.ref.WeakReference

/**
 * Keeps one ad in a slot: before an ad is put in the slot (or when the slot is emptied) the ads it
 * holds are released: the lifecycle each ad view carries under R.id.life_cycle is destroyed and the
 * views are taken out.
 */
object AdTracker {

    @JvmStatic
    fun attach(slot: ViewGroup?) {
        slot ?: return
        for (i in 0 until slot.childCount) {
            release(slot.getChildAt(i))
        }
        slot.removeAllViews()
    }

    private fun release(view: View) {
        ((view.getTag(R.id.life_cycle) as? WeakReference<*>)?.get() as? AdHost)?.onDestroy()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                release(view.getChildAt(i))
            }
        }
    }
}
