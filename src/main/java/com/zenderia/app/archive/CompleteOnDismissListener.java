/*
 * Dismiss listener that completes the subscriber stored in the shared holder, if one is set,
 * without emitting a value, so a plain dismissal ends the stream empty.
 */
package com.zenderia.app.archive;

import android.content.DialogInterface;

final class CompleteOnDismissListener implements DialogInterface.OnDismissListener {
    final DialogSubscriberHolder holder;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        rx.Observer subscriber = this.holder.getSubscriber();
        if (subscriber != null) {
            subscriber.onCompleted();
        }
    }

    CompleteOnDismissListener(DialogSubscriberHolder dialogSubscriberHolder) {
        this.holder = dialogSubscriberHolder;
    }
}
