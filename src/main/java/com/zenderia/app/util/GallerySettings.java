/*
 * Stores one subscription string per gallery in the shared preferences, using the gallery ID
 * itself as the key. updateSubscription first reads the old value, then saveIfChanged compares it
 * with the new one, always writes the new one, and reports whether it changed.
 */
package com.zenderia.app.util;

import com.zenderia.app.helper.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GallerySettings extends PreferenceBase {

    public static final GallerySettings INSTANCE = new GallerySettings();

    private GallerySettings(){

    }

    /**
     * newValue is always stored, even when null. The result is true only when newValue is non-null
     * and equalsText(storedValue, newValue) is false.
     */
    private final boolean saveIfChanged(String key, String storedValue, String newValue) {

        boolean changed;
        // Example: stored "a" and new "a" gives false; new null always gives false, even when "a"
        // was stored.
        if (newValue != null && !StringUtils.Companion.equalsText(storedValue, newValue)) {
            changed = true;
        } else {
            changed = false;
        }

        // Storing null removes the key, so the next read of this gallery returns null.
        storeValue(key, newValue);
        return changed;
    }

    private final String getStoredValue(String key) {
        return SettingsStore.preferences.getString(key, null);
    }

    private final void storeValue(String key, String value) {
        SettingsStore.preferences.edit().putString(key, value).apply();
    }

    public final boolean updateSubscription(@NotNull String gallId, @Nullable String subscriptions) {
        // A null gallery ID throws here, before anything is read or written.
        Intrinsics.checkParameterIsNotNull(gallId, "gallId");
        return this.saveIfChanged(gallId, this.getStoredValue(gallId), subscriptions);
    }

}
