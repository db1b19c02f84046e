// Stand-in for io.realm.RealmResults (Realm Java): a live query result, evaluated again after each change.
package io.realm;

import java.util.ArrayList;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    private final RealmQuery<E> query;
    boolean loaded;
    private List<E> rows;
    private long version = -1;

    RealmResults(Realm realm, RealmQuery<E> query, boolean loaded) {
        this.realm = realm;
        this.query = query;
        this.loaded = loaded;
    }

    private List<E> rows() {
        if (!loaded) {
            return Collections.emptyList();
        }
        if (version != Realm.version || Realm.writer != null) {
            rows = query.evaluate();
            version = Realm.version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates a snapshot, so deleting or changing rows inside the loop is safe. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        return get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, query.clazz, this);
    }

    public boolean deleteAllFromRealm() {
        // An empty result returns false without checking for a write transaction, whereas Realm
        // requires the transaction even then.
        List<E> doomed = new ArrayList<>(rows());
        for (E row : doomed) {
            ((RealmObject) row).deleteFromRealm();
        }
        return !doomed.isEmpty();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Realm getRealm() {
        return realm;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.watch(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.unwatch(this);
    }
}
