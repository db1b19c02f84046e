/*
 * Fast-scroll view provider that shows only a bubble. The handle is a hidden zero-size view, and
 * the bubble is an inflated layout whose first two icons are theme-tinted. Grabbing and releasing
 * the handle drive an AnimatedScrollListener, whose AnimatorPair plays the grab and release
 * animators on the bubble container. The bubble itself has no text view and no behavior, so its
 * animation comes only through the handle behavior, and the container field links
 * provideBubbleView to provideHandleBehavior.
 */
package com.zenderia.app.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.AnimatorRes;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

public class FastScrollIndicator extends ScrollerViewProvider {
    /**
     * Root of the inflated bubble layout; null until provideBubbleView runs, and the target of
     * both animators.
     */
    private ViewGroup container;

    /**
     * onHandleGrabbed() sets scrolling and plays the show animator; onHandleReleased() clears it and plays the hide animator.
     */
    public static class AnimatedScrollListener implements ViewBehavior {
        /**
         * The show and hide animators played on grab and release.
         */
        private final AnimatorPair animators;
        /**
         * True while the handle is held.
         */
        private boolean scrolling;

        public AnimatedScrollListener(AnimatorPair animators2) {
            this.animators = animators2;
        }

        @Override
        public void onHandleGrabbed() {
            this.scrolling = true;
            this.animators.show();
        }

        @Override
        public void onHandleReleased() {
            this.scrolling = false;
            this.animators.hide();
        }

        /**
         * Scroll start and finish trigger no animation; only grab and release do.
         */
        @Override
        public void onScrollFinished() {
        }

        @Override
        public void onScrollStarted() {
        }

        /**
         * Holds an optional show and a hide animator for one view; either stays null when its
         * resource id is -1, and show and hide skip a null one.
         */
        private static final class AnimatorPair {
            @Nullable
            private AnimatorSet hideAnimator;
            @Nullable
            private AnimatorSet showAnimator;

            /**
             * Collects the target view and both animator resource ids, then builds the pair.
             */
            public static class AnimatorPairBuilder {
                /**
                 * Stays 0 if setGrabAnimator is never called; the constructor skips loading only
                 * for -1.
                 */
                private int grabAnimatorId;
                private int releaseAnimatorId;
                private View view;

                public AnimatorPairBuilder(View view2) {
                    this.view = view2;
                }

                public AnimatorPairBuilder setGrabAnimator(@AnimatorRes int grabAnimatorId2) {
                    this.grabAnimatorId = grabAnimatorId2;
                    return this;
                }

                public AnimatorPairBuilder setReleaseAnimator(@AnimatorRes int releaseAnimatorId2) {
                    this.releaseAnimatorId = releaseAnimatorId2;
                    return this;
                }

                public AnimatorPair build() {
                    return new AnimatorPair(this.view, this.grabAnimatorId, this.releaseAnimatorId);
                }
            }

            /**
             * Each animator is inflated from the view's context and targeted at the view; the cast
             * requires the resource to define an AnimatorSet.
             */
            protected AnimatorPair(View view, @AnimatorRes int grabId, @AnimatorRes int releaseId) {
                if (grabId != -1) {
                    this.showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), grabId);
                    this.showAnimator.setTarget(view);
                }
                if (releaseId != -1) {
                    this.hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), releaseId);
                    this.hideAnimator.setTarget(view);
                }
            }

            public void show() {
                // The hide animator is cancelled first so a release animation still running does
                // not compete with the show animation on the same view.
                AnimatorSet animatorSet = this.hideAnimator;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                AnimatorSet animatorSet2 = this.showAnimator;
                if (animatorSet2 != null) {
                    animatorSet2.start();
                }
            }

            public void hide() {
                // Mirror of show: the show animator is cancelled before hide starts.
                AnimatorSet animatorSet = this.showAnimator;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                AnimatorSet animatorSet2 = this.hideAnimator;
                if (animatorSet2 != null) {
                    animatorSet2.start();
                }
            }
        }
    }

    @Override
    public int getBubbleOffset() {
        return 0;
    }

    /**
     * Null because the bubble layout supplies no text view.
     */
    @Override
    public TextView provideBubbleTextView() {
        return null;
    }

    @Override
    public View provideBubbleView(ViewGroup parent) {
        // container must be set here before provideHandleBehavior() runs, because the animators built there target it.
        this.container = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fastscroll, parent, false);
        // The cast requires the container's first child to be a ViewGroup.
        ViewGroup bubbleLayout = (ViewGroup) this.container.getChildAt(0);
        // Tints that group's first two children with the icTintNormal theme attribute.
        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{bubbleLayout.getChildAt(0), bubbleLayout.getChildAt(1)});
        return this.container;
    }

    @Override
    public View provideHandleView(ViewGroup parent) {
        // The handle is an invisible, zero-sized view
        View handleLayout = new View(parent.getContext());
        // 8 is View.GONE, so the handle is not drawn and takes no layout space.
        handleLayout.setVisibility(8);
        handleLayout.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        return handleLayout;
    }

    @Override
    protected ViewBehavior provideHandleBehavior() {
        // Both animator ids are set, so neither -1 skip applies and both animators are loaded
        // against the container.
        return new AnimatedScrollListener(new AnimatedScrollListener.AnimatorPair.AnimatorPairBuilder(this.container).setGrabAnimator(R.animator.custom_grab).setReleaseAnimator(R.animator.custom_release).build());
    }

    @Override
    protected ViewBehavior provideBubbleBehavior() {
        // No bubble behavior; the bubble is animated through the handle behavior instead.
        return null;
    }
}
