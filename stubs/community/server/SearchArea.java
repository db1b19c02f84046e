// Part of the community server stand-in (see CommunityServer): the gallery directory and the total search,
// from the seed kinds "categories" (the directory), "wiki", "issues", "live_rank" and "search_settings",
// with "galleries", "posts" and the post lists' kinds "list_galleries" and "list_posts".
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchArea implements Area {

    /** Rows in a page of the wiki and post searches. */
    static final int PAGE_SIZE = 25;

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("gallery_all.php", this::directory);
        endpoints.put("search.php", this::search);
        endpoints.put("search_post.php", this::searchPosts);
        endpoints.put("live_rank.php", this::liveRank);
    }

    /**
     * The directory: each category (in its order) with its galleries. A gallery entry names a gallery of
     * the kind "galleries" by id, or is a link of its own (id, name, url); "under" lists it below the
     * divider.
     */
    private Object directory(Call call) {
        JsonArray categories = new JsonArray();
        for (JsonObject category : call.store.list("categories")) {
            JsonArray children = new JsonArray();
            for (JsonElement element : category.getAsJsonArray("galleries")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject gallery = call.store.find("galleries", "id", Json.str(entry, "id"));
                String name = Json.str(entry, "name") != null ? Json.str(entry, "name") : Json.str(gallery, "ko_name");
                children.add(Json.obj("id", Json.str(entry, "id"), "name", name,
                        "url", Json.str(entry, "url") == null ? "" : Json.str(entry, "url"),
                        "isUnder", entry.has("under") && entry.get("under").getAsBoolean()));
            }
            categories.add(Json.obj("id", category.get("id").getAsLong(), "idx", category.get("idx").getAsInt(),
                    "name", Json.str(category, "name"), "children", children));
        }
        return categories;
    }

    /**
     * GET keyword, page, category (one or more): "main" for the total page, "gallery" for the galleries,
     * "wiki" with "title" or "content" for a page of the wiki.
     */
    private Object search(Call call) throws Status {
        String keyword = keyword(call);
        List<String> categories = call.params("category");
        JsonObject answer = new JsonObject();
        if (categories.contains("main")) {
            answer.add("major", galleries(call.store, keyword, false));
            answer.add("minor", galleries(call.store, keyword, true));
            answer.add("wiki", rows(wiki(call.store, keyword, false), 1, false));
            answer.add("post", rows(posts(call.store, keyword, true), 1, false));
            answer.add("issue", titles(call.store.list("issues")));
            answer.add("live_rank", titles(ranked(call.store, "all")));
        }
        if (categories.contains("gallery")) {
            answer.add("major", galleries(call.store, keyword, false));
            answer.add("minor", galleries(call.store, keyword, true));
            answer.add("recommend", recommended(call.store, keyword));
            answer.add("extra", links(call.store, keyword));
        }
        if (categories.contains("wiki")) {
            JsonArray rows = rows(wiki(call.store, keyword, categories.contains("content")), page(call), true);
            if (rows.size() > 0) {
                answer.add("items", rows);
            }
        }
        return answer;
    }

    /** GET keyword, page, category ("content"), sort ("recent" or "rank"): a page of the posts. */
    private Object searchPosts(Call call) throws Status {
        String keyword = keyword(call);
        JsonArray rows = rows(posts(call.store, keyword, !"rank".equals(call.param("sort"))), page(call), true);
        JsonObject answer = new JsonObject();
        answer.add("post", rows);
        if (rows.size() > 0) {
            answer.add("items", rows);
        }
        return answer;
    }

    /** GET keyword, category (all, sisa, entertainment, sports): the ranked searches of the category. */
    private Object liveRank(Call call) throws Status {
        keyword(call);
        JsonArray list = new JsonArray();
        for (JsonObject rank : ranked(call.store, call.require("category"))) {
            list.add(Json.obj("rank", Json.str(rank, "rank"), "title", Json.str(rank, "title"), "url", Json.str(rank, "url")));
        }
        return list;
    }

    /** The keyword; with the setting "members_only" on, a search needs a login. */
    private static String keyword(Call call) throws Status {
        for (JsonObject settings : call.store.list("search_settings")) {
            if (settings.has("members_only") && settings.get("members_only").getAsBoolean()) {
                call.requireUser();
            }
        }
        return call.require("keyword").toLowerCase(Locale.ROOT);
    }

    private static int page(Call call) {
        String page = call.param("page");
        return page == null ? 1 : Math.max(1, Integer.parseInt(page));
    }

    private static boolean has(JsonObject record, String field, String keyword) {
        String text = Json.str(record, field);
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword);
    }

    private static JsonObject galleryRow(JsonObject gallery) {
        String id = Json.str(gallery, "id");
        String name = Json.str(gallery, "ko_name");
        return Json.obj("gallery_id", id, "gallery_name", name, "title", name, "link", id);
    }

    /** The major (or minor: "is_minor" in the kind "list_galleries") galleries whose name or id has the keyword. */
    private static JsonArray galleries(Store store, String keyword, boolean minor) {
        JsonArray list = new JsonArray();
        for (JsonObject gallery : store.list("galleries")) {
            JsonObject settings = store.find("list_galleries", "id", Json.str(gallery, "id"));
            boolean isMinor = settings != null && settings.has("is_minor") && settings.get("is_minor").getAsBoolean();
            if (isMinor == minor && (has(gallery, "ko_name", keyword) || has(gallery, "id", keyword))) {
                list.add(galleryRow(gallery));
            }
        }
        return list;
    }

    /** The other galleries of the categories of the galleries found. */
    private static JsonArray recommended(Store store, String keyword) {
        List<String> found = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        for (JsonObject gallery : store.list("galleries")) {
            if (has(gallery, "ko_name", keyword) || has(gallery, "id", keyword)) {
                found.add(Json.str(gallery, "id"));
                categories.add(Json.str(gallery, "category"));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject gallery : store.list("galleries")) {
            if (!found.contains(Json.str(gallery, "id")) && categories.contains(Json.str(gallery, "category"))) {
                list.add(galleryRow(gallery));
            }
        }
        return list;
    }

    /** The directory's own links whose name has the keyword. */
    private static JsonArray links(Store store, String keyword) {
        JsonArray list = new JsonArray();
        for (JsonObject category : store.list("categories")) {
            for (JsonElement element : category.getAsJsonArray("galleries")) {
                JsonObject entry = element.getAsJsonObject();
                if (Json.str(entry, "url") != null && has(entry, "name", keyword)) {
                    list.add(Json.obj("gallery_id", Json.str(entry, "id"), "gallery_name", Json.str(entry, "name"),
                            "title", Json.str(entry, "name"), "url", Json.str(entry, "url"), "link", Json.str(entry, "url")));
                }
            }
        }
        return list;
    }

    /** The wiki pages whose title (or content) has the keyword, as rows. */
    private static List<JsonObject> wiki(Store store, String keyword, boolean content) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject page : store.list("wiki")) {
            if (has(page, content ? "content" : "title", keyword)) {
                rows.add(Json.obj("title", Json.str(page, "title"), "url", Json.str(page, "url"), "link", Json.str(page, "url")));
            }
        }
        return rows;
    }

    /**
     * The posts (kinds "posts" and "list_posts") whose title or text has the keyword, newest first or by
     * recommendations, as rows.
     */
    private static List<JsonObject> posts(Store store, String keyword, boolean recent) {
        List<JsonObject> found = new ArrayList<>();
        for (String kind : new String[]{"posts", "list_posts"}) {
            for (JsonObject post : store.list(kind)) {
                if (text(post, "title", "subject").toLowerCase(Locale.ROOT).contains(keyword)
                        || text(post, "content", "memo").toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(post);
                }
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject post) -> Json.str(post, "date")).reversed();
        found.sort(recent ? newest : Comparator.comparingInt((JsonObject post) -> count(post, "recommend")).reversed().thenComparing(newest));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : found) {
            JsonObject gallery = store.find("galleries", "id", Json.str(post, "gall_id"));
            rows.add(Json.obj("gallery_id", Json.str(post, "gall_id"),
                    "gallery_name", gallery == null ? Json.str(post, "gall_id") : Json.str(gallery, "ko_name"),
                    "no", post.get("no").getAsInt(), "title", text(post, "title", "subject"),
                    "content", text(post, "content", "memo"), "date", Json.str(post, "date")));
        }
        return rows;
    }

    /** The first of the fields the record has, or "". */
    private static String text(JsonObject record, String... fields) {
        for (String field : fields) {
            if (Json.str(record, field) != null) {
                return Json.str(record, field);
            }
        }
        return "";
    }

    private static int count(JsonObject record, String field) {
        return record.has(field) ? record.get(field).getAsInt() : 0;
    }

    /** A page of the rows; with pages, each row tells how many pages there are. */
    private static JsonArray rows(List<JsonObject> rows, int page, boolean paged) {
        int totalPage = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            JsonObject row = rows.get(i).deepCopy();
            if (paged) {
                row.addProperty("total_page", totalPage);
            }
            list.add(row);
        }
        return list;
    }

    /** The ranked searches of a category, by rank. */
    private static List<JsonObject> ranked(Store store, String category) {
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonObject rank : store.list("live_rank")) {
            if (category.equals(Json.str(rank, "category"))) {
                ranks.add(rank);
            }
        }
        ranks.sort(Comparator.comparingInt((JsonObject rank) -> Integer.parseInt(Json.str(rank, "rank"))));
        return ranks;
    }

    private static JsonArray titles(List<JsonObject> records) {
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            list.add(Json.obj("title", Json.str(record, "title"), "url", Json.str(record, "url"), "link", Json.str(record, "url")));
        }
        return list;
    }
}
