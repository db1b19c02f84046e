/*
 * Opens the "programming" post list, picks its gallery menu item and builds the
 * GalleryInfoActivity from the intent the list started for a result, then checks what that screen
 * shows and what it sends back. Most tests go through openInfo, which keeps the list and the
 * captured IntentForResult in fields. A test can then hand the info screen's result intent back to
 * the list with receiveResult and watch the list reload, reopen at a chosen page or drop the posts
 * of a blocked nick. Realm is emptied before each test, which the favourite test relies on when it
 * looks up a FavoriteItem by realId.
 */
package com.zenderia.app.list;

import static com.zenderia.app.list.PostListActivityTest.items;
import static com.zenderia.app.list.PostListActivityTest.open;
import static com.zenderia.app.list.PostListActivityTest.posts;
import static com.zenderia.app.list.PostListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.BlockSettingActivity;
import com.zenderia.app.DefaultImageSettingActivity;
import com.zenderia.app.R;
import com.zenderia.app.RelationGalleryActivity;
import com.zenderia.app.StandIn;
import com.zenderia.app.gallery.info.GalleryInfoActivity;
import com.zenderia.app.model.RelationData;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.util.Apis;
import com.zenderia.app.view.DcconBuyView;

import community.server.CommunityServer;

import io.realm.Realm;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The gallery's info screen, opened from its post list's menu, against the community server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GalleryInfoFromListTest {
    private CommunityServer server;
    private Realm realm;
    /**
     * Set by openInfo, or directly by the failed-load test; the tests that feed a result back need
     * it to be the same list that started the info screen.
     */
    private PostListActivity list;
    /**
     * The request the list started, stored so receiveResult can answer that same request later; it
     * stays null in tests that never call openInfo.
     */
    private ShadowActivity.IntentForResult started;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void stopServer() {
        realm.close();
        StandIn.stop(server);
    }

    /** The list of "programming", its menu's gallery details, and that screen once its relations arrived. */
    private GalleryInfoActivity openInfo() throws Exception {
        // open returns once the list's first page has loaded, so the menu click below acts on a
        // fully loaded list.
        list = open("programming");
        shadowOf(list).clickMenuItem(R.id.list_menu_gallery);
        started = shadowOf(list).getNextStartedActivityForResult();
        // The list must start the info screen for a result with request code 111; a plain
        // startActivity would leave getNextStartedActivityForResult without this request.
        assertEquals(111, started.requestCode);
        // Robolectric records the start request but never launches the screen, so the test builds
        // and sets it up from the captured intent.
        GalleryInfoActivity info = Robolectric.buildActivity(GalleryInfoActivity.class, started.intent).setup().get();
        // The relation title view exists only after the related galleries have been loaded and
        // shown, so this wait ends when the screen is complete; waitFor fails after 10 seconds.
        waitFor(() -> info.findViewById(R.id.relation_gallery_following_title) != null);
        return info;
    }

    /**
     * Idling the main looper after the click runs whatever the click handler posted, such as
     * starting an activity or updating a label, before the test asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first view, itself included, that is an instance of type,
     * or null; used for views the tests reach only by class.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view finds ids anywhere in the window, not only within the
        // content layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        // The id must name a TextView: a missing view fails with a NullPointerException and any
        // other kind of view with a ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theScreenShowsTitleCountUrlAndRelatedGalleriesAndCopiesTheUrl() throws Exception {
        GalleryInfoActivity info = openInfo();
        assertEquals("Programming gallery", text(info, R.id.gallery_info_def_title));
        assertEquals("Count: 76", text(info, R.id.gallery_info_def_count));
        assertEquals(Apis.galleryUrl("programming"), text(info, R.id.gallery_info_def_url));
        assertEquals("Followed by Programming (2)", text(info, R.id.relation_gallery_following_title));
        assertEquals("Baseball", text(info, R.id.relation_gallery_following_txt0));
        assertEquals("Travel", text(info, R.id.relation_gallery_follow_txt1));
        assertEquals(View.GONE, info.findViewById(R.id.relation_gallery_follow_frame2).getVisibility());

        // The copy button puts the gallery URL on the clipboard, and the assert reads it back as
        // the text of the primary clip's first item.
        click(info, R.id.gallery_info_def_copy);
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Apis.galleryUrl("programming"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theFavouriteIsAddedThenRemoved() throws Exception {
        GalleryInfoActivity info = openInfo();
        assertEquals(info.getString(R.string.action_favor_add), text(info, R.id.gallery_info_def_favorite));
        // The first click stores a FavoriteItem with realId "programming" and name "Programming"
        // and switches the label to the remove action. The second click deletes that item, so
        // findFirst returns null, and switches the label back.
        click(info, R.id.gallery_info_def_favorite);
        FavoriteItem added = realm.where(FavoriteItem.class).equalTo("realId", "programming").findFirst();
        assertEquals("Programming", added.getName());
        assertEquals(info.getString(R.string.action_favor_remove), text(info, R.id.gallery_info_def_favorite));

        click(info, R.id.gallery_info_def_favorite);
        assertNull(realm.where(FavoriteItem.class).equalTo("realId", "programming").findFirst());
        assertEquals(info.getString(R.string.action_favor_add), text(info, R.id.gallery_info_def_favorite));
    }

    @Test
    public void blockSettingsAndTheDefaultImageOpenTheirScreensAndTheListReloadsAfter() throws Exception {
        GalleryInfoActivity info = openInfo();
        click(info, R.id.gallery_info_def_block);
        Intent block = shadowOf(info).getNextStartedActivity();
        assertEquals(BlockSettingActivity.class.getName(), block.getComponent().getClassName());
        click(info, R.id.gallery_info_def_img);
        Intent image = shadowOf(info).getNextStartedActivity();
        assertEquals(DefaultImageSettingActivity.class.getName(), image.getComponent().getClassName());
        // Merely opening the block settings and the default-image screen sets the result to
        // RESULT_OK with EXTRA_BLOCKED and EXTRA_CHANGED both true, before the info screen is
        // closed.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        Intent result = shadowOf(info).getResultIntent();
        assertTrue(result.getBooleanExtra(GalleryInfoActivity.EXTRA_BLOCKED, false));
        assertTrue(result.getBooleanExtra(GalleryInfoActivity.EXTRA_CHANGED, false));

        // The result goes back under the request the list started. isRefreshing is checked without
        // idling, so the list must begin its reload while handling the result, and it ends up with
        // 30 posts again.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertTrue(list.mRefresh.isRefreshing());
        waitFor(() -> posts(list).size() == 30);
    }

    @Test
    public void aNickBlockedInTheBlockSettingsLeavesTheList() throws Exception {
        GalleryInfoActivity info = openInfo();
        // The nick of the newest post; after it is blocked, no loaded post may carry it.
        String nick = posts(list).get(0).getName();
        click(info, R.id.gallery_info_def_block);
        // Each screen is built from the intent the previous one started: info, then block
        // settings, then the nick screen that adds a block item.
        BlockSettingActivity settings = Robolectric.buildActivity(BlockSettingActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        click(settings, R.id.block_setting_nick);
        Activity add = Robolectric.buildActivity(com.zenderia.app.BlockItemAddActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.block_item_add_text)).setText(nick);
        click(add, R.id.block_item_add_btn);

        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        waitFor(() -> !list.mRefresh.isRefreshing());
        // Requiring a non-empty list keeps the loop below from passing with no posts at all.
        assertFalse(posts(list).isEmpty());
        for (com.zenderia.app.response.PostItem post : posts(list)) {
            assertFalse(nick.equals(post.getName()));
        }
    }

    @Test
    public void aPickedPageClosesTheScreenAndTheListOpensAtIt() throws Exception {
        GalleryInfoActivity info = openInfo();
        click(info, R.id.gallery_info_def_page);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(picker.getWindow().getDecorView(), EditText.class)).setText("2");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming a page closes the info screen at once and puts the page, 2, into the result
        // under EXTRA_PAGE.
        assertTrue(info.isFinishing());
        assertEquals(2, shadowOf(info).getResultIntent().getIntExtra(GalleryInfoActivity.EXTRA_PAGE, 0));

        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        waitFor(() -> !list.mRefresh.isRefreshing());
        assertEquals(2, items(list).getFirstPage());
        // With 30 posts a page and 76 as the newest post on page 1, page 2 starts at post 46 (76 -
        // 30).
        assertEquals(46, posts(list).get(0).getPostNo());
    }

    @Test
    public void aRelatedGalleryOpensItsListAndMoreOpensThePagedScreen() throws Exception {
        GalleryInfoActivity info = openInfo();
        // The second following entry opens the cooking list, which shows the relation links open
        // PostListActivity by gallery id.
        click(info, R.id.relation_gallery_following_txt1);
        Intent cooking = shadowOf(info).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), cooking.getComponent().getClassName());
        assertEquals("cooking", cooking.getStringExtra("gi"));

        click(info, R.id.relation_gallery_more);
        Intent more = shadowOf(info).getNextStartedActivity();
        assertEquals(RelationGalleryActivity.class.getName(), more.getComponent().getClassName());
        // The "more" screen receives the whole follow list as a parcelable "follow" extra, and its
        // second entry is travel.
        ArrayList<RelationData.Follow> follow = more.getParcelableArrayListExtra("follow");
        assertEquals("travel", follow.get(1).getId());
    }

    @Test
    public void aDcconOpensItsBuyDialogAndMoreOpensTheGallerysDcconPage() throws Exception {
        GalleryInfoActivity info = openInfo();
        RecyclerView strip = info.findViewById(R.id.relation_dccon_recycler);
        assertEquals("Keyboard smash", text(strip.getChildAt(1), R.id.relation_dccon_item_subject));
        // The buy dialog appears only after work that is not yet done when the click returns, so
        // the test waits for the dialog before searching it.
        strip.getChildAt(0).findViewById(R.id.relation_dccon_item_buy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        DcconBuyView buy = (DcconBuyView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DcconBuyView.class);
        assertEquals("Coding cat", ((TextView) buy.findViewById(R.id.dccon_buy_title)).getText().toString());

        click(info, R.id.relation_dccon_more);
        // The dccon "more" button starts an activity whose "url" extra is the dccon page of this
        // gallery.
        assertEquals(Apis.dcconUrl("programming"), shadowOf(info).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aFailedLoadOffersRetryAndCancelClosesTheScreen() throws Exception {
        list = open("programming");
        shadowOf(list).clickMenuItem(R.id.list_menu_gallery);
        // The intent is taken while the server still runs, so the list's own load succeeds and
        // only the info screen's load fails.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        server.stop();
        GalleryInfoActivity info = Robolectric.buildActivity(GalleryInfoActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // The error dialog offers a positive button for retry, and the screen stays open while the
        // dialog is up.
        assertNotNull(error.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(info.isFinishing());
        // The negative button finishes the info screen instead of retrying.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.isFinishing());
    }
}
