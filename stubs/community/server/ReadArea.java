// Part of the community server stand-in (see CommunityServer): reading a post (kind "posts" for its
// gallery, number, title and date, kind "post_views" for the rest: writer, body as "memo", counts,
// heads, the deleted/unreadable marks; a post of the lists' kind "list_posts" carries all of these),
// its images (kind "post_images"), its replies (kind "comments"), likes once per reader, the
// managers' notice/recommend/head changes (the gallery's manager answered as manager_ids where the
// post names none), a gallery's latest posts and a writer's gallog.
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ReadArea implements Area {

    static final String DELETED = "This post has been deleted.";
    static final String NOT_FOUND = "The post does not exist.";
    static final String UNREADABLE = "This post cannot be read.";
    static final String VOTED = "You can vote on a post only once.";
    static final int REPLIES_PER_PAGE = 20;

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("view.php", this::view);
        endpoints.put("view_img.php", this::images);
        endpoints.put("comment.php", this::comments);
        endpoints.put("comment_delete.php", this::deleteComment);
        endpoints.put("recommend.php", this::recommend);
        endpoints.put("post_action.php", this::postAction);
        endpoints.put("head_change.php", this::changeHead);
        endpoints.put("gall_posts.php", this::galleryPosts);
        endpoints.put("gallog.php", this::gallog);
    }

    private static boolean same(JsonObject record, String galleryId, String no) {
        return galleryId.equals(Json.str(record, "gall_id")) && no.equals(Json.str(record, "no"));
    }

    private static JsonObject find(Store store, String kind, String galleryId, String no) {
        for (JsonObject record : store.list(kind)) {
            if (same(record, galleryId, no)) {
                return record;
            }
        }
        return null;
    }

    /** The post as the list shows it: kind "posts", else "list_posts"; null when neither has it. */
    static JsonObject post(Store store, String galleryId, String no) {
        JsonObject post = find(store, "posts", galleryId, no);
        return post != null ? post : find(store, "list_posts", galleryId, no);
    }

    /** The post's view fields: its "post_views" record, else a list post's own record. */
    static JsonObject view(Store store, String galleryId, String no) {
        JsonObject view = find(store, "post_views", galleryId, no);
        return view != null ? view : find(store, "list_posts", galleryId, no);
    }

    /** The post's view_info, or the failure the app shows for it. */
    private static JsonObject viewInfo(Call call, String galleryId, String no) throws Status {
        JsonObject post = post(call.store, galleryId, no);
        if (post == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("gall_id", galleryId);
        JsonObject gallery = call.store.find("galleries", "id", galleryId);
        info.addProperty("gall_name", gallery == null ? galleryId : Json.str(gallery, "ko_name"));
        info.addProperty("no", Integer.parseInt(no));
        info.addProperty("subject", ListArea.subject(post));
        info.addProperty("date", Json.str(post, "date"));
        JsonObject view = view(call.store, galleryId, no);
        if (view != null) {
            for (Map.Entry<String, JsonElement> field : view.entrySet()) {
                if (!field.getKey().equals("gall_id") && !field.getKey().equals("no")) {
                    info.add(field.getKey(), field.getValue());
                }
            }
        }
        if (!info.has("total_comment")) {
            info.addProperty("total_comment", replies(call.store, galleryId, no).size());
        }
        String manager = gallery == null ? null : Json.str(gallery, "manager");
        if (!info.has("manager_ids") && manager != null && !manager.isEmpty()) {
            info.add("manager_ids", Json.GSON.toJsonTree(new String[]{manager}));
        }
        String user = call.user();
        String vote = user == null ? null : Json.str(info, "vote_" + user);
        info.addProperty("recommend_state", vote == null ? "A" : vote);
        return info;
    }

    /** GET id, no: {result, view_info}; a deleted, missing or unreadable post fails with its cause. */
    private Object view(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        JsonObject info = viewInfo(call, galleryId, no);
        if (info == null) {
            return Json.result(false, NOT_FOUND);
        }
        if (info.has("deleted") && info.get("deleted").getAsBoolean()) {
            return Json.result(false, DELETED);
        }
        if (info.has("unreadable") && info.get("unreadable").getAsBoolean()) {
            return Json.result(false, UNREADABLE);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("view_info", info);
        return answer;
    }

    /** GET id, no: the post's images [{result, img, img_clone}]. */
    private Object images(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        if (post(call.store, galleryId, no) == null) {
            throw new Status(404);
        }
        JsonArray images = new JsonArray();
        for (JsonObject image : call.store.list("post_images")) {
            if (same(image, galleryId, no)) {
                images.add(Json.obj("result", "true", "img", Json.str(image, "img"), "img_clone", Json.str(image, "img_clone")));
            }
        }
        return images;
    }

    private static List<JsonObject> replies(Store store, String galleryId, String no) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reply : store.list("comments")) {
            if (same(reply, galleryId, no)) {
                found.add(reply);
            }
        }
        return found;
    }

    private static int number(JsonObject reply) {
        return reply.get("comment_no").getAsInt();
    }

    private static boolean isUnder(JsonObject reply) {
        return reply.has("parent") && reply.get("parent").getAsInt() > 0;
    }

    /**
     * GET id, no, re_page (0 is the first), sort (default: as posted, new: newest first, reply: the
     * threads with the most replies first); each reply is followed by its sub-replies.
     */
    private Object comments(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        JsonObject info = viewInfo(call, galleryId, no);
        if (info == null || (info.has("deleted") && info.get("deleted").getAsBoolean())) {
            return Json.result(false, info == null ? NOT_FOUND : DELETED);
        }
        List<JsonObject> all = replies(call.store, galleryId, no);
        List<JsonObject> parents = new ArrayList<>();
        for (JsonObject reply : all) {
            if (!isUnder(reply)) {
                parents.add(reply);
            }
        }
        String sort = call.param("sort") == null ? "default" : call.param("sort");
        Comparator<JsonObject> byNumber = Comparator.comparingInt(ReadArea::number);
        if (sort.equals("new")) {
            parents.sort(byNumber.reversed());
        } else if (sort.equals("reply")) {
            parents.sort(Comparator.comparingInt((JsonObject parent) -> -subReplies(all, number(parent)).size()).thenComparing(byNumber));
        } else {
            parents.sort(byNumber);
        }
        List<JsonObject> ordered = new ArrayList<>();
        for (JsonObject parent : parents) {
            ordered.add(parent);
            ordered.addAll(subReplies(all, number(parent)));
        }
        int totalPage = Math.max(1, (ordered.size() + REPLIES_PER_PAGE - 1) / REPLIES_PER_PAGE);
        int page = call.param("re_page") == null ? 0 : Integer.parseInt(call.param("re_page"));
        page = Math.min(Math.max(page, 1), totalPage);
        JsonArray list = new JsonArray();
        for (JsonObject reply : ordered.subList((page - 1) * REPLIES_PER_PAGE, Math.min(ordered.size(), page * REPLIES_PER_PAGE))) {
            list.add(reply(reply));
        }
        JsonObject answer = Json.result("true", "");
        answer.addProperty("re_page", String.valueOf(page));
        answer.addProperty("total_page", totalPage);
        answer.addProperty("total_comment", all.size());
        answer.add("comment_list", list);
        return answer;
    }

    private static List<JsonObject> subReplies(List<JsonObject> all, int parent) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reply : all) {
            if (isUnder(reply) && reply.get("parent").getAsInt() == parent) {
                found.add(reply);
            }
        }
        found.sort(Comparator.comparingInt(ReadArea::number));
        return found;
    }

    /** A reply as the app reads it (ReplyItem); its password stays here. */
    private static JsonObject reply(JsonObject reply) {
        JsonObject shown = Json.obj(
                "comment_no", number(reply),
                "name", Json.str(reply, "name"),
                "user_id", Json.str(reply, "user_id"),
                "ipData", Json.str(reply, "ip"),
                "comment_memo", Json.str(reply, "comment_memo"),
                "voice", Json.str(reply, "voice"),
                "dccon", Json.str(reply, "dccon"),
                "dccon_detail_idx", Json.str(reply, "dccon_detail_idx"),
                "date_time", Json.str(reply, "date_time"),
                "is_delete_flag", Json.str(reply, "is_delete_flag"));
        shown.addProperty("under_step", isUnder(reply));
        return shown;
    }

    /** POST id, no, comment_no, password: deletes the reply; its writer's login, or a guest reply's password. */
    private Object deleteComment(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        String replyNo = call.require("comment_no");
        JsonObject found = null;
        for (JsonObject reply : replies(call.store, galleryId, no)) {
            if (replyNo.equals(Json.str(reply, "comment_no"))) {
                found = reply;
            }
        }
        if (found == null || Json.str(found, "is_delete_flag") != null) {
            return Json.result(false, "The reply does not exist.");
        }
        String writer = Json.str(found, "user_id");
        String user = call.user();
        if (writer != null && !writer.isEmpty()) {
            if (!writer.equals(user)) {
                return Json.result(false, "Only its writer can delete the reply.");
            }
        } else if (!String.valueOf(Json.str(found, "password")).equals(call.param("password"))) {
            return Json.result(false, FavoriteArea.PASSWORD_MISMATCH);
        }
        found.addProperty("is_delete_flag", "The writer deleted this reply.");
        return Json.result(true, "deleted");
    }

    /**
     * POST id, no, type (recommend or nonrecommend): counts the vote once per reader (a login, or
     * the guest's session); a member's like counts among the members' likes too. A guest sends md5 and
     * code when the post asks guests for a code (its recommend_code_count), checked as a reply's is.
     */
    private Object recommend(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        boolean like = !"nonrecommend".equals(call.param("type"));
        if (post(call.store, galleryId, no) == null) {
            return Json.result(false, NOT_FOUND);
        }
        String user = call.user();
        JsonObject codes = view(call.store, galleryId, no);
        if (user == null && codes != null && codes.has("recommend_code_count") && codes.get("recommend_code_count").getAsInt() > 0
                && !ReplyArea.codeMatches(call)) {
            return Json.result(false, ReplyArea.WRONG_CODE);
        }
        String voter = user != null ? user : "guest:" + call.param("md5");
        String key = galleryId + "/" + no + "/" + (like ? "U" : "D") + "/" + voter;
        for (JsonObject vote : call.store.list("votes")) {
            if (key.equals(Json.str(vote, "key"))) {
                return Json.result(false, VOTED);
            }
        }
        call.store.list("votes").add(Json.obj("key", key));
        JsonObject view = view(call.store, galleryId, no);
        if (view == null) {
            view = Json.obj("gall_id", galleryId, "no", Integer.parseInt(no));
            call.store.list("post_views").add(view);
        }
        add(view, like ? "recommend" : "nonrecommend");
        if (like && user != null) {
            add(view, "recommend_member");
        }
        if (user != null) {
            view.addProperty("vote_" + user, like ? "U" : "D");
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("member", user != null && like ? "1" : "0");
        return answer;
    }

    private static void add(JsonObject record, String field) {
        record.addProperty(field, (record.has(field) ? record.get(field).getAsInt() : 0) + 1);
    }

    /** The gallery's manager, or a 401/refusal for anyone else. */
    private static JsonObject managedView(Call call, String galleryId, String no) throws Status {
        String user = call.requireUser();
        JsonObject gallery = call.store.find("galleries", "id", galleryId);
        if (gallery == null || !user.equals(Json.str(gallery, "manager")) || post(call.store, galleryId, no) == null) {
            return null;
        }
        JsonObject view = view(call.store, galleryId, no);
        if (view == null) {
            view = Json.obj("gall_id", galleryId, "no", Integer.parseInt(no));
            call.store.list("post_views").add(view);
        }
        return view;
    }

    /** POST id, no, action (notice or recommend): the manager sets or unsets the post's mark. */
    private Object postAction(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        String field = "notice".equals(call.require("action")) ? "is_notice" : "is_recommend";
        JsonObject view = managedView(call, galleryId, no);
        if (view == null) {
            return Json.result(false, "Only the gallery's manager can do this.");
        }
        boolean set = !(view.has(field) && view.get(field).getAsBoolean());
        view.addProperty(field, set);
        return Json.result(true, set ? "set" : "unset");
    }

    /** POST id, no, head: the manager puts the post under another head of the gallery. */
    private Object changeHead(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        String head = call.require("head");
        JsonObject view = managedView(call, galleryId, no);
        if (view == null) {
            return Json.result(false, "Only the gallery's manager can do this.");
        }
        if (view.has("head_list")) {
            for (JsonElement element : view.getAsJsonArray("head_list")) {
                JsonObject item = element.getAsJsonObject();
                if (head.equals(Json.str(item, "no"))) {
                    view.addProperty("headtext", Json.str(item, "name"));
                    return Json.result(true, "changed");
                }
            }
        }
        return Json.result(false, "The head does not exist.");
    }

    /** GET id: the gallery's latest posts, newest first; 404 for a gallery that isn't there. */
    private Object galleryPosts(Call call) throws Status {
        String galleryId = call.require("id");
        JsonObject gallery = call.store.find("galleries", "id", galleryId);
        if (gallery == null) {
            throw new Status(404);
        }
        List<JsonObject> posts = new ArrayList<>();
        for (String kind : new String[]{"posts", "list_posts"}) {
            for (JsonObject post : call.store.list(kind)) {
                if (galleryId.equals(Json.str(post, "gall_id"))) {
                    posts.add(post);
                }
            }
        }
        posts.sort(Comparator.comparingInt((JsonObject post) -> post.get("no").getAsInt()).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject post : posts.subList(0, Math.min(10, posts.size()))) {
            items.add(Json.obj("gallId", galleryId, "gallName", Json.str(gallery, "ko_name"),
                    "title", ListArea.subject(post), "thumb", Json.str(post, "thumbnail"),
                    "url", "view.php?id=" + galleryId + "&no=" + Json.str(post, "no")));
        }
        return items;
    }

    /** GET user_id: the writer's name and posts. */
    private Object gallog(Call call) throws Status {
        String userId = call.require("user_id");
        JsonObject user = call.store.find("users", "user_id", userId);
        if (user == null) {
            throw new Status(404);
        }
        return Json.obj("user_id", userId, "name", Json.str(user, "name"));
    }
}
