/*
 * Binds a row whose child containers each hold an image at index 0 and a text at index 1. It
 * gathers them into three lists that line up by index and gives every container the same click
 * listener.
 */
package com.zenderia.app.intro

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class IntroViewHolder(
    itemView: ViewGroup
) : BaseViewHolder(itemView) {

    val itemViews: List<View>
    val imageViews: List<ImageView>
    val textViews: List<TextView>

    init {
        val childCount = itemView.childCount
        val v = mutableListOf<View>()
        val i = mutableListOf<ImageView>()
        val t = mutableListOf<TextView>()
        // Each direct child must be a ViewGroup with an ImageView first and a TextView second; any
        // other layout throws ClassCastException while the holder is built.
        for (index in 0 until childCount) {
            val container = itemView.getChildAt(index) as ViewGroup
            // One shared listener serves every container, and it finds its item through the tag on
            // the view it receives.
            container.setOnClickListener(SuperIdeaClickListener)
            v.add(container)
            i.add(container.getChildAt(0) as ImageView)
            t.add(container.getChildAt(1) as TextView)
        }
        itemViews = v
        imageViews = i
        textViews = t
    }
}
