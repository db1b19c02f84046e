// Stands in for Anko (org.jetbrains.anko.recyclerview.v7, anko-recyclerview-v7): the RecyclerView
// factory, on androidx. Anko is not served on Maven Central.
package org.jetbrains.anko.recyclerview.v7

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike Anko's, this _RecyclerView declares no lparams helpers.
 */
open class _RecyclerView(ctx: Context) : RecyclerView(ctx)

object `$$Anko$Factories$RecyclerviewV7ViewGroup` {
    val RECYCLER_VIEW = { ctx: Context -> _RecyclerView(ctx) }
}
