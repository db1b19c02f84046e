/*
 * Applies each animated value of a ValueAnimator as a FrameLayout's height; the animator must
 * produce Int values, or the cast throws.
 */
package com.zenderia.app.recent

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.zenderia.app.view.tool.setHeight

internal class LayoutUpdateListener(
    private val layout: FrameLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        layout.setHeight(value)
    }
}
