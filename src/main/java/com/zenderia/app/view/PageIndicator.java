/*
 * Row of dots, one per page, where the dot of the current page gets the selected background and
 * plays the selected animation. setCurrentPage(page, pagesNumber) rebuilds all dots when the count
 * changes, then moves the selection from the previous page's dot to the new one. One selected
 * Animator and one unselected Animator are shared by all dots and retargeted on each change, so
 * any running animator is ended first. Setup reads sizes and resources from XML, loads the
 * animators, then selects page 0 of 0, which leaves no dots; in the layout editor all of this is
 * skipped.
 */
package com.zenderia.app.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.zenderia.app.R;
import com.zenderia.app.util.DisplayUtil;

public class PageIndicator extends LinearLayout {
    private static final int DEFAULT_SPACING = 5;
    private int margin;
    private int dotWidth;
    private int dotHeight;
    private int selectedAnimRes;
    private int unselectedAnimRes;
    private int selectedBackgroundRes;
    private int unselectedBackgroundRes;
    /**
     * Index of the selected dot. It is stored even when it lies past the last dot.
     */
    private int currentPosition;
    private Animator selectedAnimator;
    private Animator unselectedAnimator;
    private int count;

    public PageIndicator(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * With null attributes nothing is read; the animators get their defaults and every other field keeps its default of 0.
     */
    private void readAttributes(Context context, AttributeSet attributes) {
        if (attributes != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributes, R.styleable.PageIndicator);
            int standardDotSize = DisplayUtil.dpToPx(5);
            // Dot width, dot height and the margin each fall back to 5dp when the attribute is
            // absent.
            this.dotWidth = typedArray.getDimensionPixelSize(6, standardDotSize);
            this.dotHeight = typedArray.getDimensionPixelSize(4, standardDotSize);
            this.margin = typedArray.getDimensionPixelSize(5, standardDotSize);
            this.selectedAnimRes = typedArray.getResourceId(1, R.animator.scale_with_alpha);
            this.unselectedAnimRes = typedArray.getResourceId(0, R.animator.scale_with_alpha);
            // Backgrounds default to 0, which leaves the dots without a background.
            this.selectedBackgroundRes = typedArray.getResourceId(3, 0);
            this.unselectedBackgroundRes = typedArray.getResourceId(2, 0);
            typedArray.recycle();
        } else {
            this.selectedAnimRes = R.animator.scale_with_alpha;
            this.unselectedAnimRes = R.animator.scale_with_alpha;
        }
    }

    private void initView(Context context, AttributeSet attributes) {
        if (!isInEditMode()) {
            setGravity(17);
            setOrientation(0);
            readAttributes(context, attributes);
            loadAnimators(context);
            setCurrentPage(0, 0);
        }
    }

    public PageIndicator(Context context, AttributeSet attributes) {
        super(context, attributes);
        initView(context, attributes);
    }

    private void rebuildDots() {
        removeAllViews();
        if (this.count > 0) {
            for (int i = 0; i < this.count; i++) {
                if (this.currentPosition == i) {
                    addDot(this.selectedBackgroundRes, this.selectedAnimator);
                } else {
                    addDot(this.unselectedBackgroundRes, this.unselectedAnimator);
                }
            }
        }
    }

    private void loadAnimators(Context context) {
        this.selectedAnimator = AnimatorInflater.loadAnimator(context, this.selectedAnimRes);
        this.unselectedAnimator = AnimatorInflater.loadAnimator(context, this.unselectedAnimRes);
        // When the default animator serves both states, reversing the unselected one makes it undo
        // the select animation: progress 0.25 maps to 0.75.
        if (this.unselectedAnimRes == R.animator.scale_with_alpha) {
            this.unselectedAnimator.setInterpolator(new ReverseInterpolator());
        }
    }

    public void setCurrentPage(int page, int pagesNumber) {
        View newSelectedDot;
        // Ending the shared animators first puts the previously animated dots into their final
        // state before the animators are retargeted.
        if (this.selectedAnimator.isRunning()) {
            this.selectedAnimator.end();
        }
        if (this.unselectedAnimator.isRunning()) {
            this.unselectedAnimator.end();
        }
        int oldPage = this.currentPosition;
        this.currentPosition = page;

        // rebuildDots already reads the new currentPosition, so after a rebuild the new dot
        // carries the selected background.
        if (this.count != pagesNumber) {
            this.count = pagesNumber;
            rebuildDots();
        }

        // getChildAt returns null for an index outside the dots, so an out-of-range page skips
        // that step. Example: moving from page 1 to page 2 with 3 dots unselects dot 1 and selects
        // dot 2. If the page is unchanged, the same dot is unselected and then selected again.
        View unselectedDot = getChildAt(oldPage);
        if (unselectedDot != null) {
            unselectedDot.setBackgroundResource(this.unselectedBackgroundRes);
            this.unselectedAnimator.setTarget(unselectedDot);
            this.unselectedAnimator.start();
        }

        newSelectedDot = getChildAt(page);
        if (newSelectedDot != null) {
            newSelectedDot.setBackgroundResource(this.selectedBackgroundRes);
            this.selectedAnimator.setTarget(newSelectedDot);
            this.selectedAnimator.start();
        }
    }

    private void addDot(@DrawableRes int backgroundDrawableId, Animator animator) {
        if (animator.isRunning()) {
            animator.end();
        }
        View dot = new View(getContext());
        dot.setBackgroundResource(backgroundDrawableId);
        // The margin is set on both sides, so the gap between two dots is twice the margin.
        addView(dot, this.dotWidth, this.dotHeight);
        LayoutParams layoutParams = (LayoutParams) dot.getLayoutParams();
        layoutParams.rightMargin = this.margin;
        layoutParams.leftMargin = this.margin;
        dot.setLayoutParams(layoutParams);
        animator.setTarget(dot);
        // Calling end() after setTarget jumps the new dot straight to the animator's final state
        // without playing the animation.
        animator.end();
    }

    public static final class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // Maps progress 0 to 1 and 1 to 0, which runs an animation backwards.
            return Math.abs(1.0F - input);
        }

        private ReverseInterpolator() {}
    }
}
