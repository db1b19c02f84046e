package com.zenderia.app.archive;

import android.content.DialogInterface;

final class CompleteOnClickListener implements DialogInterface.OnClickListener {
    final DialogSubscriberHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // With no subscriber set, nothing is notified. Otherwise only onCompleted() is called and no folder
        // key is passed.
        rx.Observer subscriber = this.holder.getSubscriber();
        if (subscriber != null) {
            subscriber.onCompleted();
        }
    }

    CompleteOnClickListener(DialogSubscriberHolder dialogSubscriberHolder) {
        this.holder = dialogSubscriberHolder;
    }
}
