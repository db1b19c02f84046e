/*
 * Realm change listener that hands the changed memo list to the activity's bindItems each time the
 * list reports a change.
 */
package com.zenderia.app.memo;

import io.realm.RealmChangeListener;
import io.realm.RealmList;

final class MemoChangeListener<T> implements RealmChangeListener<RealmList<MemoItem>> {

    final UserMemoActivity activity;


    @Override
    public final void onChange(RealmList<MemoItem> items) {
        UserMemoActivity activity = this.activity;
        activity.bindItems(items);
    }

    MemoChangeListener(UserMemoActivity activity) {
        this.activity = activity;
    }
}
