/*
 * Shows a loading or error state in a holder that is held only weakly. Callers push Boolean
 * statuses into a BehaviorSubject, and bindView subscribes to it. The debounce there passes true
 * at once but holds false for 500 ms, and each status is then drawn on the main thread. setError
 * records the latest error and counts errors since the last null, and that error's message appears
 * whenever a false status is drawn. Nothing is drawn until bindView has run, and clear drops both
 * the holder and the subscription.
 */
package com.zenderia.app.list;

import android.widget.TextView;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public final class ErrorViewPresenter {
    /**
     * Keeps the latest status and replays it to each new subscription made in bindView, so a newly
     * bound holder gets the current state.
     */
    private final BehaviorSubject<Boolean> statusSubject;
    private WeakReference<MoreViewHolder> viewRef;
    private Subscription subscription;
    private long errorCount;
    @Nullable
    private Throwable error;

    public final long getErrorCount() {
        return this.errorCount;
    }

    public final void setErrorCount(long errorCount) {
        this.errorCount = errorCount;
    }

    @Nullable
    public final Throwable getError() {
        return this.error;
    }

    /**
     * A null error resets the count to 0, and each non-null error adds one, so three failures in a
     * row give 3.
     */
    public final void setError(@Nullable Throwable t) {
        if (t == null) {
            this.errorCount = 0L;
        } else {
            ++this.errorCount;
        }

        this.error = t;
    }

    public final void clear() {
        WeakReference<MoreViewHolder> ref = this.viewRef;
        if (ref != null) {
            ref.clear();
        }

        Subscription current = this.subscription;
        if (current != null) {
            current.unsubscribe();
        }

    }

    public final void pushStatus(boolean loading) {
        this.statusSubject.onNext(loading);
    }

    private final void showStatus(boolean loading) {
        WeakReference<MoreViewHolder> ref = this.viewRef;
        if (ref != null) {
            // The holder is held weakly and may already be collected, in which case nothing is
            // drawn.
            MoreViewHolder holder = ref.get();
            if (holder != null) {
                Intrinsics.checkExpressionValueIsNotNull(holder, "refHolder?.get() ?: return");
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, which keeps its layout space. Loading
                // shows progress with empty text, and the other state shows the icon and the error
                // message.
                holder.getMessageView().setVisibility(0);
                TextView messageView;
                if (loading) {
                    messageView = holder.getMessageView();
                    messageView.setText("");
                    holder.getProgressView().setVisibility(0);
                    holder.getIconView().setVisibility(4);
                } else {
                    messageView = holder.getMessageView();
                    Throwable error = this.error;
                    messageView.setText(error != null ? error.getMessage() : null);
                    holder.getProgressView().setVisibility(4);
                    holder.getIconView().setVisibility(0);
                }
            }
        }

    }

    public final void bindView(@Nullable MoreViewHolder holder) {
        WeakReference<MoreViewHolder> ref = this.viewRef;
        if (ref != null) {
            ref.clear();
        }

        // The holder may be null, in which case showStatus does nothing.
        this.viewRef = new WeakReference<>(holder);
        Subscription current = this.subscription;
        // Unsubscribing first leaves at most one live subscription per presenter.
        if (current != null) {
            current.unsubscribe();
        }

        // loading is shown at once, the other state only after a short delay
        this.subscription = this.statusSubject.debounce(DelayedBooleanFunction.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorStateConsumer(this));
    }

    /**
     * Static bridge that lets ErrorStateConsumer reach the private showStatus.
     */
    public static final void applyStatusTo(ErrorViewPresenter presenter, boolean loading) {
        presenter.showStatus(loading);
    }

    public ErrorViewPresenter() {
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
        this.statusSubject = subject;
    }
}
