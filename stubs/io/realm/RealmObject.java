// Stand-in for io.realm.RealmObject (Realm Java): base of the models; the store marks its own copies managed.
package io.realm;

public abstract class RealmObject {
    transient boolean managed;
    transient boolean deleted;

    public final void deleteFromRealm() {
        if (!managed || deleted) {
            throw new IllegalStateException("Object is not managed by Realm or was already deleted.");
        }
        Realm.deleteObject(this);
    }

    public final boolean isValid() {
        return !managed || (!deleted && Realm.current() != null);
    }

    public Realm getRealm() {
        return managed ? Realm.current() : null;
    }

    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        // An unmanaged object is watched here too; Realm throws IllegalArgumentException instead.
        Realm.current().watch(this, listener);
    }

    public final void removeAllChangeListeners() {
        Realm realm = Realm.current();
        if (realm != null) {
            realm.unwatch(this);
        }
    }
}
