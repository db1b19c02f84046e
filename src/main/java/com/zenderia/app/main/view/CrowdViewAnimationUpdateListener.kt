/*
 * Runs once per animation frame. It sets crowdView.animationTarget's height to the animator's Int
 * value. If the shared position is non-negative, it then scrolls the shared RecyclerView to that
 * position so the row stays in view.
 */
package com.zenderia.app.main.view

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.view.tool.setHeight
import kotlin.jvm.internal.Ref

internal class CrowdViewAnimationUpdateListener(
    private val crowdView: CrowdView,
    private val intRef: Ref.IntRef,
    private val objectRef: Ref.ObjectRef<RecyclerView?>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val i = it.animatedValue as Int

        crowdView.animationTarget.setHeight(i)

        val childAdapterPosition = intRef.element

        if (childAdapterPosition >= 0) {
            objectRef.element?.scrollToPosition(childAdapterPosition)
        }
    }
}
