// Part of the community server stand-in (see CommunityServer): the records in memory, read at the start
// from the seed folder, one file per kind (e.g. users.json holds the kind "users", a JSON array).
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    private final Map<String, List<JsonObject>> kinds = new HashMap<>();
    /** Login sessions: cookie value to user id. */
    final Map<String, String> sessions = new HashMap<>();

    Store(File seedDir) throws IOException {
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed folder: " + seedDir.getAbsolutePath());
        }
        for (File file : files) {
            JsonElement seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement record : seed.isJsonArray() ? seed.getAsJsonArray() : single(seed)) {
                records.add(record.getAsJsonObject());
            }
            kinds.put(file.getName().substring(0, file.getName().length() - 5), records);
        }
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** The records of a kind, live: answers change them in place. */
    public synchronized List<JsonObject> list(String kind) {
        return kinds.computeIfAbsent(kind, key -> new ArrayList<>());
    }

    /** The first record of the kind whose field has the value, or null. */
    public synchronized JsonObject find(String kind, String field, String value) {
        for (JsonObject record : list(kind)) {
            if (value != null && value.equals(Json.str(record, field))) {
                return record;
            }
        }
        return null;
    }
}
