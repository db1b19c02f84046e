/*
 * Drives PostWriteActivity under Robolectric against the CommunityServer that StandIn.start()
 * runs. Each test opens the screen with the Intent PostWriteLauncher hands to a bare host
 * Activity, clicks its buttons, and then reads the server's store to see what the screen sent.
 * setUp and tearDown give every test a fresh server and an empty Realm. Main-looper work runs only
 * when the test idles the looper, and some results finish later than that, so waitFor polls a
 * condition while idling. The helpers chain openNewPost or openModify into start and then layout;
 * images() reads the block list the screen works on.
 */
package com.zenderia.app.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenderia.app.PostTempActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.model.PostModify;
import com.zenderia.app.model.PostWriteRequest;
import com.zenderia.app.realm.DefaultImage;
import com.zenderia.app.realm.ImageSizeConfig;
import com.zenderia.app.realm.PostTemp;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.response.PostItem;
import com.zenderia.app.response.PostListResponse;
import com.zenderia.app.type.PostType;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.FileUtils;
import com.zenderia.rich.RichEditText;

import community.server.CommunityServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The write screen against the server stand-in, started with the Intents PostWriteLauncher builds:
 * a new post, pictures, a modified post, drafts.
 */
@RunWith(RobolectricTestRunner.class)
public class PostWriteActivityTest {
    /**
     * Started fresh by every setUp and stopped in tearDown. Tests read its store() tables, such as
     * posts, write_images, write_voices and captchas, to check what the screen actually sent.
     */
    private CommunityServer server;
    /**
     * The default Realm is wiped before and after each test, so drafts and DefaultImage rows saved
     * by one test never reach the next.
     */
    private Realm realm;
    /**
     * Plain resumed Activity that PostWriteLauncher starts from. Its shadow records the started
     * Intent, and its cache dir holds the PNGs that picture() writes.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        // Wiping first as well as last covers rows left behind by a test that failed before its
        // tearDown could finish the job.
        realm.executeTransaction(Realm::deleteAll);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The wipe has to come before close(), because a closed Realm instance can no longer run a
        // transaction.
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        StandIn.stop(server);
    }

    @Test
    public void aGuestWritesANewPostThatThenShowsInTheList() throws Exception {
        PostWriteActivity activity = openNewPost();
        // A new post opened without a login shows the guest name and password fields. The modify
        // test expects the same view to be GONE.
        assertEquals(android.view.View.VISIBLE, activity.mGuest.getVisibility());
        fill(activity, "Hello from the write screen", "writer", "secret");
        // Block 0 is a text block. text() lays out the recycler first so that the view holder at
        // that position exists.
        text(activity, 0).setText("First words");

        activity.findViewById(R.id.post_write_confirm).performClick();
        // The write goes through the server and finishes later, so the screen closing itself is
        // the sign that the call came back.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The stored memo holds the body inside HTML, so only containment of the typed words is
        // checked.
        JsonObject post = post("Hello from the write screen");
        assertEquals("writer", post.get("name").getAsString());
        assertTrue(post.get("memo").getAsString().contains("First words"));
        // The post is also read back through the same list call the app uses, proving it shows in
        // the list and is not merely stored.
        boolean listed = false;
        for (PostItem item : list()) {
            listed |= "Hello from the write screen".equals(item.getSubject());
        }
        assertTrue(listed);
    }

    @Test
    public void aNewPostCarriesTheGallerysDefaultImage() throws Exception {
        File global = picture("global.png");
        File own = picture("programming.png");
        // One row goes under DEFAULT_IMAGE_ID (global) and one under the gallery id "programming".
        // The gallery's own row is expected to win.
        for (File file : new File[]{global, own}) {
            DefaultImage image = new DefaultImage();
            image.setGalleryId(file == own ? "programming" : DefaultImage.DEFAULT_IMAGE_ID);
            image.setPath(file.getPath());
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(image));
        }
        PostWriteActivity activity = openNewPost();
        // Three blocks with the picture at index 1, the same shape a picked picture gives in
        // aPickedPictureIsUploadedWithThePost.
        waitFor(() -> images(activity).size() == 3);
        assertTrue(images(activity).get(1).getPath().endsWith("programming.png"));

        fill(activity, "With the default image", "writer", "secret");
        activity.findViewById(R.id.post_write_confirm).performClick();
        waitFor(activity::isFinishing);
        assertTrue(post("With the default image").get("memo").getAsString().contains("<img"));
        // Exactly one upload happens: only the chosen default image is sent, not the global one as
        // well.
        assertEquals(1, server.store().list("write_images").size());
    }

    @Test
    public void aGuestTypesTheCodeTheGalleryAsksFor() throws Exception {
        // This must happen before openNewPost, which fetches the gallery info the code field
        // depends on. With code_count 1 the guest code row is shown.
        server.store().find("list_galleries", "id", "programming").addProperty("code_count", 1);
        PostWriteActivity activity = openNewPost();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.post_write_code).getVisibility());
        fill(activity, "With a code", "writer", "secret");
        text(activity, 0).setText("Body");
        activity.findViewById(R.id.post_write_confirm).performClick();
        // idle() is enough here because the refusal shows as a toast without waiting on the
        // server.
        idle();
        assertEquals(activity.getString(R.string.please_code_input), ShadowToast.getTextOfLatestToast());

        EditText code = activity.findViewById(R.id.post_write_code_input);
        // "0" is expected to be refused. After a refusal the screen loads a new captcha, so its
        // md5 changes, and that change is what the wait below watches.
        code.setText("0");
        // The md5 is captured before the click, so the wait can tell the new captcha from the
        // refused one.
        String refused = activity.captcha.getMd5();
        activity.findViewById(R.id.post_write_confirm).performClick();
        waitFor(() -> !refused.equals(activity.captcha.getMd5()));
        assertFalse(activity.isFinishing());

        // code() reads the code the server drew for the current md5, so this attempt is expected
        // to pass.
        code.setText(code(activity));
        activity.findViewById(R.id.post_write_confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals("writer", post("With a code").get("name").getAsString());
    }

    @Test
    public void aPickedDcconJoinsThePost() throws Exception {
        // the DC-cons in use are a member's: the server session's
        StandIn.await(Apis.login("alice", "alice-pw", null, null)).assertNoErrors();
        PostWriteActivity activity = openNewPost();
        fill(activity, "A DC-con", "writer", "secret");
        // The picker is built inside mDcconContainer. idleFor advances the looper clock by 200 ms
        // so delayed tasks run; idle() alone runs only tasks due now.
        activity.findViewById(R.id.post_write_image_dccon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager pager = activity.mDcconContainer.findViewById(R.id.dccon_picker_pager);
        // Waits until page 0 of the pager is bound and its inner RecyclerView holds at least one
        // DC-con view to click.
        waitFor(() -> pager.findViewHolderForAdapterPosition(0) != null && ((RecyclerView) pager.findViewHolderForAdapterPosition(0).itemView).getChildCount() > 0);
        ((RecyclerView) pager.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        // A pick closes the picker, and the empty container is taken as the sign that the DC-con
        // was added.
        waitFor(() -> activity.mDcconContainer.getChildCount() == 0);

        activity.findViewById(R.id.post_write_confirm).performClick();
        waitFor(activity::isFinishing);
        assertTrue(post("A DC-con").get("memo").getAsString().contains("<img"));
    }

    @Test
    public void aRecordedVoiceIsUploadedIntoABlock() throws Exception {
        // The permission is granted up front so the voice button goes straight to the recorder.
        shadowOf(host.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        PostWriteActivity activity = openNewPost();
        activity.findViewById(R.id.post_write_image_voice).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        com.zenderia.app.voice.VoiceRecordView recorder = (com.zenderia.app.voice.VoiceRecordView) activity.mVoiceContainer.getChildAt(0);
        // The record button is clicked twice, turning recording on and then off, before the file
        // is written.
        recorder.findViewById(R.id.voice_record_record).performClick();
        recorder.findViewById(R.id.voice_record_record).performClick();
        // The recording file is filled by hand with four bytes, so the upload has content to send.
        try (FileOutputStream out = new FileOutputStream(recorder.getInputRecord())) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        recorder.findViewById(R.id.voice_record_confirm).performClick();
        waitFor(() -> activity.mVoiceContainer.getChildCount() == 0);

        // Exactly one voice upload happens, into the server's write_voices table.
        assertEquals(1, server.store().list("write_voices").size());
        boolean voice = false;
        for (ImageSizeConfig item : images(activity)) {
            // The block that carries the voice is found by its text, which holds the player link
            // with no=1, the only voice on a fresh server.
            voice |= item.getText() != null && item.getText().contains("/voice/player?no=1");
        }
        assertTrue(voice);
    }

    @Test
    public void anEmptySubjectIsRefusedWithoutARequest() throws Exception {
        PostWriteActivity activity = openNewPost();
        // A subject of spaces only must count as empty, so the check trims before testing.
        fill(activity, "  ", "writer", "secret");
        text(activity, 0).setText("Body");
        // The count is taken before the click. An equal count afterwards proves no write reached
        // the server.
        int posts = server.store().list("posts").size();

        activity.findViewById(R.id.post_write_confirm).performClick();
        idle();

        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.post_write_subject_confirm), ShadowToast.getTextOfLatestToast());
        assertEquals(posts, server.store().list("posts").size());
    }

    @Test
    public void aPickedPictureIsUploadedWithThePost() throws Exception {
        PostWriteActivity activity = openNewPost();
        fill(activity, "A picture", "writer", "secret");
        // pickPicture goes through the system picker button and answers with a file Uri, as a
        // chooser would.
        pickPicture(activity, picture("photo.png"));
        waitFor(() -> images(activity).size() == 3);
        // isMedia tells a picture block from a text block. The new picture lands at index 1 of
        // three.
        assertTrue(ImageSizeConfig.isMedia(images(activity).get(1)));

        activity.findViewById(R.id.post_write_confirm).performClick();
        waitFor(activity::isFinishing);

        assertTrue(post("A picture").get("memo").getAsString().contains("<img"));
        assertEquals(1, server.store().list("write_images").size());
    }

    @Test
    public void picturesPickedInTheAlbumJoinTheBlocks() throws Exception {
        PostWriteActivity activity = openNewPost();
        // The album button starts fishbun's AlbumActivity for a result. The test never runs that
        // activity; it answers with fishbun's path-list extra instead.
        activity.findViewById(R.id.post_write_image_fishbun).performClick();
        idle();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.sangcomz.fishbun.AlbumActivity.class.getName(), album.getComponent().getClassName());
        java.util.ArrayList<String> paths = new java.util.ArrayList<>(java.util.Arrays.asList(picture("a.png").getPath(), picture("b.png").getPath()));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(com.sangcomz.fishbun.define.Define.INTENT_PATH, paths));
        // Only media blocks are counted, because the text blocks around the two pictures are in
        // the list too.
        waitFor(() -> images(activity).stream().filter(ImageSizeConfig::isMedia).count() == 2);
    }

    // image editor: a tap on a picture block opens the editor on it; its answer takes the block's place
    @Test
    public void aTappedPictureIsEditedAndTheEditedFileTakesItsPlace() throws Exception {
        PostWriteActivity activity = openNewPost();
        pickPicture(activity, picture("photo.png"));
        waitFor(() -> images(activity).size() == 3);
        // The recycler is laid out again after the picture arrives, so a view holder exists at
        // position 1 to tap.
        layout(activity);
        activity.mRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.post_write_item_image).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.zenderia.app.image.edit.ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the block's own file path as the Intent's data.
        assertEquals(images(activity).get(1).getPath(), edit.getData().getPath());

        // The edited image is 20×10, while picture() writes 40×30, so the width tells the edited
        // file from the original.
        File edited = new File(host.getCacheDir(), "edited.png");
        try (FileOutputStream out = new FileOutputStream(edited)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(edited)));
        // Still three blocks with a picture at index 1, now 20 wide: the edited file replaced the
        // block instead of being added.
        waitFor(() -> images(activity).size() == 3 && ImageSizeConfig.isMedia(images(activity).get(1))
                && com.zenderia.app.util.ImageSize.companion.fromPath(images(activity).get(1).getPath()).getWidth() == 20);
    }

    @Test
    public void aPictureOverTheGallerysLimitIsLeftOut() throws Exception {
        // file_size 10 sets the upload limit to 10 bytes, which is smaller than any PNG that
        // picture() writes, so the pick must be rejected.
        PostModify modify = modify(write("Limits", "<p>body</p>", "pw1234"), "Limits", 10);
        PostWriteActivity activity = openModify(modify, "pw1234");
        pickPicture(activity, picture("big.png"));
        // The toast is the only sign of the rejection, so the test waits for any toast to appear.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The message carries the limit formatted by FileUtils.formatFileSizeWhole(10).
        assertEquals(activity.getString(R.string.post_write_less_max_upload_bytes, FileUtils.formatFileSizeWhole(10)), ShadowToast.getTextOfLatestToast());
        for (ImageSizeConfig item : images(activity)) {
            assertFalse(ImageSizeConfig.isMedia(item));
        }
    }

    @Test
    public void aModifiedPostIsSavedBackWithItsPassword() throws Exception {
        int no = write("Before", "<p>old body</p>", "pw1234");
        // modifyInfo needs the PostInfo the app reads for the post, plus the post's password.
        com.zenderia.app.model.PostInfo read = StandIn.await(Apis.fetchPost("programming", no)).getOnNextEvents().get(0);
        // A wrong password comes back as an error event, with no PostModify to open.
        assertFalse(StandIn.await(Apis.modifyInfo(read, "wrong")).getOnErrorEvents().isEmpty());
        PostWriteActivity activity = openModify(StandIn.await(Apis.modifyInfo(read, "pw1234")).getOnNextEvents().get(0), "pw1234");
        assertEquals("Before", activity.mSubject.getText().toString());
        // A modified post keeps its author, so the guest fields are hidden.
        assertEquals(android.view.View.GONE, activity.mGuest.getVisibility());

        activity.mSubject.setText("After");
        activity.findViewById(R.id.post_write_confirm).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject post = post("After");
        // The same number as before shows the post was updated in place, not written as a new one.
        assertEquals(no, post.get("no").getAsInt());
        // The body was never touched on screen, so the old body must come back from the loaded
        // PostModify.
        assertTrue(post.get("memo").getAsString().contains("old body"));
    }

    @Test
    public void aDraftIsSavedRestoredAndDeletedWithItsPictures() throws Exception {
        PostWriteActivity activity = openNewPost();
        fill(activity, "Draft subject", "writer", "secret");
        // The file sits in PostTemp.getImageDir, so it belongs to drafts, and deleting the draft
        // is expected to remove it.
        File kept = new File(PostTemp.getImageDir(activity), "kept.png");
        assertTrue(kept.createNewFile());
        // Inserted straight into the adapter's list without notifying the adapter. Saving reads
        // that list, so the draft records the file.
        images(activity).add(0, ImageSizeConfig.fromPath(kept.getPath(), 0));
        activity.findViewById(R.id.post_write_save_temp).performClick();
        idle();
        // One draft row exists in Realm, and mTempCount shows the count through the
        // post_write_temp_count string.
        assertEquals(1, realm.where(PostTemp.class).count());
        assertEquals(activity.getString(R.string.post_write_temp_count, 1), activity.mTempCount.getText().toString());

        // The subject is cleared so that its return proves the draft was restored.
        activity.mSubject.setText("");
        // The draft list starts for a result. It is built here by hand from the recorded Intent.
        activity.findViewById(R.id.post_write_temp_list).performClick();
        Intent listIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        PostTempActivity list = Robolectric.buildActivity(PostTempActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.post_temp_list);
        // Measure and layout are done by hand so the row views exist before they are clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        // Clicking a row sets the list's result, which is handed back to the write screen as if
        // the list had finished.
        shadowOf(activity).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        idle();
        assertEquals("Draft subject", activity.mSubject.getText().toString());
        // The restored draft brings back its picture at index 0.
        assertEquals(kept.getPath(), images(activity).get(0).getPath());

        // A second list, built from the same Intent, is used for the delete path.
        PostTempActivity again = Robolectric.buildActivity(PostTempActivity.class, listIntent).setup().get();
        RecyclerView rows2 = again.findViewById(R.id.post_temp_list);
        rows2.measure(0, 0);
        rows2.layout(0, 0, 480, 800);
        rows2.getChildAt(0).findViewById(R.id.post_temp_item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog deletes both the Realm row and the draft's file.
        idle();
        assertEquals(0, realm.where(PostTemp.class).count());
        assertFalse(kept.exists());
    }

    // -- helpers

    private PostWriteActivity openNewPost() throws Exception {
        // The gallery info comes from the real list call, page 1, so the Intent carries the
        // server's values, such as code_count and the upload limit.
        PostListResponse response = StandIn.await(Apis.getPosts("programming", 1, null, PostType.ALL, false)).getOnNextEvents().get(0);
        GalleryInfo gallery = PostListResponse.getFirstGalleryInfo(response);
        PostWriteLauncher.launchGallery(host, gallery);
        // Robolectric only records a started activity, so the screen is built here from the Intent
        // that the launcher passed to host.
        return start(shadowOf(host).getNextStartedActivityForResult().intent);
    }

    private PostWriteActivity openModify(PostModify modify, String password) {
        // "Programming" is the gallery's display name, passed along with the password the post was
        // opened with.
        PostWriteLauncher.launchModify(host, modify, "Programming", password);
        return start(shadowOf(host).getNextStartedActivityForResult().intent);
    }

    private PostWriteActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume before the block list is
        // laid out.
        PostWriteActivity activity = Robolectric.buildActivity(PostWriteActivity.class, intent).setup().get();
        layout(activity);
        return activity;
    }

    private static void layout(PostWriteActivity activity) {
        // measure(0, 0) is unspecified in both directions. The 480×1600 layout binds view holders
        // for the first blocks, and idle() runs whatever that posted.
        activity.mRecycler.measure(0, 0);
        activity.mRecycler.layout(0, 0, 480, 1600);
        idle();
    }

    private static void fill(PostWriteActivity activity, String subject, String nick, String password) {
        activity.mSubject.setText(subject);
        activity.mNick.setText(nick);
        activity.mPassword.setText(password);
    }

    /**
     * The text view at the given position. It is only found if layout binds that position.
     */
    private static RichEditText text(PostWriteActivity activity, int position) {
        layout(activity);
        return activity.mRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.post_write_item_text);
    }

    /**
     * Writes a 40×30 PNG into host's cache dir. Reusing a name overwrites the earlier file.
     */
    private File picture(String name) throws Exception {
        File file = new File(host.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void pickPicture(PostWriteActivity activity, File file) {
        // The chooser Intent is answered with a file Uri, and idle() lets the screen handle the
        // result.
        activity.findViewById(R.id.post_write_image_android).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** A guest's post written through the stand-in, and its number. */
    private static int write(String subject, String memo, String password) throws Exception {
        // Posts to the gallery directly through Apis.writePost, bypassing the screen. The answer's
        // cause holds the new post number as a string, which is parsed.
        PostWriteRequest request = new PostWriteRequest();
        request.setGalleryId("programming");
        request.setTitle(subject);
        request.setContent(memo);
        request.setNickname("guest");
        request.setPassword(password);
        return Integer.parseInt(StandIn.await(Apis.writePost(request)).getOnNextEvents().get(0).getCause());
    }

    /** The code drawn for the write screen's captcha image (fetched here as Glide would). */
    private String code(PostWriteActivity activity) throws Exception {
        // The whole image is read first, because the test expects the server to have a code stored
        // for this md5 only after the image is served.
        try (java.io.InputStream in = new java.net.URL(Apis.captchaUrl(com.zenderia.app.type.CaptchaType.POST, "programming", false, activity.captcha.getMd5())).openStream()) {
            in.readAllBytes();
        }
        return server.store().find("captchas", "md5", activity.captcha.getMd5()).get("code").getAsString();
    }

    /** A PostModify with the gallery's upload limit, as the modify call answers it. */
    private static PostModify modify(int no, String subject, long maxUploadSize) {
        // Builds the JSON by hand and parses it with the app's Gson. The subject is pasted in
        // unescaped, so it must hold no quote or backslash; modify(5, "Limits", 10) yields gall_no
        // 5 and file_size 10.
        return Apis.gson.fromJson("{\"result\":\"true\",\"gall_id\":\"programming\",\"gall_no\":" + no + ",\"subject\":\"" + subject
                + "\",\"memo\":[{\"memo\":\"<p>old body</p>\"}],\"file_size\":" + maxUploadSize + "}", PostModify.class);
    }

    /**
     * Finds the first stored post with this title in "programming". Rows without a title are
     * skipped.
     */
    private JsonObject post(String subject) {
        for (JsonObject post : server.store().list("posts")) {
            if (post.has("title") && subject.equals(post.get("title").getAsString()) && "programming".equals(post.get("gall_id").getAsString())) {
                return post;
            }
        }
        // No match fails the test with the subject in the message.
        throw new AssertionError("no post " + subject);
    }

    private static List<PostItem> list() throws Exception {
        // Reads page 1 only, which is enough for posts just written to a fresh server.
        return StandIn.await(Apis.getPosts("programming", 1, null, PostType.ALL, false)).getOnNextEvents().get(0).getList();
    }

    private static List<ImageSizeConfig> images(PostWriteActivity activity) {
        // The adapter's list is the one the screen works on: the draft test adds to it, and the
        // saved draft holds the addition.
        return ((ImageAdapter) activity.mRecycler.getAdapter()).images();
    }

    private static void idle() {
        // Runs every task due now on the paused main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for at most 10 s, idling and sleeping 5 ms between checks so work off the main
        // thread can progress. The last check fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
