/*
 * Rx callback that runs the actor at the clicked position in a list of ActorFactory.Actor entries.
 */
package com.zenderia.app.read.actor;

import rx.functions.Action1;

import java.util.ArrayList;

final class ItemClickAction<T> implements Action1<Integer> {
    final ArrayList items;

    ItemClickAction(ArrayList items) {
        this.items = items;
    }

    @Override
    public final void call(Integer index) {
        int size = this.items.size();
        int position = ((Number) index).intValue();
        // Out-of-range positions, such as -1 or size, are ignored instead of throwing.
        if (position >= 0 && size > position) {
            ((ActorFactory.Actor) this.items.get(index)).perform();
        }
    }
}
