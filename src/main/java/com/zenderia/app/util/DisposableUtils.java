/*
 * Unsubscribes and checks groups of Rx subscriptions given as varargs, skipping null slots so
 * callers can pass fields never assigned.
 */
package com.zenderia.app.util;

import rx.Subscription;

/**
 * Null-safe handling of Rx subscriptions.
 */
public final class DisposableUtils {
    private DisposableUtils() {
    }

    /** Unsubscribes each one that is not null. */
    public static void unsubscribe(Subscription... subscriptions) {
        // Every non-null one is unsubscribed; the loop does not stop early.
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    }

    /** True when every one is null or unsubscribed, i.e. none is still running. */
    public static boolean isUnsubscribed(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                return false;
            }
        }
        // An empty argument list, or one of only nulls, counts as unsubscribed.
        return true;
    }
}
