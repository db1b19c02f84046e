/*
 * Small View extensions: the size setters change the current layout params and assign them back,
 * which makes the view lay out again; applyMinHeight sets the minimum height directly.
 */
@file:JvmName("RecyclerViewUtils")

package com.zenderia.app.view.tool

import android.view.View

// Sizes a view in place through its layout params (none before it is added to a parent).

fun View.setHeight(height: Int) {
    layoutParams?.let {
        it.height = height
        layoutParams = it
    }
}

fun View.setWidth(width: Int) {
    layoutParams?.let {
        it.width = width
        layoutParams = it
    }
}

fun View.applyMinHeight(minHeight: Int) {
    minimumHeight = minHeight
}
