/*
 * Picks the HTML scripts for one ad port out of the parsed ad_script answer. Gson fills the list
 * of Script entries, each holding a port name, an optional key and the script text. find keeps the
 * server's order and gives null rather than an empty list.
 */
package com.zenderia.app.model;

import com.zenderia.app.ad.AdSequentials;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The script ads (ad_script.php): each is an HTML script for one ad port ("main", "list", "reply",
 * "no_img", "read_top") and, where the port has several, a key.
 */
public final class AdScripts {

    @SerializedName("scripts")
    @Nullable
    private List<Script> scripts;

    /**
     * The scripts of the port and key, in their order; a null key takes the port's scripts without a
     * key. Null when there are none.
     */
    @Nullable
    public final List<String> find(@NotNull AdSequentials.AdPort port, @Nullable String key) {
        List<String> found = new ArrayList<>();
        if (scripts != null) {
            // Lower-cased with Locale.ROOT so a port such as READ_TOP becomes "read_top" on any
            // device locale and matches the server's names.
            String name = port.name().toLowerCase(Locale.ROOT);
            for (Script script : scripts) {
                // An empty key counts as none, so a null key argument matches entries whose key is
                // either missing or "", and entries with null script text are skipped.
                String scriptKey = script.key == null || script.key.isEmpty() ? null : script.key;
                if (name.equals(script.port) && (key == null ? scriptKey == null : key.equals(scriptKey))
                        && script.script != null) {
                    found.add(script.script);
                }
            }
        }
        return found.isEmpty() ? null : found;
    }

    static final class Script {
        @SerializedName("port")
        String port;

        @SerializedName("key")
        String key;

        @SerializedName("script")
        String script;
    }
}
