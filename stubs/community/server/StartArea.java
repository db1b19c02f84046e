// Part of the community server stand-in (see CommunityServer): the app start's endpoints, from the seed
// kinds "app" (state, version, notice), "galleries" and "posts".
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class StartArea implements Area {

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("app_check.php", this::appCheck);
        endpoints.put("app_version.php", call -> {
            JsonObject app = app(call);
            return Json.obj("ver", Json.str(app, "version"), "notice", Json.str(app, "update_message"));
        });
        endpoints.put("notice.php", call -> {
            JsonObject app = app(call);
            return Json.obj("notice", app.get("notice").getAsBoolean(), "memo", Json.str(app, "notice_text"));
        });
        endpoints.put("main_ranking.php", this::mainRanking);
    }

    private static JsonObject app(Call call) {
        return call.store.list("app").get(0);
    }

    /** The server's state: open (with today's date) or closed with its cause; its app version and flags. */
    private Object appCheck(Call call) {
        JsonObject app = app(call);
        boolean open = app.get("open").getAsBoolean();
        return Json.obj("result", open,
                "cause", open ? "" : Json.str(app, "closed_cause"),
                "date", open ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : "",
                "notice", app.get("notice").getAsBoolean(),
                "notice_update", app.get("update_notice").getAsBoolean(),
                "ver", Json.str(app, "version"),
                "gall_id", Json.str(app, "notice_gallery"));
    }

    /** Newest posts of the best ("superidea") and hit ("hit") galleries, and the newest galleries. */
    private Object mainRanking(Call call) {
        return Json.obj("best", newestPosts(call.store, "superidea", 30),
                "hit", newestPosts(call.store, "hit", 10),
                "new_gallery", newestGalleries(call.store, 10));
    }

    private static JsonArray newestPosts(Store store, String galleryId, int limit) {
        JsonObject gallery = store.find("galleries", "id", galleryId);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.list("posts")) {
            if (galleryId.equals(Json.str(post, "gall_id"))) posts.add(post);
        }
        posts.sort(Comparator.comparingInt((JsonObject post) -> post.get("no").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject post : posts.subList(0, Math.min(limit, posts.size()))) {
            list.add(Json.obj("gall_name", gallery == null ? galleryId : Json.str(gallery, "ko_name"),
                    "id", galleryId, "no", post.get("no").getAsInt(),
                    "thumbnail", Json.str(post, "thumbnail"), "title", Json.str(post, "title")));
        }
        return list;
    }

    private static JsonArray newestGalleries(Store store, int limit) {
        List<JsonObject> galleries = new ArrayList<>(store.list("galleries"));
        galleries.sort(Comparator.comparing((JsonObject gallery) -> Json.str(gallery, "created")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject gallery : galleries.subList(0, Math.min(limit, galleries.size()))) {
            list.add(Json.obj("gall_name", Json.str(gallery, "ko_name"), "id", Json.str(gallery, "id"),
                    "no", 0, "thumbnail", "", "title", Json.str(gallery, "ko_name")));
        }
        return list;
    }
}
