// Part of the community server stand-in (see CommunityServer): the main screen's gallery ranking, from the
// seed kind "rankings" (each gallery's kind, major or minor, its visits and its rank at the last count).
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class RankingArea implements Area {

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("major_ranking.php", call -> ranking(call.store, "major"));
        endpoints.put("minor_ranking.php", call -> ranking(call.store, "minor"));
    }

    /** The galleries of the kind by visits, each with its rank, its move since the last count and its list's link. */
    private static JsonArray ranking(Store store, String kind) {
        List<JsonObject> galleries = new ArrayList<>();
        for (JsonObject gallery : store.list("rankings")) {
            if (kind.equals(Json.str(gallery, "kind"))) galleries.add(gallery);
        }
        galleries.sort(Comparator.comparingInt((JsonObject gallery) -> gallery.get("visits").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (int i = 0; i < galleries.size(); i++) {
            JsonObject gallery = galleries.get(i);
            int rank = i + 1;
            int change = gallery.has("prev_rank") ? gallery.get("prev_rank").getAsInt() - rank : 0;
            String type = change > 0 ? "up" : change < 0 ? "down" : "stop";
            String id = Json.str(gallery, "id");
            if (kind.equals("major")) {
                list.add(Json.obj("category", Json.str(gallery, "name"), "id", id, "rank_type", type,
                        "rank", Math.abs(change), "num", rank, "link", "http://gall.community.example/board/lists?id=" + id));
            } else {
                list.add(Json.obj("ko_name", Json.str(gallery, "name"), "id", id, "rank_type", type,
                        "rank_updown", Math.abs(change), "rank", rank, "link", "http://gall.community.example/mgallery/board/lists?id=" + id));
            }
        }
        return list;
    }
}
