/*
 * Subscribe hook that hands each new subscriber to the shared holder's setSubscriber, so the
 * dialog listeners that read getSubscriber() can emit to it later.
 */
package com.zenderia.app.archive;

final class SubscribeAdapter<T> implements rx.Observable.OnSubscribe<T> {
    final DialogSubscriberHolder holder;

    @Override
    public final void call(rx.Subscriber subscriber) {
        DialogSubscriberHolder dialogSubscriberHolder = this.holder;
        dialogSubscriberHolder.setSubscriber(subscriber);
    }

    SubscribeAdapter(DialogSubscriberHolder dialogSubscriberHolder) {
        this.holder = dialogSubscriberHolder;
    }
}
