// Stand-in for io.realm.RealmAsyncTask (Realm Java): cancelling drops the callbacks not yet delivered.
package io.realm;

/**
 * Realm's RealmAsyncTask also declares isCancelled(), which this stub lacks.
 */
public interface RealmAsyncTask {
    void cancel();
}
