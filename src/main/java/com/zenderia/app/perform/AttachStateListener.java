/*
 * Ties a subscription to a view's time in a window: on attach it asks the owning factory's item
 * data for a subscription factory and starts it, and on detach it unsubscribes what was started.
 */
package com.zenderia.app.perform;

import android.view.View;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    private Subscription subscription;

    AttachStateListener(final ItemDialogFactory owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull final View v) {
        final Function0<Subscription> subscriptionFactory = this.owner.itemData.getProgressSubscription();

        // A null factory leaves the field null, so the later detach does nothing.
        this.subscription = subscriptionFactory != null ? subscriptionFactory.invoke() : null;
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull final View v) {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    final ItemDialogFactory owner;
}
