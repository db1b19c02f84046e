/*
 * Exercises the reply and post-edit requests of Apis against a CommunityServer that each test
 * starts before it runs and stops after it. Each test builds a request, usually a DownloadRequest
 * whose setters carry the reply fields, and sends it through Apis. StandIn.await blocks on the
 * result, and the test checks either its error events or its first next event. It then reads the
 * server's store directly to see what was saved. Order matters: a call made before login runs as a
 * guest, and login state carries into later calls in the same test.
 */
package com.zenderia.app.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenderia.app.StandIn;
import com.zenderia.app.download.DownloadRequest;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.model.ImageResult;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.model.PostModify;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.type.CaptchaType;
import com.zenderia.app.type.ReplySort;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The post menu's and the reply bar's requests against the community server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReplyApisTest {
    private CommunityServer server;

    @Before
    public void startServer() throws IOException {
        // Each test gets its own server instance, and JUnit runs stopServer even when the test
        // fails, so no server is left running into the next test.
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    private void login(String id) throws Exception {
        // The password is always the id plus "-pw", so login passes only if the server accepts
        // that pair; an empty error list is the only success check.
        assertTrue(StandIn.await(Apis.login(id, id + "-pw", null, null)).getOnErrorEvents().isEmpty());
    }

    private PostInfo post(String galleryId, int no) throws Exception {
        // Takes the first emitted PostInfo; get(0) throws if the fetch emitted nothing, which
        // fails the test instead of yielding null.
        return StandIn.await(Apis.fetchPost(galleryId, no)).getOnNextEvents().get(0);
    }

    private static JsonObject lastReply(CommunityServer server) {
        // The newest reply is taken to be the store's last element, so checks made right after a
        // write read the row that write added.
        List<JsonObject> replies = server.store().list("comments");
        return replies.get(replies.size() - 1);
    }

    @Test
    public void onlyTheWriterGetsThePostToModify() throws Exception {
        PostInfo post = post("programming", 1);
        // Without a login, modifyInfo must emit an error; after logging in as alice, the same post
        // yields the edit form, so the server treats alice as its writer.
        assertFalse(StandIn.await(Apis.modifyInfo(post, null)).getOnErrorEvents().isEmpty());
        login("alice");
        PostModify modify = StandIn.await(Apis.modifyInfo(post, null)).getOnNextEvents().get(0);
        assertEquals("Which language to learn first?", modify.getPostSubject());
        assertEquals(1, modify.getModifyNumber());
    }

    @Test
    public void aGuestReplyNeedsTheCodeOfTheCaptchaShown() throws Exception {
        PostInfo post = post("superidea", 1);
        assertEquals(1, post.getReplyCodeCount());
        // The post requires one reply code, so this first guest write, sent with no captcha
        // answer, must fail; setUrl carries the nickname that is later checked against the stored
        // name.
        DownloadRequest request = new DownloadRequest().setModel(post).setReader(ReplyMode.WRITE)
                .setUrl("visitor").setReferer("pw9").setFooter("Lovely light.");
        assertFalse(StandIn.await(Apis.writeReply(request)).getOnErrorEvents().isEmpty());

        // The same 32-character key goes into the captcha URL and, through setTitle, into the
        // answer, so both refer to the same captcha.
        String md5 = "0123456789abcdef0123456789abcdef";
        byte[] png;
        try (InputStream in = new URL(Apis.captchaUrl(CaptchaType.REPLY, "superidea", false, md5)).openStream()) {
            png = in.readAllBytes();
        }
        // 0x89 and 'P' are the first two bytes of the PNG signature, showing that an image came
        // back.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        // The expected code is read from the server's store, not from the image; get(0) relies on
        // there being exactly one captcha row.
        String code = server.store().list("captchas").get(0).get("code").getAsString();

        // Picks a code that always differs from the real one: if the real code is "0000" it sends
        // "1111", otherwise "0000".
        request.setTitle(md5).setSubtitle("0000".equals(code) ? "1111" : "0000");
        assertFalse(StandIn.await(Apis.writeReply(request)).getOnErrorEvents().isEmpty());
        // After the wrong attempt, the test fetches the image again and re-reads the code, so the
        // answer it sends matches whatever code the store holds now.
        try (InputStream in = new URL(Apis.captchaUrl(CaptchaType.REPLY, "superidea", false, md5)).openStream()) {
            in.readAllBytes();
        }
        code = server.store().list("captchas").get(0).get("code").getAsString();
        request.setSubtitle(code);
        // With the right code the write succeeds, and the stored reply keeps the footer as its
        // text and the setUrl value as its name.
        assertTrue(StandIn.await(Apis.writeReply(request)).getOnNextEvents().get(0).isSuccess());
        assertEquals("Lovely light.", lastReply(server).get("comment_memo").getAsString());
        assertEquals("visitor", lastReply(server).get("name").getAsString());
    }

    @Test
    public void aMemberRepliesUnderAReplyAndModifiesOnlyHisOwn() throws Exception {
        login("bob");
        PostInfo post = post("programming", 1);
        // Page 0, offset 0, default sort; the test relies on bob's own reply being first and a
        // guest's reply second.
        List<ReplyItem> replies = StandIn.await(Apis.requestComments(post, 0, 0, ReplySort.DEFAULT)).getOnNextEvents().get(0).getReplies();
        ReplyItem bobs = replies.get(0);
        ReplyItem guests = replies.get(1);

        // REPLY mode with a handler posts under that reply: the stored parent must equal the
        // handler's reply number, and the writer is the logged-in bob, not the parent's guest.
        DownloadRequest under = new DownloadRequest().setModel(post).setReader(ReplyMode.REPLY).setHandler(guests).setFooter("Agreed.");
        assertTrue(StandIn.await(Apis.writeReply(under)).getOnNextEvents().get(0).isSuccess());
        assertEquals(guests.getReplyNumber(), lastReply(server).get("parent").getAsInt());
        assertEquals("bob", lastReply(server).get("user_id").getAsString());

        // readPost, given the reply as its second argument, returns that reply's current text
        // through getCause.
        assertEquals("Python, without a doubt.", StandIn.await(Apis.readPost(post, bobs, null)).getOnNextEvents().get(0).getCause());
        // MODIFY edits bob's reply in place: the first stored comment changes instead of a new row
        // being added.
        DownloadRequest modify = new DownloadRequest().setModel(post).setReader(ReplyMode.MODIFY).setHandler(bobs).setFooter("Python, or Go.");
        assertTrue(StandIn.await(Apis.writeReply(modify)).getOnNextEvents().get(0).isSuccess());
        assertEquals("Python, or Go.", server.store().list("comments").get(0).get("comment_memo").getAsString());
        // The same request, now aimed at the guest's reply, must fail, because bob did not write
        // it.
        assertFalse(StandIn.await(Apis.writeReply(modify.setHandler(guests))).getOnErrorEvents().isEmpty());
    }

    @Test
    public void aDcconAndAVoiceAreSentAsReplies() throws Exception {
        login("bob");
        PostInfo post = post("programming", 1);
        // A DetailItem parsed from JSON with only its detail index set is enough for fetchDetail
        // to return the image tag.
        DetailItem dccon = Apis.gson.fromJson("{\"detail_idx\": 501}", DetailItem.class);
        ImageResult image = StandIn.await(Apis.fetchDetail(dccon)).getOnNextEvents().get(0);
        assertTrue(image.getImgTag().contains("thumbs_up.png"));
        // The dccon index travels in setRetryCount and its img tag in setMessage; execute sends
        // both as a reply, which is stored with dccon_detail_idx "501".
        DownloadRequest request = new DownloadRequest().setModel(post).setReader(ReplyMode.WRITE).setRetryCount(501);
        assertTrue(StandIn.await(Apis.execute(request.setMessage(image.getImgTag()))).getOnNextEvents().get(0).isSuccess());
        assertEquals("501", lastReply(server).get("dccon_detail_idx").getAsString());

        // The recording is a four-byte temp file, and the stored voice_size must equal that byte
        // count, 4.
        File voice = File.createTempFile("voice", ".m4a");
        Files.write(voice.toPath(), new byte[]{1, 2, 3, 4});
        DownloadRequest recorded = new DownloadRequest().setModel(post).setReader(ReplyMode.WRITE).setCacheFile(voice).setFooter("My answer");
        assertTrue(StandIn.await(Apis.writeVoiceReply(recorded)).getOnNextEvents().get(0).isSuccess());
        assertNotNull(lastReply(server).get("voice"));
        assertEquals(4, lastReply(server).get("voice_size").getAsInt());
    }
}
