// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java); the in-memory store makes no proxies.
package io.realm.internal;

/**
 * Realm's RealmObjectProxy also declares realmGet$proxyState(), which this stub lacks.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
