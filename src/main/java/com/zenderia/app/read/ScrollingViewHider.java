package com.zenderia.app.read;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

@Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\f\u0018\0 \u00192\u00020\u0001:\u0001\u0019B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0006H\u0016J \u0010\u0010\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0011\u001a\u00020\u00062\u0006\u0010\u0012\u001a\u00020\u0006H\u0016J\u0010\u0010\u0013\u001a\u00020\f2\b\u0010\u0014\u001a\u0004\u0018\u00010\nJ\u000e\u0010\u0015\u001a\u00020\f2\u0006\u0010\u0016\u001a\u00020\u0004J\f\u0010\u0017\u001a\u00020\f*\u00020\nH\u0002J\f\u0010\u0018\u001a\u00020\f*\u00020\nH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\b\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", d2 = {"Lcom/zenderia/app/read/ReadScrollingViewHider;",
        "Landroidx/recyclerview/widget/RecyclerView$OnScrollListener;", "()V", "forceUP", "", "mScrolled", "", "mShow",
        "reference", "Ljava/lang/ref/WeakReference;", "Lcom/zenderia/app/read/ReadReplyWriter;", "onScrollStateChanged",
        "", "recyclerView", "Landroidx/recyclerview/widget/RecyclerView;", "newState", "onScrolled", "dx", "dy",
        "setReplyWriter", "replyWriter", "showForce", "force", "slideDown", "slideUp", "Companion",
        "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class ScrollingViewHider extends RecyclerView.OnScrollListener {
    public static final Companion Companion = new Companion(null);
    private static final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
    private int scrolledOffset;
    private boolean forced;
    private WeakReference<ReadReplyWriter> replyWriterRef;
    private boolean visible = true;

    private final void slideDown(@NotNull ReadReplyWriter readReplyWriter) {
        if (this.forced) {
            return;
        }
        View inputView = readReplyWriter.getUi().getInputReplies();
        if (inputView != null && this.visible && this.scrolledOffset > inputView.getHeight()) {
            this.visible = false;
            ViewPropertyAnimator animator = inputView.animate();
            animator.cancel();
            animator.translationY((float) inputView.getHeight())
              .setInterpolator(interpolator)
              .setDuration(200L)
              .start();
        }
    }

    private final void slideUp(@NotNull ReadReplyWriter readReplyWriter) {
        View inputView = readReplyWriter.getUi().getInputReplies();
        if (inputView != null && !this.visible) {
            this.visible = true;
            ViewPropertyAnimator animator = inputView.animate();
            animator.cancel();
            animator.translationY(0.0F)
              .setInterpolator(interpolator)
              .setDuration(200L)
              .start();
        }
    }

    public final void setReplyWriter(@Nullable ReadReplyWriter replyWriter) {
        WeakReference<ReadReplyWriter> weakRef = this.replyWriterRef;
        if (weakRef != null) {
            weakRef.clear();
        }
        this.replyWriterRef = replyWriter == null ? null : new WeakReference<>(replyWriter);
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        WeakReference<ReadReplyWriter> weakRef = this.replyWriterRef;
        if (weakRef != null) {
            ReadReplyWriter replyWriter = weakRef.get();
            if (replyWriter != null) {
                ReplyInputHolder holder = replyWriter.getUi();
                if (holder != null) {
                    View inputView = holder.getInputReplies();
                    if (inputView != null && newState == 0 && !recyclerView.canScrollVertically(1) && !this.visible) {
                        this.visible = true;
                        ViewPropertyAnimator animator = inputView.animate();
                        animator.cancel();
                        animator.translationY(0.0F)
                          .setInterpolator(interpolator)
                          .setDuration(200L)
                          .start();
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        WeakReference<ReadReplyWriter> weakRef = this.replyWriterRef;
        if (weakRef != null) {
            ReadReplyWriter replyWriter = weakRef.get();
            if (replyWriter != null) {
                replyWriter.validateToTopShow();
                if (dy <= 0) {
                    if (dy < 0) {
                        this.scrolledOffset = 0;
                        slideUp(replyWriter);
                    }
                    return;
                }
                this.scrolledOffset += dy;
                slideDown(replyWriter);
            }
        }
    }

    public final void showForce(boolean force) {
        this.forced = force;
        WeakReference<ReadReplyWriter> weakRef = this.replyWriterRef;
        if (weakRef != null) {
            ReadReplyWriter replyWriter = weakRef.get();
            if (replyWriter != null) {
                slideUp(replyWriter);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
