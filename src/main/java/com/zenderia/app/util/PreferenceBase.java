/*
 * Abstract base for the preference singletons. Each typed helper takes the key as its first
 * argument and reads from, or writes with apply() to, the shared SettingsStore.preferences, so
 * subclasses share one file. Listener registration and JSON conversion with the shared Apis.gson
 * are also exposed here.
 */
package com.zenderia.app.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PreferenceBase {

    /**
     * A null key throws at the check before the preferences are read; the other helpers follow the
     * same rule.
     */
    protected final float getFloat(@NotNull String $this$getFloat, float defValue) {
        Intrinsics.checkParameterIsNotNull($this$getFloat, "$this$getFloat");
        return SettingsStore.preferences.getFloat($this$getFloat, defValue);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * right after this sees the new value.
     */
    protected final void putFloat2(@NotNull String $this$putFloat, float value) {
        Intrinsics.checkParameterIsNotNull($this$putFloat, "$this$putFloat");
        SettingsStore.preferences.edit().putFloat($this$putFloat, value).apply();
    }

    protected final int getInt(@NotNull String $this$getInt, int defValue) {
        Intrinsics.checkParameterIsNotNull($this$getInt, "$this$getInt");
        return SettingsStore.preferences.getInt($this$getInt, defValue);
    }

    protected final void putInt2(@NotNull String $this$putInt, int value) {
        Intrinsics.checkParameterIsNotNull($this$putInt, "$this$putInt");
        SettingsStore.preferences.edit().putInt($this$putInt, value).apply();
    }

    protected final long getLong(@NotNull String $this$getLong, long defValue) {
        Intrinsics.checkParameterIsNotNull($this$getLong, "$this$getLong");
        return SettingsStore.preferences.getLong($this$getLong, defValue);
    }

    protected final void putLong2(@NotNull String $this$putLong, long value) {
        Intrinsics.checkParameterIsNotNull($this$putLong, "$this$putLong");
        SettingsStore.preferences.edit().putLong($this$putLong, value).apply();
    }

    @Nullable
    protected final String getString(@NotNull String $this$getString, @Nullable String defValue) {
        Intrinsics.checkParameterIsNotNull($this$getString, "$this$getString");
        return SettingsStore.preferences.getString($this$getString, defValue);
    }

    protected final void putString2(@NotNull String $this$putString, @Nullable String value) {
        Intrinsics.checkParameterIsNotNull($this$putString, "$this$putString");
        SettingsStore.preferences.edit().putString($this$putString, value).apply();
    }

    protected final boolean getBoolean(@NotNull String $this$getBoolean, boolean defValue) {
        Intrinsics.checkParameterIsNotNull($this$getBoolean, "$this$getBoolean");
        return SettingsStore.preferences.getBoolean($this$getBoolean, defValue);
    }

    protected final void putBoolean2(@NotNull String $this$putBoolean, boolean value) {
        Intrinsics.checkParameterIsNotNull($this$putBoolean, "$this$putBoolean");
        SettingsStore.preferences.edit().putBoolean($this$putBoolean, value).apply();
    }

    @Nullable
    protected final <T> T getJsonObject(@NotNull String $this$toJsonObject) {
        Intrinsics.checkParameterIsNotNull($this$toJsonObject, "$this$toJsonObject");
        // Empty input returns null before any parsing is tried.
        if ($this$toJsonObject.length() == 0) {
            return null;
        } else {
            // Kotlin reified 인라인 함수의 자리표시 본문
            Gson gson = Apis.gson;
            Intrinsics.reifiedOperationMarker(4, "T");
            throw null;
        }
    }

    public final void registerChangeListener(@NotNull SharedPreferences.OnSharedPreferenceChangeListener l) {
        Intrinsics.checkParameterIsNotNull(l, "l");
        // Listeners are held by SettingsStore, so each registration needs a matching
        // unregisterChangeListener call.
        SettingsStore.registerChangeListener(l);
    }

    @Nullable
    protected final <T> String toJson(T $this$toJson) {
        // Uses the shared Apis.gson, so any exclusion rules set on it also apply here.
        return Apis.gson.toJson($this$toJson);
    }

    public final void unregisterChangeListener(@NotNull SharedPreferences.OnSharedPreferenceChangeListener l) {
        Intrinsics.checkParameterIsNotNull(l, "l");
        SettingsStore.unregisterChangeListener(l);
    }

}
