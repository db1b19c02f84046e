package com.zenderia.app.util;

import android.content.SharedPreferences;

import c.d.b.q;

import f.l.b.I;

import i.c.b.e_2;
import i.c.b.f_2;

/**
 * Base for preference singletons. All helpers share the one SettingsStore.preferences file, so
 * subclasses share one key space. Reading a key with a different type than it was written with
 * throws ClassCastException.
 */
public abstract class PreferenceBase {

    /**
     * The key is passed as a receiver-style parameter and must be non-null. defValue is returned
     * when the key is absent.
     */
    protected final float getFloat(@e_2 String $this$getFloat, float defValue) {
        I.f($this$getFloat, "$this$getFloat");
        return SettingsStore.preferences.getFloat($this$getFloat, defValue);
    }

    /**
     * Writes go through apply(), so they are asynchronous and report no failure.
     */
    protected final void putFloat2(@e_2 String $this$putFloat, float value) {
        I.f($this$putFloat, "$this$putFloat");
        SettingsStore.preferences.edit().putFloat($this$putFloat, value).apply();
    }

    protected final int getInt(@e_2 String $this$getInt, int defValue) {
        I.f($this$getInt, "$this$getInt");
        return SettingsStore.preferences.getInt($this$getInt, defValue);
    }

    protected final void putInt2(@e_2 String $this$putInt, int value) {
        I.f($this$putInt, "$this$putInt");
        SettingsStore.preferences.edit().putInt($this$putInt, value).apply();
    }

    protected final long getLong(@e_2 String $this$getLong, long defValue) {
        I.f($this$getLong, "$this$getLong");
        return SettingsStore.preferences.getLong($this$getLong, defValue);
    }

    protected final void putLong2(@e_2 String $this$putLong, long value) {
        I.f($this$putLong, "$this$putLong");
        SettingsStore.preferences.edit().putLong($this$putLong, value).apply();
    }

    @f_2
    protected final String getString(@e_2 String $this$getString, @f_2 String defValue) {
        I.f($this$getString, "$this$getString");
        return SettingsStore.preferences.getString($this$getString, defValue);
    }

    protected final void putString2(@e_2 String $this$putString, @f_2 String value) {
        I.f($this$putString, "$this$putString");
        SettingsStore.preferences.edit().putString($this$putString, value).apply();
    }

    protected final boolean getBoolean(@e_2 String $this$getBoolean, boolean defValue) {
        I.f($this$getBoolean, "$this$getBoolean");
        return SettingsStore.preferences.getBoolean($this$getBoolean, defValue);
    }

    protected final void putBoolean2(@e_2 String $this$putBoolean, boolean value) {
        I.f($this$putBoolean, "$this$putBoolean");
        SettingsStore.preferences.edit().putBoolean($this$putBoolean, value).apply();
    }

    @f_2
    protected final <T> T getJsonObject(@e_2 String $this$toJsonObject) {
        I.f($this$toJsonObject, "$this$toJsonObject");
        // An empty string yields null without any parsing.
        if ($this$toJsonObject.length() == 0) {
            return null;
        } else {
            // Kotlin reified 인라인 함수의 자리표시 본문
            q gson = Api.gson;
            I.a(4, "T");
            throw null;
        }
    }

    /**
     * Remove the listener with unregisterChangeListener, passing this same instance.
     */
    public final void registerChangeListener(@e_2 SharedPreferences.OnSharedPreferenceChangeListener l) {
        I.f(l, "l");
        SettingsStore.registerChangeListener(l);
    }

    @f_2
    protected final <T> String toJson(T $this$toJson) {
        return Api.gson.a($this$toJson);
    }

    public final void unregisterChangeListener(@e_2 SharedPreferences.OnSharedPreferenceChangeListener l) {
        I.f(l, "l");
        SettingsStore.unregisterChangeListener(l);
    }

}
