package com.zenderia.app.util;

import com.zenderia.app.helper.text.StringUtils;

import f.l.b.I;

import i.c.b.e_2;
import i.c.b.f_2;

public final class GallerySettings extends PreferenceBase {

    public static final GallerySettings INSTANCE = new GallerySettings();

    private GallerySettings(){

    }

    /**
     * newValue is always stored, even when null. The result is true only when newValue is non-null
     * and containsText(storedValue, newValue) is false.
     */
    private final boolean saveIfChanged(String key, String storedValue, String newValue) {

        boolean changed;
        if (newValue != null && !StringUtils.Companion.containsText(storedValue, newValue)) {
            changed = true;
        } else {
            changed = false;
        }

        storeValue(key, newValue);
        return changed;
    }

    private final String getStoredValue(String key) {
        return SettingsStore.preferences.getString(key, null);
    }

    private final void storeValue(String key, String value) {
        SettingsStore.preferences.edit().putString(key, value).apply();
    }

    /**
     * The gallery ID itself is the preference key, so it shares the key space with every other
     * setting.
     */
    public final boolean updateSubscription(@e_2 String gallId, @f_2 String subscriptions) {
        I.f(gallId, "gallId");
        return this.saveIfChanged(gallId, this.getStoredValue(gallId), subscriptions);
    }

}
