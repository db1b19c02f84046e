// Part of the community server stand-in (see CommunityServer): a gallery's post list and the search in it
// (api/gall_list.php), from the seed kinds "galleries" (names), "list_galleries" (heads, adult/minor flags,
// the manager situation stamp), "posts" (the main page's posts) and "list_posts" (the lists' posts).
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ListArea implements Area {

    static final int PAGE_SIZE = 30;
    /** A search looks through this many post numbers at a time; search_pos moves it to older posts. */
    static final int SEARCH_WINDOW = 50;

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("gall_list.php", this::list);
    }

    /**
     * GET id, page (from 1), headid, recommend=1 (recommended posts), notice=1 (the notices), hide_notice=1 (no
     * notices), s_type/serval (search by all, subject, memo, name or subject_m) and search_pos (the newest post
     * number the search looks at): pages of 30, newest first, with the gallery's info.
     */
    private Object list(Call call) throws Status {
        String id = call.require("id");
        JsonObject gallery = call.store.find("galleries", "id", id);
        if (gallery == null) {
            return Json.result(false, "The gallery doesn't exist.");
        }
        JsonObject settings = call.store.find("list_galleries", "id", id);
        int page = Math.max(1, number(call.param("page"), 1));
        String searchType = call.param("s_type");
        String text = call.param("serval");
        boolean search = text != null && !text.isEmpty();

        List<JsonObject> posts = new ArrayList<>();
        if (!(flag(settings, "is_adult") && call.user() == null)) {
            for (String kind : new String[]{"posts", "list_posts"}) {
                for (JsonObject post : call.store.list(kind)) {
                    if (id.equals(Json.str(post, "gall_id"))) {
                        posts.add(post);
                    }
                }
            }
        }
        posts.sort(Comparator.comparingInt((JsonObject post) -> post.get("no").getAsInt()).reversed());
        int newest = posts.isEmpty() ? 0 : posts.get(0).get("no").getAsInt();
        int searchFrom = search ? number(call.param("search_pos"), newest) : 0;
        posts.removeIf(post -> !matches(post, call, searchType, text, searchFrom));

        int pages = Math.max(1, (posts.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (JsonObject post : posts.subList(Math.min(posts.size(), (page - 1) * PAGE_SIZE), Math.min(posts.size(), page * PAGE_SIZE))) {
            list.add(row(post, settings));
        }
        String nextToken = search && searchFrom - SEARCH_WINDOW > 0 ? String.valueOf(searchFrom - SEARCH_WINDOW) : null;
        JsonObject answer = Json.result(true, "");
        JsonArray infos = new JsonArray();
        infos.add(info(call.store, gallery, settings, pages, nextToken));
        answer.add("gall_info", infos);
        answer.add("gall_list", list);
        return answer;
    }

    private static boolean matches(JsonObject post, Call call, String searchType, String text, int searchFrom) {
        if ("1".equals(call.param("notice")) ? !flag(post, "is_notice") : "1".equals(call.param("hide_notice")) && flag(post, "is_notice")) {
            return false;
        }
        if ("1".equals(call.param("recommend")) && !flag(post, "is_recommend")) {
            return false;
        }
        String head = call.param("headid");
        if (head != null && number(Json.str(post, "head"), 0) != number(head, -1)) {
            return false;
        }
        if (text == null || text.isEmpty()) {
            return true;
        }
        int no = post.get("no").getAsInt();
        if (no > searchFrom || no <= searchFrom - SEARCH_WINDOW) {
            return false;
        }
        String subject = subject(post);
        String memo = Json.str(post, "memo");
        switch (searchType == null ? "all" : searchType) {
            case "subject":
                return contains(subject, text);
            case "memo":
                return contains(memo, text);
            case "name":
                return contains(Json.str(post, "name"), text);
            case "subject_m":
                return contains(subject, text) || contains(memo, text);
            default:
                return contains(subject, text) || contains(memo, text) || contains(Json.str(post, "name"), text);
        }
    }

    /** A post as the list shows it (PostItem); the main page's posts have only a title. */
    private static JsonObject row(JsonObject post, JsonObject settings) {
        String date = Json.str(post, "date");
        String userId = or(Json.str(post, "user_id"), "");
        return Json.obj("no", post.get("no").getAsInt(), "subject", subject(post), "headtext", headName(settings, Json.str(post, "head")),
                "subject_suffix", date == null ? null : date.substring(0, Math.min(10, date.length())).replace('-', '.'),
                "name", or(Json.str(post, "name"), "guest"), "user_id", userId, "member_icon", userId.isEmpty() ? 0 : 1, "ip", or(Json.str(post, "ip"), ""),
                "date", date, "hit", number(Json.str(post, "hit"), 0), "recommend", number(Json.str(post, "recommend"), 0),
                "total_comment", number(Json.str(post, "total_comment"), 0), "memo", or(Json.str(post, "memo"), ""),
                "is_notice", flag(post, "is_notice"), "is_recommend", flag(post, "is_recommend"), "img", flag(post, "img"));
    }

    private static JsonObject info(Store store, JsonObject gallery, JsonObject settings, int pages, String nextToken) {
        JsonObject info = Json.obj("gall_id", Json.str(gallery, "id"), "ko_name", Json.str(gallery, "ko_name"),
                "title", settings == null ? Json.str(gallery, "ko_name") : Json.str(settings, "title"),
                "url", "http://gall.community.example/board/lists?id=" + Json.str(gallery, "id"),
                "updated_at", settings == null ? Json.str(gallery, "created") + " 00:00:00" : Json.str(settings, "updated_at"),
                "index", store.list("galleries").indexOf(gallery), "total_page", pages,
                "is_adult", flag(settings, "is_adult"), "is_minor", flag(settings, "is_minor"),
                "head_list", settings != null && settings.has("heads") ? settings.get("heads") : new JsonArray());
        info.addProperty("next_page_token", nextToken);
        info.addProperty("stamp", settings == null ? null : Json.str(settings, "stamp"));
        info.addProperty("block_notice", settings == null ? null : Json.str(settings, "block_notice"));
        info.add("code_count", settings == null ? null : settings.get("code_count"));
        info.add("relation_map", GalleryInfoArea.relationMap(store, Json.str(gallery, "id")));
        return info;
    }

    private static String headName(JsonObject settings, String head) {
        if (settings != null && settings.has("heads") && head != null) {
            for (JsonElement element : settings.getAsJsonArray("heads")) {
                if (head.equals(Json.str(element.getAsJsonObject(), "no"))) {
                    return Json.str(element.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    static String subject(JsonObject post) {
        return post.has("subject") ? Json.str(post, "subject") : Json.str(post, "title");
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    private static boolean flag(JsonObject object, String name) {
        return object != null && object.has(name) && object.get(name).getAsBoolean();
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String or(String value, String otherwise) {
        return value == null ? otherwise : value;
    }
}
