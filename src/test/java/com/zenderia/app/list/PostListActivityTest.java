/*
 * Exercises PostListActivity end to end under Robolectric and provides the shared helpers the
 * other list tests import: waitFor, open, items, posts, tap and title. open builds the activity
 * from an Intent carrying the gallery id under "gi" and blocks until the refresh indicator stops,
 * so callers start with the first load finished. Many asserts depend on the server's data for
 * programming: 76 as the newest post number, 30 posts a page, 15 recommended posts, 2 notices and
 * 24 posts under the Tip head. Each test empties Realm first and stops the server afterwards.
 */
package com.zenderia.app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.zenderia.app.MainActivity;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.ReadSettingActivity;
import com.zenderia.app.StandIn;
import com.zenderia.app.archive.ArchiveActivity;
import com.zenderia.app.gallery.info.MajorMoreActivity;
import com.zenderia.app.realm.GalleryHistory;
import com.zenderia.app.realm.ReadLog;
import com.zenderia.app.response.PostItem;
import com.zenderia.app.type.ListTextSize;
import com.zenderia.app.write.PostWriteActivity;

import community.server.CommunityServer;

import io.realm.Realm;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A gallery's post list, from the Intent the app opens it with, against the community server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostListActivityTest {
    /**
     * Reassigned when a test restarts the server, so stopServer always stops the instance that is
     * running at the end.
     */
    private CommunityServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        // The instance opened for the wipe is closed at once, and the tests later reach Realm
        // through the activity.
        realm.close();
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    /**
     * Polls the condition on the test thread for up to 10 seconds. Each round idles the main
     * looper and sleeps 5 ms so background loads can progress. The final assert re-evaluates the
     * condition, so a timeout fails the test instead of returning silently.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the list as PostNavigator does, and waits for its first page. */
    static PostListActivity open(String galleryId) throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostListActivity.class).putExtra("gi", galleryId);
        PostListActivity activity = Robolectric.buildActivity(PostListActivity.class, intent).setup().get();
        // The refresh indicator stops after the first load ends, whether it succeeded or failed,
        // so open also returns for a list whose load failed, as the failed-page test relies on.
        waitFor(() -> !activity.mRefresh.isRefreshing());
        return activity;
    }

    static PostListItems items(PostListActivity activity) {
        // Reads the adapter's items field directly, so callers see the rows the adapter holds
        // rather than only the views on screen.
        return ((PostListAdapter) activity.mRecyclerView.getAdapter()).items;
    }

    /** The posts' rows (no headers, no footer). */
    static java.util.List<PostItem> posts(PostListActivity activity) {
        java.util.List<PostItem> posts = new java.util.ArrayList<>();
        PostListItems items = items(activity);
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).getViewType() == PostListAdapter.TYPE_POST) {
                posts.add(items.getItem(i));
            }
        }
        return posts;
    }

    /** A tap on the child of the list, as the finger gives it. */
    static void tap(View list, View child) {
        long time = SystemClock.uptimeMillis();
        // The tap lands in the middle of the child, given in the list's coordinates; the down and
        // up are 50 ms apart, and the looper is idled so any activity start is recorded.
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(PostListActivity activity) {
        return activity.getToolbar().getTitleView().getText().toString();
    }

    @Test
    public void listShowsPagesOf30UnderHeadersAndLoadsMoreOnScroll() throws Exception {
        PostListActivity activity = open("programming");
        assertEquals("Programming", title(activity));
        PostListItems items = items(activity);
        // View type 1 first and view type 3 last bracket the post rows that posts() extracts.
        assertEquals(1, items.getItem(0).getViewType());
        assertEquals(30, posts(activity).size());
        assertEquals(76, posts(activity).get(0).getPostNo());
        assertEquals(3, items.getItem(items.getCount() - 1).getViewType());
        TextView subject = activity.mRecyclerView.getChildAt(1).findViewById(R.id.post_list_item_subject);
        // The shown subject may carry a "[Word] " prefix, which the pattern removes before
        // comparing it with the post's plain subject.
        assertEquals(posts(activity).get(0).getSubject(), subject.getText().toString().replaceFirst("^\\[\\w+\\] ", ""));

        // Scrolling far past the end reaches the footer and loads page 2. Position 31 is its first
        // row: position 0 is the header and positions 1 to 30 are page 1.
        activity.mRecyclerView.scrollBy(0, 20_000);
        waitFor(() -> items.getLastPage() == 2);
        assertEquals(60, posts(activity).size());
        assertEquals(2, items.getItem(31).getPage());

        // A reload starts from the first page again and drops page 2, leaving 30 posts.
        activity.reload();
        waitFor(() -> !activity.mRefresh.isRefreshing());
        assertEquals(30, posts(activity).size());
    }

    @Test
    public void theTopPagesHeaderShowsTheListsAdAsItsSettingChooses() throws Exception {
        // Forgetting the ad cache and resetting the networks' recorded requests makes this list's
        // request the only one recorded.
        com.zenderia.app.MainScreenAdTest.forgetAdCache();
        adnetwork.AdNetworks.reset();
        PostListActivity activity = open("programming");
        View ad = activity.mRecyclerView.getChildAt(0).findViewById(R.id.post_list_item_ad);
        // the list port's choice in the seed is "b": AdFit's banner
        waitFor(() -> com.zenderia.app.MainScreenAdTest.find(ad, com.kakao.adfit.ads.ba.BannerAdView.class) != null
                && com.zenderia.app.MainScreenAdTest.find(ad, TextView.class) != null);
        assertEquals(java.util.Collections.singletonList("adfit:banner"), adnetwork.AdNetworks.requests());
    }

    @Test
    public void typeTabsSwitchTheListAndTheTitle() throws Exception {
        PostListActivity activity = open("programming");
        // Children 1 and 2 of the quick menu switch the list type and the toolbar title; the wait
        // needs both the new title and the end of the refresh.
        activity.mQuickMenu.getChildAt(1).performClick();
        waitFor(() -> "Best posts".equals(title(activity)) && !activity.mRefresh.isRefreshing());
        assertEquals(15, posts(activity).size());
        for (PostItem post : posts(activity)) {
            assertTrue(PostItem.isRecommended(post));
        }
        activity.mQuickMenu.getChildAt(2).performClick();
        waitFor(() -> "Notices".equals(title(activity)) && !activity.mRefresh.isRefreshing());
        assertEquals(2, posts(activity).size());
        assertTrue(posts(activity).get(1).isNotice());
        // The chosen type tab is marked selected.
        assertTrue(activity.mQuickMenu.getChildAt(2).isSelected());
    }

    @Test
    public void headTabsAndTheFilterPanelFilterTheList() throws Exception {
        PostListActivity activity = open("programming");
        TabLayout heads = activity.findViewById(R.id.list_head_tab);
        // The head tabs are added after the list loads, so the test waits until all 4 exist.
        waitFor(() -> heads.getTabCount() == 4);
        assertEquals(View.VISIBLE, heads.getVisibility());
        heads.getTabAt(2).select();
        // Head tab 2 limits the list to the 24 posts with the Tip prefix, and tab 0 restores all
        // 30.
        waitFor(() -> !activity.mRefresh.isRefreshing() && posts(activity).size() == 24);
        for (PostItem post : posts(activity)) {
            assertEquals("Tip", post.getSubjectPrefix());
        }
        heads.getTabAt(0).select();
        waitFor(() -> !activity.mRefresh.isRefreshing() && posts(activity).size() == 30);

        // The filter panel's apply button reloads with its settings: notices excluded and the list
        // starting at page 3, so the first page is 3 and no post is a notice.
        shadowOf(activity).clickMenuItem(R.id.list_menu_filter);
        View panel = activity.findViewById(R.id.list_filter_apply);
        ((android.widget.CheckBox) activity.findViewById(R.id.list_filter_notice)).setChecked(false);
        ((TextView) activity.findViewById(R.id.list_filter_page)).setText("3");
        panel.performClick();
        waitFor(() -> !activity.mRefresh.isRefreshing());
        assertEquals(3, items(activity).getFirstPage());
        assertEquals(14, posts(activity).size());
        for (PostItem post : posts(activity)) {
            assertFalse(post.isNotice());
        }
    }

    @Test
    public void minorGalleryWarnsAndItsSituationRowIsDismissedForAWeek() throws Exception {
        PostListActivity activity = open("cooking");
        // The cooking list shows its warning dialog as soon as it opens, and the dialog's text
        // names the date given.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(android.R.id.message)).getText().toString().contains("from 2024-04-01"));
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        TextView date = activity.findViewById(R.id.post_list_item_situation_date);
        TextView message = activity.findViewById(R.id.post_list_item_situation_msg);
        assertEquals("Resigning (2024-03-01)", message.getText().toString());
        // Tapping the date dismisses the situation row, hides its parent and stores an expiry in
        // GalleryHistory. Requiring more than six days ahead accepts a one-week expiry.
        date.performClick();
        View row = activity.findViewById(R.id.post_list_item_situation_views);
        waitFor(() -> ((View) row.getParent()).getVisibility() == View.GONE);
        GalleryHistory history = GalleryHistory.companion.findByGalleryId(activity.getRealm(), "cooking");
        assertTrue(history.getExpire() > System.currentTimeMillis() + 6 * 24 * 3600_000L);

        // A second visit shows no warning and keeps the row dismissed.
        ShadowDialog.reset();
        PostListActivity again = open("cooking");
        assertEquals(null, ShadowDialog.getLatestDialog());
        // On the second visit the situation row is not present in the layout at all.
        assertEquals(null, again.findViewById(R.id.post_list_item_situation_views));
    }

    @Test
    public void adultGalleryIsClosedWithoutALogin() throws Exception {
        PostListActivity activity = open("baseball");
        TextView message = activity.findViewById(R.id.more_msg);
        // The baseball list shows the login message in its footer and no posts.
        waitFor(() -> "Log in to see this adult gallery.".contentEquals(message.getText()));
        assertEquals(0, posts(activity).size());
    }

    @Test
    public void aPostOpensTheReadScreenAndASwipeFromTheRightTheFirstPost() throws Exception {
        PostListActivity activity = open("programming");
        // Child 2 is the second post, because child 0 is the header, so the read intent carries
        // posts(...).get(1)'s number under "p".
        tap(activity.mRecyclerView, activity.mRecyclerView.getChildAt(2));
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("programming", read.getStringExtra("gi"));
        assertEquals(posts(activity).get(1).getPostNo(), read.getIntExtra("p", 0));

        View swipe = activity.swipeBack;
        long time = SystemClock.uptimeMillis();
        int width = swipe.getWidth();
        // The swipe starts 2 pixels inside the right edge, moves left in 40-pixel steps and lifts
        // at x = 1. Idling for a second lets the gesture's delayed work run, and the result opens
        // the first post, 76.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width - 2, 200, 0));
        for (int x = width - 40; x > 0; x -= 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 1, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertNotNull(first);
        assertEquals(76, first.getIntExtra("p", 0));
    }

    @Test
    public void theShortcutIsPinnedAfterItsConfirmAndTheMenuAndDrawerOpenTheirScreens() throws Exception {
        PostListActivity activity = open("programming");
        shadowOf(activity).clickMenuItem(R.id.list_menu_shortcut);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the confirm dialog's positive button pins the shortcut. The pinned shortcut's
        // intent carries "gi", so it reopens the same list with its 30 posts.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.pm.ShortcutManager shortcuts = activity.getSystemService(android.content.pm.ShortcutManager.class);
        assertEquals("gallery_programming", shortcuts.getPinnedShortcuts().get(0).getId());
        assertEquals("programming", shortcuts.getPinnedShortcuts().get(0).getIntent().getStringExtra("gi"));
        PostListActivity fromShortcut = Robolectric.buildActivity(PostListActivity.class, shortcuts.getPinnedShortcuts().get(0).getIntent()).setup().get();
        waitFor(() -> posts(fromShortcut).size() == 30);

        shadowOf(activity).clickMenuItem(R.id.list_menu_info);
        assertEquals(MajorMoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The drawer's archive, notice and logo entries each start their own screen, and each
        // click is idled so the start is recorded.
        activity.findViewById(R.id.main_menu_archive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ArchiveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.additional_contents3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent notices = shadowOf(activity).getNextStartedActivity();
        assertEquals("know", notices.getStringExtra("gi"));
        activity.findViewById(R.id.user_logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPageShowsItsErrorAndTheFooterRetriesIt() throws Exception {
        // Stopped before open, so the first load fails and its error shows in the footer message.
        server.stop();
        PostListActivity activity = open("programming");
        TextView message = activity.findViewById(R.id.more_msg);
        waitFor(() -> message.getText().length() > 0);
        assertEquals(0, posts(activity).size());

        // Assigning the field again lets stopServer shut down the new server. Clicking the
        // message's parent retries the failed page, which then loads 30 posts.
        server = StandIn.start();
        ((View) message.getParent()).performClick();
        waitFor(() -> posts(activity).size() == 30);
    }

    @Test
    public void typeTabsShowTheirTextsInTheThemeColours() throws Exception {
        PostListActivity activity = open("programming");
        for (int i = 0; i < 3; i++) {
            TextView text = activity.mQuickMenu.getChildAt(i).findViewById(R.id.list_tab_item_txt);
            // An alpha above 0x80 means the tab text is more than half opaque.
            assertTrue(android.graphics.Color.alpha(text.getCurrentTextColor()) > 0x80);
        }
    }

    @Test
    public void theReadSettingsSizeTheRowsAndMarkTheReadPosts() throws Exception {
        // The read settings are saved before the list opens, so the list reads the big text size
        // and the read-post marking when it lays out its rows.
        ReadSettingActivity settings = Robolectric.buildActivity(ReadSettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_list_text_size).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The click passes BIG.ordinal() as the position, so the chosen size follows the enum's
        // order.
        sizes.performItemClick(sizes.getAdapter().getView(2, null, sizes), ListTextSize.BIG.ordinal(), 0);
        settings.findViewById(R.id.setting_read_show_read_like_posts).performClick();

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostListActivity.class).putExtra("gi", "programming");
        // The controller is kept so the list can be paused and resumed after the post has been
        // read.
        ActivityController<PostListActivity> controller = Robolectric.buildActivity(PostListActivity.class, intent).setup();
        PostListActivity activity = controller.get();
        waitFor(() -> !activity.mRefresh.isRefreshing());
        tap(activity.mRecyclerView, activity.mRecyclerView.getChildAt(2));
        // Creating the read screen is enough to write its ReadLog, which is keyed by gallery and
        // post number.
        Robolectric.buildActivity(PostReadActivity.class, shadowOf(activity).getNextStartedActivity()).create();
        waitFor(() -> activity.getRealm().where(ReadLog.class).equalTo("key", ReadLog.createKey("programming", posts(activity).get(1).getPostNo())).findFirst() != null);
        // Pausing and resuming makes the list redraw its rows with the new read state.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        TextView unread = activity.mRecyclerView.getChildAt(1).findViewById(R.id.post_list_item_subject);
        TextView read = activity.mRecyclerView.getChildAt(2).findViewById(R.id.post_list_item_subject);
        // The big size is expected as 17 scaled pixels: 17 times scaledDensity, within 0.1.
        assertEquals(17 * activity.getResources().getDisplayMetrics().scaledDensity, read.getTextSize(), 0.1f);
        assertEquals(activity.getColor(R.color.theme_light_read1), read.getCurrentTextColor());
        assertFalse(unread.getCurrentTextColor() == read.getCurrentTextColor());
    }

    @Test
    public void theWriteActionOpensTheWriterAndTheWrittenPostShowsInTheList() throws Exception {
        PostListActivity activity = open("programming");
        shadowOf(activity).clickMenuItem(R.id.list_menu_write);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The writer must be started for a result with request code 1003, so its result can be
        // handed back to this request.
        assertEquals(1003, started.requestCode);
        PostWriteActivity writer = Robolectric.buildActivity(PostWriteActivity.class, started.intent).setup().get();
        ((TextView) writer.findViewById(R.id.post_write_subject)).setText("Written from the list");
        ((TextView) writer.findViewById(R.id.post_write_nick)).setText("writer");
        ((TextView) writer.findViewById(R.id.post_write_password)).setText("secret");
        RecyclerView blocks = writer.findViewById(R.id.post_write_recycler);
        // The blocks RecyclerView has no child views until it is measured and laid out, and child
        // 0 holds the first text block.
        blocks.measure(0, 0);
        blocks.layout(0, 0, 480, 1600);
        ((TextView) blocks.getChildAt(0).findViewById(R.id.post_write_item_text)).setText("Body");
        writer.findViewById(R.id.post_write_confirm).performClick();
        waitFor(writer::isFinishing);

        // Handing the writer's result code and intent back makes the list reload, and the new post
        // then comes first.
        shadowOf(activity).receiveResult(started.intent, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
        waitFor(() -> !activity.mRefresh.isRefreshing());
        assertEquals("Written from the list", posts(activity).get(0).getSubject());
    }
}
