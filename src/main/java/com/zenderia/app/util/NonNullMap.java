/*
 * A HashMap whose put treats a null value as removal, returning the key's previous value.
 */
package com.zenderia.app.util;

import java.util.HashMap;

public class NonNullMap<K, V> extends HashMap<K, V> {

    @Override
    public V put(final K key, final V value) {
        if (value == null) {
            return remove(key);
        } else {
            return super.put(key, value);
        }
    }
}
