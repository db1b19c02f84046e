// Part of the community server stand-in (see CommunityServer): gallery info. A gallery's relations (kind
// "relations": {from, to}, the galleries "from" links to), its extra info (kind "gallery_extras": {id,
// minor, hot_rank, img, desc, manager_msg, change_date, sub_managers, dccons}), the members' requests to
// take over a major gallery's manager role (kind "entrust_requests": {gall_id, user_id, no}); the minor
// galleries' ranking is RankingArea's. The manager is the gallery's "manager" in kind "galleries".
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GalleryInfoArea implements Area {

    static final String NO_GALLERY = "The gallery does not exist.";

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("gallery_relation.php", this::relation);
        endpoints.put("gallery_info.php", this::galleryInfo);
        endpoints.put("minor_info.php", this::minorInfo);
        endpoints.put("manager_entrust.php", this::entrust);
    }

    /** GET id: the gallery's post count, the galleries it follows and that follow it, its DC-cons. */
    private Object relation(Call call) throws Status {
        String id = call.require("id");
        if (call.store.find("galleries", "id", id) == null) {
            return Json.result(false, NO_GALLERY);
        }
        int count = 0;
        // The gallery's posts, as its list counts them: the main page's and the lists' ones.
        for (String kind : new String[]{"posts", "list_posts"}) {
            for (JsonObject post : call.store.list(kind)) {
                if (id.equals(Json.str(post, "gall_id"))) {
                    count++;
                }
            }
        }
        JsonArray following = new JsonArray();
        JsonArray follow = new JsonArray();
        for (JsonObject relation : call.store.list("relations")) {
            if (id.equals(Json.str(relation, "from"))) {
                following.add(related(call.store, Json.str(relation, "to")));
            } else if (id.equals(Json.str(relation, "to"))) {
                follow.add(related(call.store, Json.str(relation, "from")));
            }
        }
        JsonObject extra = call.store.find("gallery_extras", "id", id);
        JsonObject answer = Json.result("true", "");
        answer.add("gall_list", Json.GSON.toJsonTree(List.of(Json.obj("count", String.valueOf(count), "following", following, "follow", follow))));
        answer.add("dccon_list", extra != null && extra.has("dccons") ? extra.get("dccons") : new JsonArray());
        return answer;
    }

    /** The galleries the gallery links to, for its list's gall_info: id -> URL-encoded name. */
    static JsonObject relationMap(Store store, String id) {
        JsonObject map = new JsonObject();
        for (JsonObject relation : store.list("relations")) {
            if (id.equals(Json.str(relation, "from"))) {
                map.addProperty(Json.str(relation, "to"), URLEncoder.encode(Json.str(related(store, Json.str(relation, "to")), "name"), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static JsonObject related(Store store, String id) {
        JsonObject gallery = store.find("galleries", "id", id);
        return Json.obj("id", id, "name", gallery == null ? id : Json.str(gallery, "ko_name"), "minor", isMinor(store, id));
    }

    private static boolean isMinor(Store store, String id) {
        JsonObject extra = store.find("gallery_extras", "id", id);
        return extra != null && extra.has("minor") && extra.get("minor").getAsBoolean();
    }

    /**
     * GET id: a major gallery and its management. Only its manager (by the call's session) may hand the
     * role over, and sees the members' requests for it.
     */
    private Object galleryInfo(Call call) throws Status {
        String id = call.require("id");
        JsonObject gallery = call.store.find("galleries", "id", id);
        if (gallery == null || isMinor(call.store, id)) {
            return Json.result(false, NO_GALLERY);
        }
        JsonObject extra = extra(call.store, id);
        String manager = Json.str(gallery, "manager");
        boolean isManager = manager != null && !manager.isEmpty() && manager.equals(call.user());
        JsonArray requests = new JsonArray();
        if (isManager) {
            for (JsonObject request : call.store.list("entrust_requests")) {
                if (id.equals(Json.str(request, "gall_id"))) {
                    requests.add(Json.obj("name", Json.str(request, "user_id"), "no", request.get("no").getAsInt()));
                }
            }
        }
        JsonObject answer = Json.result("true", "");
        answer.add("gall_info", Json.obj("gall_id", id, "ko_name", Json.str(gallery, "ko_name")));
        answer.addProperty("manager_id", manager);
        answer.addProperty("manager_name", userName(call.store, manager));
        answer.addProperty("manager_type", 0);
        answer.addProperty("manager_pick", Json.str(extra, "change_date"));
        answer.add("sub_managers", subManagers(call.store, extra));
        answer.addProperty("create_date", date(Json.str(gallery, "created")));
        answer.addProperty("change_date", date(Json.str(extra, "change_date")));
        answer.addProperty("manager_msg", Json.str(extra, "manager_msg"));
        answer.addProperty("can_entrust", isManager);
        answer.add("entrust_list", requests);
        return answer;
    }

    /** GET id: a minor gallery's info; any other id gets a failed answer, which holds no id. */
    private Object minorInfo(Call call) throws Status {
        String id = call.require("id");
        JsonObject gallery = call.store.find("galleries", "id", id);
        if (gallery == null || !isMinor(call.store, id)) {
            return Json.result(false, NO_GALLERY);
        }
        JsonObject extra = extra(call.store, id);
        String manager = Json.str(gallery, "manager");
        return Json.obj("id", id, "title", Json.str(gallery, "ko_name"), "img", Json.str(extra, "img"),
                "desc", Json.str(extra, "desc"), "hot_rank", Json.str(extra, "hot_rank"),
                "manager_id", manager, "manager_name", userName(call.store, manager),
                "created", date(Json.str(gallery, "created")), "sub_managers", subManagers(call.store, extra));
    }

    /**
     * POST gall_id, user_id: the logged-in manager of the gallery hands the role to the user, who must
     * have asked for it; the day becomes the manager's start date.
     */
    private Object entrust(Call call) throws Status {
        String user = call.requireUser();
        String id = call.require("gall_id");
        String target = call.require("user_id");
        JsonObject gallery = call.store.find("galleries", "id", id);
        if (gallery == null) {
            return Json.result(false, NO_GALLERY);
        }
        if (!user.equals(Json.str(gallery, "manager"))) {
            return Json.result(false, "Only the gallery's manager can hand the role over.");
        }
        List<JsonObject> requests = call.store.list("entrust_requests");
        if (!requests.removeIf(r -> id.equals(Json.str(r, "gall_id")) && target.equals(Json.str(r, "user_id")))) {
            return Json.result(false, "The user has not asked for the manager role.");
        }
        gallery.addProperty("manager", target);
        extra(call.store, id).addProperty("change_date", LocalDate.now().toString());
        JsonObject answer = Json.result("true", "");
        answer.addProperty("data", 1);
        return answer;
    }

    /** The gallery's extra record, made empty when the seed has none. */
    private static JsonObject extra(Store store, String id) {
        JsonObject extra = store.find("gallery_extras", "id", id);
        if (extra == null) {
            extra = Json.obj("id", id);
            store.list("gallery_extras").add(extra);
        }
        return extra;
    }

    private static JsonArray subManagers(Store store, JsonObject extra) {
        JsonArray managers = new JsonArray();
        if (extra.has("sub_managers")) {
            for (JsonElement id : extra.getAsJsonArray("sub_managers")) {
                managers.add(Json.obj("id", id.getAsString(), "name", userName(store, id.getAsString()), "type", 0));
            }
        }
        return managers;
    }

    private static String userName(Store store, String id) {
        JsonObject user = id == null ? null : store.find("users", "user_id", id);
        return user == null ? null : Json.str(user, "name");
    }

    /** 2023-05-02 as the app shows it, 2023.05.02; none as 0000.00.00. */
    private static String date(String date) {
        return date == null || date.isEmpty() ? "0000.00.00" : date.replace('-', '.');
    }
}
