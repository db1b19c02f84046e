package com.zenderia.app.json;

import com.google.gson.Gson;

/**
 * Reads a server answer into the app's models with the given Gson.
 */
public final class JsonConverter {

    private JsonConverter() {
    }

    public static final class Parsers {

        private Parsers() {
        }

        /** Throws Gson's JsonParseException on text that is not JSON of that shape. */
        public static <T> T fromJson(Gson gson, String json, Class<T> type) {
            return gson.fromJson(json, type);
        }
    }
}
