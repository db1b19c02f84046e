package com.zenderia.app.archive;

final class SubscribeAdapter<T> implements j.na.a_2<T> {
    final DialogSubscriberHolder holder;

    @Override
    public final void a(j.Ta subscriber) {
        DialogSubscriberHolder dialogSubscriberHolder = this.holder;
        // Stores the subscriber so the dialog listeners can reach it later through the holder.
        dialogSubscriberHolder.setSubscriber(subscriber);
    }

    SubscribeAdapter(DialogSubscriberHolder dialogSubscriberHolder) {
        this.holder = dialogSubscriberHolder;
    }
}
