package com.zenderia.app.archive;

final class ArchiveChangeListener implements io.realm.aa {

    final ArchiveBaseFragment fragment;

    @Override
    public void a(Object results) {
        onChange((io.realm.RealmResults) results);
    }

    /**
     * Every change triggers the same refresh; the changed result set itself is not read.
     */
    public final void onChange(io.realm.RealmResults results) {
        ArchiveBaseFragment.onDataChanged(this.fragment);
    }

    ArchiveChangeListener(ArchiveBaseFragment fragment) {
        this.fragment = fragment;
    }
}
