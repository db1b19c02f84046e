// Part of the community server stand-in (see CommunityServer): the app's ad settings, its script ads and the
// search ads of a keyword, from the seed kinds "ad_settings" (one record: each place's set, as the app's
// AdSettings2 reads it), "ad_scripts" (port, key, script) and "search_ads" (name, desc, link, url, mobile, the
// keywords it is shown for and, optionally, the gallery it is shown in).
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class AdArea implements Area {

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("ad_setting.php", this::settings);
        endpoints.put("ad_script.php", this::scripts);
        endpoints.put("search_ad.php", this::searchAds);
    }

    /** GET: the ad settings record. */
    private Object settings(Call call) throws Status {
        if (call.store.list("ad_settings").isEmpty()) {
            throw new Status(404);
        }
        return call.store.list("ad_settings").get(0);
    }

    /** GET: every script ad, in the seed's order. */
    private Object scripts(Call call) {
        JsonArray scripts = new JsonArray();
        for (JsonObject script : call.store.list("ad_scripts")) {
            scripts.add(script);
        }
        return Json.obj("scripts", scripts);
    }

    /**
     * GET keyword, id: the search ads one of whose keywords the keyword holds (any case), or that are
     * shown in the gallery id; none for a blank keyword.
     */
    private Object searchAds(Call call) {
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim().toLowerCase(Locale.ROOT);
        String galleryId = call.param("id");
        JsonArray ads = new JsonArray();
        if (!keyword.isEmpty()) {
            for (JsonObject ad : call.store.list("search_ads")) {
                if (matches(ad, keyword, galleryId)) {
                    ads.add(Json.obj("name", Json.str(ad, "name"), "desc", Json.str(ad, "desc"),
                            "link", Json.str(ad, "link"), "url", Json.str(ad, "url"), "mobile", Json.str(ad, "mobile")));
                }
            }
        }
        return Json.obj("ads", ads);
    }

    private static boolean matches(JsonObject ad, String keyword, String galleryId) {
        if (galleryId != null && !galleryId.isEmpty() && galleryId.equals(Json.str(ad, "gallery"))) {
            return true;
        }
        for (JsonElement word : ad.getAsJsonArray("keywords")) {
            if (keyword.contains(word.getAsString().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
