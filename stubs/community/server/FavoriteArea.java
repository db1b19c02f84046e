// Part of the community server stand-in (see CommunityServer): login (a session for the seed kind "users"
// with their passwords) and each user's favourite galleries (kind "favorites": {user_id, gall_id}).
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class FavoriteArea implements Area {

    static final String PASSWORD_MISMATCH = "The password does not match.";

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("login.php", this::login);
        endpoints.put("mygall.php", this::myGalleries);
        endpoints.put("favorite_toggle.php", this::toggle);
        endpoints.put("favorite_delete.php", this::delete);
    }

    /**
     * POST user_id, password: opens a session for the user and answers the account: its login id,
     * user id, nick, adult flag (1: verified) and dormancy ("1": dormant).
     */
    private Object login(Call call) throws Status {
        JsonObject user = call.store.find("users", "user_id", call.require("user_id"));
        if (user == null) {
            return Json.result(false, "The user does not exist.");
        }
        if (!Json.str(user, "password").equals(call.require("password"))) {
            return Json.result(false, PASSWORD_MISMATCH);
        }
        call.startSession(Json.str(user, "user_id"));
        JsonObject answer = Json.result(true, "");
        answer.addProperty("user_id", Json.str(user, "user_id"));
        answer.addProperty("name", Json.str(user, "name"));
        answer.addProperty("id", Json.str(user, "user_id"));
        answer.addProperty("adult", "1".equals(Json.str(user, "adult")) ? 1 : 0);
        answer.addProperty("dormancy", "1".equals(Json.str(user, "dormant")) ? "1" : "0");
        return answer;
    }

    /**
     * GET user_id, app_id: the user's favourites and the galleries the user manages. A user without
     * favourites gets one entry with an empty id, which the app reads as "none".
     */
    private Object myGalleries(Call call) throws Status {
        String userId = call.require("user_id");
        call.require("app_id");
        if (call.store.find("users", "user_id", userId) == null) {
            return Json.result("", "The user does not exist.");
        }
        JsonArray favorites = new JsonArray();
        for (JsonObject favorite : call.store.list("favorites")) {
            if (userId.equals(Json.str(favorite, "user_id"))) {
                favorites.add(gallery(call.store, Json.str(favorite, "gall_id")));
            }
        }
        if (favorites.size() == 0) {
            favorites.add(Json.obj("gall_id", "", "gall_koname", ""));
        }
        JsonArray managed = new JsonArray();
        for (JsonObject gallery : call.store.list("galleries")) {
            if (userId.equals(Json.str(gallery, "manager"))) {
                managed.add(gallery(call.store, Json.str(gallery, "id")));
            }
        }
        JsonObject answer = Json.result("true", "ok");
        answer.add("favori", favorites);
        answer.add("mygall", managed);
        return answer;
    }

    private static JsonObject gallery(Store store, String id) {
        JsonObject gallery = store.find("galleries", "id", id);
        return Json.obj("gall_id", id, "gall_koname", gallery == null ? id : Json.str(gallery, "ko_name"));
    }

    /** POST gall_id: adds the gallery to the logged-in user's favourites, or removes it if there. */
    private Object toggle(Call call) throws Status {
        String user = call.requireUser();
        String galleryId = call.require("gall_id");
        if (call.store.find("galleries", "id", galleryId) == null) {
            return Json.result(false, "The gallery does not exist.");
        }
        List<JsonObject> favorites = call.store.list("favorites");
        if (favorites.removeIf(f -> user.equals(Json.str(f, "user_id")) && galleryId.equals(Json.str(f, "gall_id")))) {
            return Json.result(true, "Removed from favourites.");
        }
        favorites.add(Json.obj("user_id", user, "gall_id", galleryId));
        return Json.result(true, "Added to favourites.");
    }

    /** POST gall_ids (comma-separated): removes those galleries from the user's favourites. */
    private Object delete(Call call) throws Status {
        String user = call.requireUser();
        List<String> ids = Arrays.asList(call.require("gall_ids").split(","));
        call.store.list("favorites").removeIf(f -> user.equals(Json.str(f, "user_id")) && ids.contains(Json.str(f, "gall_id")));
        return Json.result(true, "Removed from favourites.");
    }
}
