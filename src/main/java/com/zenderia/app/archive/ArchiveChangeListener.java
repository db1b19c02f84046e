/*
 * Realm change listener that ignores the delivered results and only tells the owning fragment,
 * through its static onDataChanged hook, that the data changed.
 */
package com.zenderia.app.archive;

final class ArchiveChangeListener implements io.realm.RealmChangeListener {

    final ArchiveBaseFragment fragment;

    @Override
    public void onChange(Object results) {
        // The untyped interface method casts to RealmResults and forwards to the typed overload
        // below.
        onChange((io.realm.RealmResults) results);
    }

    public final void onChange(io.realm.RealmResults results) {
        ArchiveBaseFragment.onDataChanged(this.fragment);
    }

    ArchiveChangeListener(ArchiveBaseFragment fragment) {
        this.fragment = fragment;
    }
}
