// Stand-in for io.realm.RealmList (Realm Java): a plain list until its owner is stored, then a managed to-many link.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();
    RealmObject owner;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, adopt(element));
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, adopt(element));
    }

    @Override
    public E remove(int index) {
        if (owner != null) {
            Realm.checkWrite();
            Realm.version++;
        }
        return items.remove(index);
    }

    /** A managed list stores an unmanaged object by copying it into Realm, as the real one does. */
    @SuppressWarnings("unchecked")
    private E adopt(E element) {
        if (owner == null) {
            return element;
        }
        Realm.checkWrite();
        Realm.version++;
        return element instanceof RealmObject ? (E) Realm.copy((RealmObject) element, true, new IdentityHashMap<>()) : element;
    }

    public RealmQuery<E> where() {
        // An unmanaged list is queried here as well, whereas Realm throws
        // UnsupportedOperationException when where() is called on an unmanaged list.
        return new RealmQuery<>(Realm.current(), null, this);
    }

    public boolean isValid() {
        return owner == null || owner.isValid();
    }

    public boolean isLoaded() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        Realm.current().watch(this, listener);
    }

    public void removeAllChangeListeners() {
        Realm realm = Realm.current();
        if (realm != null) {
            realm.unwatch(this);
        }
    }
}
