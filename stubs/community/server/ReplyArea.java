// Part of the community server stand-in (see CommunityServer): the post menu's actions (delete,
// modify info, report, recommend to "hit") and writing replies (text, DC-con, voice; under a reply;
// modify), with the captcha a guest types: each md5 the app makes gets a code of its own (kind
// "captchas"), drawn as a PNG. Replies go to kind "comments" as ReadArea reads them; a post's guest
// password is its post_views "password"; reports are kind "reports", hits kind "hits".
package community.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;

import javax.imageio.ImageIO;

final class ReplyArea implements Area {

    static final String WRONG_CODE = "The code is wrong.";
    static final String ONLY_ONCE = "You can recommend a post only once.";
    static final String NO_REPLY = "The reply does not exist.";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("post_delete.php", this::deletePost);
        endpoints.put("post_modify.php", this::modifyInfo);
        endpoints.put("report.php", this::report);
        endpoints.put("hit.php", this::hit);
        endpoints.put("captcha.php", this::captcha);
        endpoints.put("comment_write.php", this::writeReply);
        endpoints.put("comment_view.php", this::viewReply);
        endpoints.put("dccon_detail.php", this::dcconDetail);
    }

    /** The post's view record (made when the seed has none); null for a post that isn't there or is deleted. */
    private static JsonObject livePost(Call call, String galleryId, String no) {
        if (ReadArea.post(call.store, galleryId, no) == null) {
            return null;
        }
        JsonObject view = ReadArea.view(call.store, galleryId, no);
        if (view == null) {
            view = Json.obj("gall_id", galleryId, "no", Integer.parseInt(no));
            call.store.list("post_views").add(view);
        }
        return view.has("deleted") && view.get("deleted").getAsBoolean() ? null : view;
    }

    /** Null when the reader may change the record: its writer's login, or a guest record's password. */
    private static String refusal(Call call, JsonObject record) {
        String writer = Json.str(record, "user_id");
        if (writer != null && !writer.isEmpty()) {
            return writer.equals(call.user()) ? null : "Only its writer can do this.";
        }
        String password = Json.str(record, "password");
        return password != null && password.equals(call.param("password")) ? null : FavoriteArea.PASSWORD_MISMATCH;
    }

    /** POST id, no, password: the post is deleted (its view then answers "deleted"). */
    private Object deletePost(Call call) throws Status {
        JsonObject view = livePost(call, call.require("id"), call.require("no"));
        if (view == null) {
            return Json.result(false, ReadArea.NOT_FOUND);
        }
        String refused = refusal(call, view);
        if (refused != null) {
            return Json.result(false, refused);
        }
        view.addProperty("deleted", true);
        return Json.result(true, "deleted");
    }

    /** POST id, no, password: the post's subject, body and heads for the write screen. */
    private Object modifyInfo(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        JsonObject view = livePost(call, galleryId, no);
        if (view == null) {
            return Json.result(false, ReadArea.NOT_FOUND);
        }
        String refused = refusal(call, view);
        if (refused != null) {
            return Json.result(false, refused);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("gall_id", galleryId);
        answer.addProperty("gall_no", Integer.parseInt(no));
        answer.addProperty("subject", ListArea.subject(ReadArea.post(call.store, galleryId, no)));
        answer.add("memo", Json.GSON.toJsonTree(new Object[]{Json.obj("memo", String.valueOf(Json.str(view, "memo")))}));
        answer.addProperty("headtext", Json.str(view, "headtext"));
        if (view.has("head_list")) {
            answer.add("head_text", view.get("head_list"));
        }
        return answer;
    }

    /** POST id, no: each call adds a report of the live post, with its reader. */
    private Object report(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        if (livePost(call, galleryId, no) == null) {
            return Json.result(false, ReadArea.NOT_FOUND);
        }
        call.store.list("reports").add(Json.obj("gall_id", galleryId, "no", Integer.parseInt(no), "by", reader(call)));
        return Json.result(true, "reported");
    }

    private static String reader(Call call) {
        String user = call.user();
        return user != null ? user : "guest";
    }

    /** POST id, no: the post is recommended to the "hit" gallery, once per reader. */
    private Object hit(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        if (livePost(call, galleryId, no) == null) {
            return Json.result(false, ReadArea.NOT_FOUND);
        }
        String key = galleryId + "/" + no + "/" + reader(call);
        for (JsonObject hit : call.store.list("hits")) {
            if (key.equals(Json.str(hit, "key"))) {
                return Json.result(false, ONLY_ONCE);
            }
        }
        call.store.list("hits").add(Json.obj("key", key, "gall_id", galleryId, "no", Integer.parseInt(no)));
        return Json.result(true, "recommended");
    }

    /** GET type, id, md5: a new code for this md5, drawn as digits on a PNG. */
    private Object captcha(Call call) throws Status, IOException {
        String md5 = call.require("md5");
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        call.store.list("captchas").add(Json.obj("md5", md5, "code", code, "type", call.param("type"), "gall_id", call.param("id")));
        BufferedImage image = new BufferedImage(16 * code.length() + 8, 28, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int i = 0; i < code.length(); i++) {
            digit(g, code.charAt(i) - '0', 4 + 16 * i, 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Segments a-g of the digits 0-9 (bit 0 is a, the top). */
    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    private static void digit(Graphics2D g, int digit, int x, int y) {
        int s = SEGMENTS[digit];
        int[][] bars = {{x + 2, y, 8, 2}, {x + 10, y + 2, 2, 8}, {x + 10, y + 12, 2, 8}, {x + 2, y + 20, 8, 2},
                {x, y + 12, 2, 8}, {x, y + 2, 2, 8}, {x + 2, y + 10, 8, 2}};
        for (int i = 0; i < bars.length; i++) {
            if ((s & (1 << i)) != 0) {
                g.fillRect(bars[i][0], bars[i][1], bars[i][2], bars[i][3]);
            }
        }
    }

    /** The code typed matches the one drawn for the md5 (each code is good once). */
    static boolean codeMatches(Call call) {
        String md5 = call.param("md5");
        for (JsonObject captcha : call.store.list("captchas")) {
            if (md5 != null && md5.equals(Json.str(captcha, "md5"))) {
                call.store.list("captchas").remove(captcha);
                return Json.str(captcha, "code").equals(call.param("code"));
            }
        }
        return false;
    }

    private static JsonObject reply(Store store, String galleryId, String no, String replyNo) {
        for (JsonObject reply : store.list("comments")) {
            if (galleryId.equals(Json.str(reply, "gall_id")) && no.equals(Json.str(reply, "no"))
                    && replyNo != null && replyNo.equals(Json.str(reply, "comment_no"))) {
                return reply.has("is_delete_flag") ? null : reply;
            }
        }
        return null;
    }

    /**
     * POST id, no, mode (com_write, com_reple under comment_no, com_modify of comment_no), memo;
     * a guest sends name and password, and md5 and code when the post asks guests for a code
     * (its reply_code_count); a DC-con reply sends detail_idx, a voice reply the file "voice" or, as
     * its memo, the address of a voice kept here.
     */
    private Object writeReply(Call call) throws Status {
        String galleryId = call.require("id");
        String no = call.require("no");
        String mode = call.param("mode") == null ? "com_write" : call.param("mode");
        JsonObject view = livePost(call, galleryId, no);
        if (view == null) {
            return Json.result(false, ReadArea.NOT_FOUND);
        }
        String user = call.user();
        if (mode.equals("com_modify")) {
            JsonObject reply = reply(call.store, galleryId, no, call.param("comment_no"));
            if (reply == null) {
                return Json.result(false, NO_REPLY);
            }
            String refused = refusal(call, reply);
            if (refused != null) {
                return Json.result(false, refused);
            }
            reply.addProperty("comment_memo", call.require("memo"));
            return Json.result(true, "modified");
        }
        String name = call.param("name");
        String password = call.param("password");
        if (user == null) {
            if (name == null || name.length() < 2 || password == null || password.length() < 2) {
                return Json.result(false, "A guest reply needs a name and a password.");
            }
            if (view.has("reply_code_count") && view.get("reply_code_count").getAsInt() > 0 && !codeMatches(call)) {
                return Json.result(false, WRONG_CODE);
            }
        }
        // Every reply gets the same fixed date_time, and every guest reply the same fixed ip,
        // rather than the time of writing and the writer's own address that a live server records.
        JsonObject added = Json.obj("gall_id", galleryId, "no", Integer.parseInt(no), "comment_no", nextNumber(call.store),
                "name", user != null ? user : name, "user_id", user != null ? user : "", "ip", user != null ? "" : "127.0",
                "password", user != null ? "" : password, "comment_memo", call.require("memo"), "date_time", "2024-04-01 00:00:00");
        if (mode.equals("com_reple")) {
            JsonObject parent = reply(call.store, galleryId, no, call.param("comment_no"));
            if (parent == null) {
                return Json.result(false, NO_REPLY);
            }
            added.addProperty("parent", parent.has("parent") ? parent.get("parent").getAsInt() : parent.get("comment_no").getAsInt());
        }
        if (call.param("detail_idx") != null) {
            added.addProperty("dccon", call.param("memo"));
            added.addProperty("dccon_detail_idx", call.param("detail_idx"));
        }
        Call.Upload voice = call.upload("voice");
        if (voice != null) {
            // Only the upload's file name and byte count are kept, never its bytes, so the voice
            // address points at nothing stored here, unlike a live server, which keeps the
            // recording so it can be played.
            added.addProperty("voice", "http://127.0.0.1/voice/" + voice.fileName);
            added.addProperty("voice_size", voice.data.length);
        } else {
            // a reply whose text is the address of a voice kept here (on this server's port) is that voice reply
            String memo = call.param("memo").replaceFirst("^http://127\\.0\\.0\\.1:\\d+/", "http://127.0.0.1/");
            if (call.store.find("comments", "voice", memo) != null) {
                added.addProperty("voice", memo);
            }
        }
        call.store.list("comments").add(added);
        return Json.result(true, "written");
    }

    private static int nextNumber(Store store) {
        int max = 0;
        for (JsonObject reply : store.list("comments")) {
            max = Math.max(max, reply.get("comment_no").getAsInt());
        }
        return max + 1;
    }

    /** POST id, no, comment_no, password: the reply's text ("cause") to modify it, and the password given ("memo"). */
    private Object viewReply(Call call) throws Status {
        JsonObject reply = reply(call.store, call.require("id"), call.require("no"), call.require("comment_no"));
        if (reply == null) {
            return Json.result("false", NO_REPLY);
        }
        String refused = refusal(call, reply);
        if (refused != null) {
            return Json.result("false", refused);
        }
        JsonObject answer = Json.result("true", Json.str(reply, "comment_memo"));
        answer.addProperty("memo", call.param("password"));
        return answer;
    }

    /** GET detail_idx: the DC-con's image tag (kind "dccon_details": detail_idx, img, title). */
    private Object dcconDetail(Call call) throws Status {
        JsonObject dccon = call.store.find("dccon_details", "detail_idx", call.require("detail_idx"));
        if (dccon == null) {
            return Json.result("fail", "The DC-con does not exist.");
        }
        String img = Json.str(dccon, "img");
        return Json.obj("result", "ok", "alt", Json.str(dccon, "title"), "img_src", img,
                "img_tag", "<img src=\"" + img + "\" alt=\"" + Json.str(dccon, "title") + "\">");
    }
}
