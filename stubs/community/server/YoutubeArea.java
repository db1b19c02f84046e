// Part of the community server stand-in (see CommunityServer): the YouTube Data API's search, an outside
// service the app reaches at the address of the setting "zenderia.youtube" (here api/youtube/v3/), answered
// in that API's JSON shape from the seed kind "youtube_videos" (videoId, title, channelTitle, publishedAt,
// thumbnail).
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class YoutubeArea implements Area {

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("youtube/v3/search", this::search);
    }

    /**
     * GET part, q, maxResults (5 when absent), pageToken: the videos whose title or channel has the
     * text, a page at a time; a page token is the offset of its first video, e.g. "CAU" + 20.
     */
    private Object search(Call call) throws Status {
        call.require("part");
        String q = call.param("q") == null ? "" : call.param("q").toLowerCase(Locale.ROOT);
        // Unlike the real API, which caps maxResults at 50 and needs an API key, this stub takes
        // any number and checks no key.
        int size = call.param("maxResults") == null ? 5 : Integer.parseInt(call.param("maxResults"));
        String token = call.param("pageToken");
        int offset = token == null ? 0 : Integer.parseInt(token.substring(3));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject video : call.store.list("youtube_videos")) {
            if (Json.str(video, "title").toLowerCase(Locale.ROOT).contains(q)
                    || Json.str(video, "channelTitle").toLowerCase(Locale.ROOT).contains(q)) {
                found.add(video);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject video : found.subList(Math.min(offset, found.size()), Math.min(offset + size, found.size()))) {
            // Real snippets also hold default and medium thumbnails and a description; this stub
            // gives only high.
            JsonObject high = Json.obj("url", Json.str(video, "thumbnail"), "width", 480, "height", 360);
            items.add(Json.obj("kind", "youtube#searchResult",
                    "id", Json.obj("kind", "youtube#video", "videoId", Json.str(video, "videoId")),
                    "snippet", Json.obj("publishedAt", Json.str(video, "publishedAt"), "title", Json.str(video, "title"),
                            "channelTitle", Json.str(video, "channelTitle"), "thumbnails", Json.obj("high", high))));
        }
        JsonObject answer = Json.obj("kind", "youtube#searchListResponse", "items", items);
        if (offset + size < found.size()) {
            answer.addProperty("nextPageToken", "CAU" + (offset + size));
        }
        if (offset > 0) {
            answer.addProperty("prevPageToken", "CAU" + Math.max(0, offset - size));
        }
        return answer;
    }
}
