// Part of the community server stand-in (see CommunityServer): writing a post (api/write.php) and saving
// a modified one (api/write_modify.php). A new post goes into the kinds "posts" (what the list and the read
// screen show) and "post_views" (its writer, a guest's password and the body); the pictures sent with it
// into "write_images", the body's Dc_App_Img_<n> marks becoming their <img> tags. A guest types the code
// the gallery asks for (its list_galleries "code_count"), checked as ReplyArea checks a reply's. A voice
// recording for a post (api/write_voice.php) goes into "write_voices" and answers its player's address.
package community.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WriteArea implements Area {

    private static final Pattern IMAGE_MARK = Pattern.compile("Dc_App_Img_(\\d+)");

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("write.php", this::write);
        endpoints.put("write_modify.php", this::modify);
        endpoints.put("write_voice.php", this::voice);
    }

    /** POST id, subject, memo, headtext, name and password (a guest), upload<n> files: the new post's number as the cause. */
    private Object write(Call call) throws Status {
        String galleryId = call.require("id");
        if (call.store.find("galleries", "id", galleryId) == null) {
            return Json.result(false, "The gallery doesn't exist.");
        }
        String subject = call.param("subject");
        String memo = call.param("memo");
        if (subject == null || subject.trim().isEmpty() || memo == null || memo.trim().isEmpty()) {
            return Json.result(false, "Enter the subject and the body.");
        }
        String user = call.user();
        String name = user;
        if (user == null) {
            name = call.param("name");
            String password = call.param("password");
            if (name == null || name.trim().isEmpty() || password == null || password.isEmpty()) {
                return Json.result(false, "Enter a nick and a password.");
            }
            JsonObject settings = call.store.find("list_galleries", "id", galleryId);
            if (settings != null && settings.has("code_count") && settings.get("code_count").getAsInt() > 0 && !ReplyArea.codeMatches(call)) {
                return Json.result(false, ReplyArea.WRONG_CODE);
            }
        }
        int no = 0;
        for (JsonObject post : call.store.list("posts")) {
            if (galleryId.equals(Json.str(post, "gall_id"))) {
                no = Math.max(no, post.get("no").getAsInt());
            }
        }
        for (JsonObject post : call.store.list("list_posts")) {
            if (galleryId.equals(Json.str(post, "gall_id"))) {
                no = Math.max(no, post.get("no").getAsInt());
            }
        }
        no++;
        String body = images(call, galleryId, no, memo);
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        String head = call.param("headtext");
        call.store.list("posts").add(Json.obj("gall_id", galleryId, "no", no, "title", subject.trim(), "thumbnail", "", "date", date,
                "head", head == null ? "0" : head, "name", name, "user_id", user == null ? "" : user, "ip", user == null ? "127.0" : "",
                "memo", body, "img", body.contains("<img")));
        call.store.list("post_views").add(Json.obj("gall_id", galleryId, "no", no, "name", name, "user_id", user == null ? "" : user,
                "ip", user == null ? "127.0" : "", "hit", 0, "recommend", 0, "memo", body, "password", user == null ? call.param("password") : ""));
        return Json.result(true, String.valueOf(no));
    }

    /** POST id, no, subject, memo, headtext, password (a guest's post), upload<n> files: the post saved as modified. */
    private Object modify(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        JsonObject post = find(call.store, "posts", galleryId, no);
        JsonObject view = find(call.store, "post_views", galleryId, no);
        if (post == null || view == null) {
            return Json.result(false, "The post was deleted.");
        }
        String writer = Json.str(view, "user_id");
        if (writer != null && !writer.isEmpty()) {
            if (!writer.equals(call.user())) {
                return Json.result(false, "Only the writer can modify the post.");
            }
        } else if (!String.valueOf(Json.str(view, "password")).equals(call.param("password"))) {
            return Json.result(false, FavoriteArea.PASSWORD_MISMATCH);
        }
        String subject = call.param("subject");
        String memo = call.param("memo");
        if (subject == null || subject.trim().isEmpty() || memo == null || memo.trim().isEmpty()) {
            return Json.result(false, "Enter the subject and the body.");
        }
        String body = images(call, galleryId, Integer.parseInt(no), memo);
        post.addProperty("title", subject.trim());
        post.addProperty("memo", body);
        if (call.param("headtext") != null) {
            post.addProperty("head", call.param("headtext"));
        }
        view.addProperty("memo", body);
        return Json.result(true, no);
    }

    /** POST voice (a file): the recording kept, and its player's address as the cause. */
    private Object voice(Call call) throws Status {
        Call.Upload voice = call.upload("voice");
        if (voice == null || voice.data.length == 0) {
            throw new Status(400);
        }
        int no = call.store.list("write_voices").size() + 1;
        call.store.list("write_voices").add(Json.obj("no", no, "name", voice.fileName, "size", voice.data.length));
        return Json.result(true, "https://m.community.example/voice/player?no=" + no);
    }

    /** Keeps the uploads upload<n> and puts their <img> where the body marks Dc_App_Img_<n>. */
    private static String images(Call call, String galleryId, int no, String memo) {
        Matcher matcher = IMAGE_MARK.matcher(memo);
        StringBuffer body = new StringBuffer();
        while (matcher.find()) {
            Call.Upload upload = call.upload("upload" + matcher.group(1));
            String tag = "";
            if (upload != null) {
                call.store.list("write_images").add(Json.obj("gall_id", galleryId, "no", no, "index", Integer.parseInt(matcher.group(1)),
                        "name", upload.fileName, "size", upload.data.length));
                tag = "<img src=\"/write_img/" + galleryId + "/" + no + "/" + matcher.group(1) + "\" alt=\"" + upload.fileName + "\">";
            }
            matcher.appendReplacement(body, Matcher.quoteReplacement(tag));
        }
        matcher.appendTail(body);
        return body.toString();
    }

    private static JsonObject find(Store store, String kind, String galleryId, String no) {
        for (JsonObject record : store.list(kind)) {
            if (galleryId.equals(Json.str(record, "gall_id")) && no.equals(Json.str(record, "no"))) {
                return record;
            }
        }
        return null;
    }
}
