/*
 * Opens PostReadActivity on posts served by a CommunityServer that StandIn starts before each
 * test, with the default Realm emptied first. It checks what the read screen shows and what it
 * sends to the server. Loading is asynchronous, so each step waits through settle until a
 * condition holds. View lookups use helpers that scroll the RecyclerView to a position and lay it
 * out so its view holders exist. shown searches visible TextViews, replyRow and row find rows by
 * text or by item type, and body reads the HTML last loaded into the post's WebView. Server
 * effects are read from the server's store lists through view, reply, memo and deleted.
 */
package com.zenderia.app.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenderia.app.ImageDownloadService;
import com.zenderia.app.ImagePagingActivity;
import com.zenderia.app.realm.DownloadRequest;
import com.zenderia.app.type.CaptchaType;
import com.zenderia.app.view.ArticleDetailPresenter;
import com.zenderia.app.view.PostReadFooterView;
import com.zenderia.app.view.tool.CaptchaCodeManager;
import com.zenderia.app.type.TextSize;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.wv.JsCallback;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.realm.Block;
import com.zenderia.app.realm.Login;
import com.zenderia.app.realm.ReadLog;
import com.zenderia.app.util.Apis;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Reading a post with its replies and a reply's own menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostReadTest {
    private CommunityServer server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void tearDown() {
        realm.close();
        StandIn.stop(server);
    }

    /**
     * Every wait in this class uses the same 5-second limit. Callers assert after waiting, so a
     * condition that never holds fails on the assert that follows.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        StandIn.settle(5_000, done);
    }

    /** The view showing the text (the toolbar's title, a reply row), or null. */
    private static View shown(View view, String text) {
        // A hidden view hides its whole subtree, so the search stops there and text in a GONE row
        // is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on containment, so a title such as "Tabs or spaces (76)" is found by any part of
        // it. The first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list laid out from the given position, as a scroll leaves it. */
    private static RecyclerView scrolledTo(PostReadActivity activity, int position) {
        // Scrolling only records the target position. Draining the looper and calling layout again
        // make the list bind the holders around that position, so findViewHolderForAdapterPosition
        // can return them.
        RecyclerView list = activity.mContentRecycler;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list;
    }

    /** The reply's row, scrolled to, or null. */
    private static View replyRow(PostReadActivity activity, String text) {
        // Scrolls to each position in turn and checks only the holder at that position. Rows bound
        // but off the target are not searched, so each reply is looked at once.
        for (int i = 0; i < activity.mContentRecycler.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = scrolledTo(activity, i).findViewHolderForAdapterPosition(i);
            if (holder != null && shown(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static String body(PostReadActivity activity) {
        // The post body is in a WebView near the top, so the list is scrolled to 0 before its
        // children are searched.
        scrolledTo(activity, 0);
        for (int i = 0; i < activity.mContentRecycler.getChildCount(); i++) {
            View child = activity.mContentRecycler.getChildAt(i);
            // Only a WebView that has been given HTML through loadDataWithBaseURL counts. Before
            // the post loads, or when no such child exists, the result is "".
            if (child instanceof WebView && shadowOf((WebView) child).getLastLoadDataWithBaseURL() != null) {
                return shadowOf((WebView) child).getLastLoadDataWithBaseURL().data;
            }
        }
        return "";
    }

    private static void showsPost(PostReadActivity activity, String title, String body, String reply) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // The title and the body are awaited together because they arrive from one load. The reply
        // row is awaited separately because replies can fill in later.
        settle(() -> shown(root, title) != null && body(activity).contains(body));
        assertNotNull(title, shown(root, title));
        assertTrue(body(activity), body(activity).contains(body));
        settle(() -> replyRow(activity, reply) != null);
        assertNotNull(reply, replyRow(activity, reply));
    }

    private boolean visited(String galleryId, int no) {
        // A read is recorded as a ReadLog whose key comes from ReadLog.createKey for the gallery
        // and post number. Any count above zero means the post was visited.
        return realm.where(ReadLog.class).equalTo("key", ReadLog.createKey(galleryId, no)).count() > 0;
    }

    @Test
    public void aPostIsReadWithItsRepliesAnotherOneAndBackThroughTheReadStack() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostReadActivity.class)
                .putExtra("gi", "superidea").putExtra("p", 1);
        // The controller is kept so newIntent can deliver a second post to this same activity
        // instance.
        ActivityController<PostReadActivity> controller = Robolectric.buildActivity(PostReadActivity.class, intent).setup();
        PostReadActivity activity = controller.get();
        showsPost(activity, "Sunrise over the harbour", "The harbour at six in the morning.", "What a view!");
        settle(() -> visited("superidea", 1));
        assertTrue(visited("superidea", 1));

        // another post opened from inside the screen (its "other posts", a link): the same screen, single top
        controller.newIntent(new Intent(activity, PostReadActivity.class).putExtra("gi", "programming").putExtra("p", 1)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        showsPost(activity, "Which language to learn first?", "Which language should I learn first?", "Python, without a doubt.");
        settle(() -> visited("programming", 1));
        assertTrue(visited("programming", 1));

        // The first back press returns to the previous post in the read stack without finishing
        // the screen. The second, with nothing left in the stack, finishes it.
        activity.onBackPressed();
        showsPost(activity, "Sunrise over the harbour", "The harbour at six in the morning.", "What a view!");
        assertEquals("superidea", activity.getPost().getGalleryId());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGallogButtonShowsForAMembersPostAndNotForAGuests() throws Exception {
        // Both posts are checked through the first row of item type 10000002. Its
        // read_header_gallog button is VISIBLE on the "programming" post and GONE on the
        // "superidea" post.
        PostReadActivity member = StandIn.readPost("programming", 1);
        settle(() -> row(member, 10000002) != null);
        assertEquals(View.VISIBLE, row(member, 10000002).findViewById(R.id.read_header_gallog).getVisibility());

        PostReadActivity guest = StandIn.readPost("superidea", 1);
        settle(() -> row(guest, 10000002) != null);
        assertEquals(View.GONE, row(guest, 10000002).findViewById(R.id.read_header_gallog).getVisibility());
    }

    @Test
    public void aMemberDeletesHisOwnReplyFromItsMenu() throws Exception {
        // Logs in as "bob" and saves the first emitted login result as the current user, so the
        // read screen treats its actions as a member's.
        Login.updateUserFlags(StandIn.await(Apis.login("bob", "bob-pw", null, null)).getOnNextEvents().get(0), false, true);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostReadActivity.class)
                .putExtra("gi", "superidea").putExtra("p", 1);
        PostReadActivity activity = Robolectric.buildActivity(PostReadActivity.class, intent).setup().get();
        settle(() -> replyRow(activity, "Which camera?") != null);
        View row = replyRow(activity, "Which camera?");
        // the reply's menu lists the delete item; it asks to confirm, then deletes (a member's reply has no password)
        pick(row, R.string.reply_delete_under);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A deleted reply stays in the server's comments list with is_delete_flag set, so deleted
        // looks for that flag on reply 3 rather than for a missing row.
        settle(() -> deleted("superidea", 1, 3));
        assertTrue(deleted("superidea", 1, 3));
        settle(() -> replyRow(activity, "Which camera?") == null);
        assertNull(replyRow(activity, "Which camera?"));
    }

    /** The reply's more button, then the item of its menu. */
    private static void pick(View row, int item) throws InterruptedException {
        pick(row, row.getContext().getString(item));
    }

    private static void pick(View row, String label) throws InterruptedException {
        // The dialog shown before the click is remembered so the wait can tell when the reply menu
        // has replaced it.
        AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
        row.findViewById(R.id.reply_more).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        int at = -1;
        // The item is found by comparing each adapter item's text with the label. With no break,
        // the last matching position is the one used.
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(menu.getListView().getAdapter().getItem(i)))) {
                at = i;
            }
        }
        assertTrue(label, at >= 0);
        shadowOf(menu.getListView()).performItemClick(at);
        // Waits until the menu is replaced by whatever the item opens next, such as a confirm or
        // password dialog.
        settle(() -> ShadowDialog.getLatestDialog() != menu);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Depth-first, returning the first EditText found. Views that are not a ViewGroup end the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void password(String password) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The password dialog's EditText is found by searching its window rather than by an id,
        // then filled in before the positive button is pressed.
        editText(dialog.getWindow().getDecorView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aGuestModifiesHisReplyFromItsMenuOnceHisPasswordIsRight() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostReadActivity.class)
                .putExtra("gi", "programming").putExtra("p", 1);
        PostReadActivity activity = Robolectric.buildActivity(PostReadActivity.class, intent).setup().get();
        ReadReplyWriter writer = (ReadReplyWriter) activity.readController;
        String mine = "Start with whatever your friends use.";
        settle(() -> replyRow(activity, mine) != null);

        pick(replyRow(activity, mine), R.string.reply_modify_basic);
        password("wrong");
        View state = activity.findViewById(R.id.input_reply_state);
        // A wrong password leaves the writer in WRITE mode and shows the retry text in the reply
        // state view.
        settle(() -> shown(state, activity.getString(R.string.retry)) != null);
        assertNotNull(shown(state, activity.getString(R.string.retry)));
        assertEquals(ReplyMode.WRITE, writer.getReplyMode());

        pick(replyRow(activity, mine), R.string.reply_modify_basic);
        // With the right password the reply's current text, mine, is loaded into the input and the
        // writer switches to MODIFY.
        password("pw1");
        EditText text = activity.findViewById(R.id.input_reply_text);
        settle(() -> mine.equals(text.getText().toString()));
        assertEquals(ReplyMode.MODIFY, writer.getReplyMode());
        text.setText("Start with Python.");
        activity.findViewById(R.id.input_reply_confirm).performClick();
        // After sending, both the server's reply 2 text and the writer's return to WRITE must hold
        // before the asserts run.
        settle(() -> "Start with Python.".equals(memo("programming", 1, 2)) && writer.getReplyMode() == ReplyMode.WRITE);
        assertEquals("Start with Python.", memo("programming", 1, 2));
        assertEquals(ReplyMode.WRITE, writer.getReplyMode());
    }

    @Test
    public void aMemberRepliesUnderAReplyFromItsMenu() throws Exception {
        Login.updateUserFlags(StandIn.await(Apis.login("bob", "bob-pw", null, null)).getOnNextEvents().get(0), false, true);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostReadActivity.class)
                .putExtra("gi", "programming").putExtra("p", 1);
        PostReadActivity activity = Robolectric.buildActivity(PostReadActivity.class, intent).setup().get();
        String theirs = "Start with whatever your friends use.";
        settle(() -> replyRow(activity, theirs) != null);
        pick(replyRow(activity, theirs), R.string.reply_under_add);
        assertEquals(ReplyMode.REPLY, ((ReadReplyWriter) activity.readController).getReplyMode());

        // The comment count is taken before sending. The new comment is then found at index
        // before, as the one appended after the existing ones.
        int before = server.store().list("comments").size();
        ((EditText) activity.findViewById(R.id.input_reply_text)).setText("Agreed.");
        activity.findViewById(R.id.input_reply_confirm).performClick();
        settle(() -> server.store().list("comments").size() > before);
        JsonObject added = server.store().list("comments").get(before);
        assertEquals("Agreed.", added.get("comment_memo").getAsString());
        // parent is 2, the number of the reply whose menu was used, "Start with whatever your
        // friends use."
        assertEquals(2, added.get("parent").getAsInt());
    }

    @Test
    public void aReplysNickIsBlockedAndUnblockedFromItsMenu() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostReadActivity.class)
                .putExtra("gi", "programming").putExtra("p", 1);
        PostReadActivity activity = Robolectric.buildActivity(PostReadActivity.class, intent).setup().get();
        String theirs = "Start with whatever your friends use.";
        settle(() -> replyRow(activity, theirs) != null);
        // The menu label is built from post_read_block with the nick_name text and the nick
        // "guest1". Picking it adds that nick to the gallery's Block, and the unblock item of the
        // same form takes it out again.
        pick(replyRow(activity, theirs), activity.getString(R.string.post_read_block, activity.getString(R.string.nick_name), "guest1"));
        assertEquals(1, Block.Companion.getOrCreate(realm, "programming").getNicks().where().equalTo("value", "guest1").count());

        pick(replyRow(activity, theirs), activity.getString(R.string.post_read_unblock, activity.getString(R.string.nick_name), "guest1"));
        assertEquals(0, Block.Companion.getOrCreate(realm, "programming").getNicks().where().equalTo("value", "guest1").count());
    }

    // == the read screen's other jobs

    private static PostReadActivity open(String galleryId, int no, boolean readMode) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostReadActivity.class)
                .putExtra("gi", galleryId).putExtra("p", no).putExtra("r", readMode);
        return Robolectric.buildActivity(PostReadActivity.class, intent).setup().get();
    }

    /** The first row of the type (PostReadAdapter's item types), scrolled to, or null. */
    private static View row(PostReadActivity activity, int type) {
        // Only the first position of the given type is tried. If its holder is not bound after the
        // scroll, the result is null rather than a later row of the same type.
        RecyclerView.Adapter<?> adapter = activity.mContentRecycler.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                RecyclerView.ViewHolder holder = scrolledTo(activity, i).findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the reply number of the first item that holds a reply, or -1 when no item does, for
     * example while a page is loading.
     */
    private static int firstReply(PostReadActivity activity) {
        PostReadAdapter adapter = (PostReadAdapter) activity.mContentRecycler.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getReply() != null) {
                return adapter.getItem(i).getReply().getReplyNumber();
            }
        }
        return -1;
    }

    @Test
    public void inReadModeTheRepliesShowAloneUntilTheContentIsAskedFor() throws Exception {
        PostReadActivity activity = open("superidea", 1, true);
        settle(() -> replyRow(activity, "What a view!") != null);
        // In read mode no HTML has been loaded into the WebView yet, so body gives "".
        assertEquals("", body(activity));
        // The read-content control is a view inside the menu item's action view, so the click goes
        // to that inner view and not to the menu item.
        click(shadowOf(activity).getOptionsMenu().findItem(R.id.action_read_content).getActionView().findViewById(R.id.menu_read_content));
        settle(() -> body(activity).contains("The harbour at six in the morning."));
        // parsed through HtmlExporter: its images open the viewer
        assertTrue(body(activity), body(activity).contains("DcJsCallback.onImageClick"));
    }

    @Test
    public void repliesTurnPagesWithThePagerRowsAndSortNewestFirst() throws Exception {
        PostReadActivity activity = open("programming", 1, false);
        settle(() -> replyRow(activity, "Kotlin if you want apps.") != null);
        // The first page starts at reply 1 and the next page at reply 21, with the pager reading
        // "2 / 2". Going back shows reply 1 first again. Sorting newest first puts reply 22 on
        // top.
        assertEquals(1, firstReply(activity));
        click(row(activity, 10000010).findViewById(R.id.reply_next));
        settle(() -> replyRow(activity, "Kotlin if you want apps.") == null);
        assertNull(replyRow(activity, "Kotlin if you want apps."));
        assertEquals(21, firstReply(activity));
        assertEquals("2 / 2", ((TextView) row(activity, 10000009).findViewById(R.id.reply_page)).getText().toString());

        click(row(activity, 10000009).findViewById(R.id.reply_prev));
        settle(() -> firstReply(activity) == 1);
        assertEquals(1, firstReply(activity));
        click(shown(row(activity, 10000018), activity.getString(R.string.reply_sort_new)));
        settle(() -> firstReply(activity) == 22);
        assertEquals(22, firstReply(activity));
    }

    @Test
    public void theHeadersPlusEnlargesTheBodysText() throws Exception {
        // The size is set to NORMAL first, so one press of plus is expected to produce
        // TextSize.BIG.
        SettingsStore.setReadTextSize(TextSize.NORMAL);
        PostReadActivity activity = open("superidea", 1, false);
        settle(() -> body(activity).contains("The harbour"));
        click(row(activity, 10000002).findViewById(R.id.read_header_plus));
        // The size is applied by loading a javascript: URL that calls bodyFontSize in the page, so
        // the check reads the WebView's last loaded URL.
        String resize = "javascript:bodyFontSize(" + TextSize.BIG.getFontSize() + ")";
        WebView web = (WebView) row(activity, 0);
        settle(() -> resize.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(resize, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshShowsThePostAsItIsNow() throws Exception {
        PostReadActivity activity = open("superidea", 1, false);
        View root = activity.getWindow().getDecorView();
        settle(() -> shown(root, "Sunrise over the harbour") != null);
        // The post's title is changed directly in the server's store, so only a fresh load can
        // show "Sunrise, edited".
        for (JsonObject post : server.store().list("posts")) {
            if ("superidea".equals(post.get("gall_id").getAsString()) && post.get("no").getAsInt() == 1) {
                post.addProperty("title", "Sunrise, edited");
            }
        }
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read and onRefresh is called directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.post_read_refresh))).onRefresh();
        settle(() -> shown(root, "Sunrise, edited") != null);
        assertNotNull(shown(root, "Sunrise, edited"));
    }

    @Test
    public void theManagerRecommendsThePostFromTheHeader() throws Exception {
        // Logs in as "alice", for whom the recommend control in the header becomes VISIBLE. The
        // test waits for that before clicking.
        Login.updateUserFlags(StandIn.await(Apis.login("alice", "alice-pw", null, null)).getOnNextEvents().get(0), false, true);
        PostReadActivity activity = open("programming", 1, false);
        settle(() -> row(activity, 10000002) != null && activity.getPost() != null);
        View recommend = row(activity, 10000002).findViewById(R.id.read_header_config_recom);
        settle(() -> recommend.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        click(recommend);
        // view returns an empty JsonObject until the server has a post_views entry.
        // has("is_recommend") is therefore false until the recommendation has been recorded.
        settle(() -> view("programming", 1).has("is_recommend"));
        assertTrue(view("programming", 1).get("is_recommend").getAsBoolean());
    }

    @Test
    public void aGuestLikesOnceAndOnlyWithTheCode() throws Exception {
        PostReadActivity activity = open("superidea", 1, false);
        // the footer found by the wait itself: a list update between two lookups can leave it unlaid-out
        View[] found = new View[1];
        settle(() -> {
            found[0] = row(activity, 10000003);
            return found[0] != null && found[0].findViewById(R.id.read_footer_code).getVisibility() == View.VISIBLE;
        });
        View footer = found[0];
        click(footer.findViewById(R.id.read_footer_like_ic));
        // Without a code the like is refused locally with a toast, and no vote reaches the server.
        assertEquals(activity.getString(R.string.please_code_input), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().list("votes").size());

        // a wrong code is refused with the server's answer; the code of a new image counts
        String code = shownCode(footer);
        ((EditText) footer.findViewById(R.id.read_footer_code_input)).setText(code.equals("1111") ? "2222" : "1111");
        click(footer.findViewById(R.id.read_footer_like_ic));
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("The code is wrong.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, server.store().list("votes").size());
        // Refreshing shows a new captcha image, and shownCode reads that new image's code for the
        // retry.
        click(footer.findViewById(R.id.read_footer_code_refresh));
        ((EditText) footer.findViewById(R.id.read_footer_code_input)).setText(shownCode(footer));
        click(footer.findViewById(R.id.read_footer_like_ic));
        settle(() -> view("superidea", 1).get("recommend").getAsInt() == 1);
        assertEquals(1, view("superidea", 1).get("recommend").getAsInt());
        // The footer is looked up again on each check because the list can rebind it after the
        // vote. The wait ends once its like count reads "1".
        settle(() -> {
            View row = row(activity, 10000003);
            return row != null && "1".contentEquals(((TextView) row.findViewById(R.id.read_footer_like_text)).getText());
        });
        // A second like from the same reader is refused with the like_only_once toast.
        click(row(activity, 10000003).findViewById(R.id.read_footer_like_ic));
        assertEquals(activity.getString(R.string.like_only_once), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImageTappedInThePostOpensTheImageViewer() throws Exception {
        PostReadActivity activity = open("superidea", 1, false);
        settle(() -> body(activity).contains("The harbour"));
        // Calls the page's bridge directly with an image URL, as a tap in the rendered HTML would.
        // The screen must start ImagePagingActivity with that URL in the "url" extra.
        JsCallback.from((WebView) row(activity, 0)).onImageClick("http://127.0.0.1/img/harbour2.jpg");
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagingActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://127.0.0.1/img/harbour2.jpg", viewer.getStringExtra("url"));
    }

    @Test
    public void imagesPastTheReadersCountAreHidden() throws Exception {
        // With a hide count of 1, the first image keeps its click handler and the second is
        // written with display:none.
        SettingsStore.setImageHideCount(1);
        PostReadActivity activity = open("superidea", 1, false);
        settle(() -> body(activity).contains("The harbour"));
        assertTrue(body(activity), body(activity).contains("harbour2.jpg\" style=\"display:none\""));
        assertTrue(body(activity).contains("harbour1.jpg\" onclick"));
    }

    @Test
    public void theGallerysOtherPostsOpenInTheScreen() throws Exception {
        // The related galleries a list stored earlier in this process would now and then stand in for the post's own,
        // and the other posts an earlier read kept would stand for the gallery's.
        Field relations = GalleryRelations.class.getDeclaredField("relations");
        relations.setAccessible(true);
        ((java.util.Map<?, ?>) relations.get(null)).clear();
        // ArticleDetailPresenter's static cache is cleared in the same way, through reflection on
        // its private field.
        Field cache = ArticleDetailPresenter.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        PostReadActivity activity = open("programming", 76, false);
        // The "other posts" row of type 10000017 lists the neighbouring post 75 while post 76 is
        // open.
        String other = "Which editor do you use? (75)";
        settle(() -> {
            View row = row(activity, 10000017);
            return row != null && shown(row, other) != null;
        });
        assertNotNull(shown(activity.getWindow().getDecorView(), "Tabs or spaces (76)"));
        click(shown(row(activity, 10000017), other));
        // Tapping another post starts a new PostReadActivity with "gi" and "p" set. The activity
        // does not load it in place.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("programming", next.getStringExtra("gi"));
        assertEquals(75, next.getIntExtra("p", 0));
    }

    /** The code of the captcha image the footer shows (asked for with its md5, unless the image has come already). */
    private String shownCode(View footer) throws Exception {
        Field manager = PostReadFooterView.class.getDeclaredField("captchaCodeManager");
        manager.setAccessible(true);
        String md5 = ((CaptchaCodeManager) manager.get(footer)).getMd5();
        // If the server has no captcha with this md5 yet, the captcha URL is fetched once so the
        // server creates and stores its code.
        if (server.store().list("captchas").stream().noneMatch(captcha -> md5.equals(captcha.get("md5").getAsString()))) {
            try (InputStream in = new URL(Apis.captchaUrl(CaptchaType.RECOMMEND, "superidea", false, md5)).openStream()) {
                in.readAllBytes();
            }
        }
        for (JsonObject captcha : server.store().list("captchas")) {
            if (md5.equals(captcha.get("md5").getAsString())) {
                return captcha.get("code").getAsString();
            }
        }
        // null when no captcha with this md5 exists even after the fetch.
        return null;
    }

    @Test
    public void theManagerChangesThePostsHeadFromTheHeader() throws Exception {
        Login.updateUserFlags(StandIn.await(Apis.login("alice", "alice-pw", null, null)).getOnNextEvents().get(0), false, true);
        PostReadActivity activity = open("programming", 1, false);
        // The head control exists only for a manager, so the wait needs both the row and the
        // control's VISIBLE state.
        settle(() -> row(activity, 10000002) != null && row(activity, 10000002).findViewById(R.id.read_header_config_head).getVisibility() == View.VISIBLE);
        TextView head = row(activity, 10000002).findViewById(R.id.read_header_config_head);
        assertEquals(View.VISIBLE, head.getVisibility());
        click(head);
        AlertDialog heads = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the list item at position 2. The server's headtext and the header's own text must
        // both become "Tip".
        shadowOf(heads.getListView()).performItemClick(2);
        settle(() -> "Tip".equals(view("programming", 1).get("headtext").getAsString()));
        assertEquals("Tip", view("programming", 1).get("headtext").getAsString());
        assertEquals("Tip", head.getText().toString());
    }

    @Test
    public void anImageHeldInThePostIsSavedToTheDownloadFolder() throws Exception {
        // The download path is pointed at a folder under the app's files directory, so the check
        // below finds the saved file there.
        File folder = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "Saved");
        SettingsStore.setDownloadPath(folder.getPath());
        PostReadActivity activity = open("superidea", 1, false);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settle(() -> body(activity).contains("The harbour"));
        // Images in the page call onImageLongClick from their context-menu handler, which is why
        // the test can call the bridge with an image's URL.
        assertTrue(body(activity).contains("oncontextmenu=\"DcJsCallback.onImageLongClick(this.src);return false\""));
        // the page's second image held, as the page addresses it
        JsCallback.from((WebView) row(activity, 0)).onImageLongClick(server.url() + "img/harbour2.jpg");
        settle(() -> realm.where(DownloadRequest.class).count() > 0);
        assertEquals(activity.getString(R.string.read_download_image_start), ShadowToast.getTextOfLatestToast());

        // The activity only queues a DownloadRequest and starts ImageDownloadService. The test
        // runs that service itself and allows it 30 seconds to stop itself before destroying it.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        ServiceController<ImageDownloadService> saver = Robolectric.buildService(ImageDownloadService.class, service).create().startCommand(0, 1);
        StandIn.settle(30_000, () -> shadowOf(saver.get()).isStoppedBySelf());
        saver.destroy();
        // The file is named from the gallery, the post number and the image's position in the
        // post. Only superidea_1_2.jpg, the image held, is written, and superidea_1_1.jpg is not.
        assertTrue(new File(folder, "superidea_1_2.jpg").length() > 0);
        assertFalse(new File(folder, "superidea_1_1.jpg").exists());
    }

    @Test
    public void aDeletedPostSaysSoAndGoesBackToTheList() throws Exception {
        PostReadActivity activity = open("superidea", 2, false);
        // Post 2 of "superidea" is deleted on the server, so the screen shows a failure dialog
        // instead of the post.
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.failed_post_deleted), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // no retry: the post can't come back
        View retry = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(retry == null || retry.getVisibility() != View.VISIBLE);
        // The negative button closes the screen and goes back to the list.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Finds the server's post_views entry for the post. An empty JsonObject comes back when there
     * is none, so has checks on it fail rather than throw.
     */
    private JsonObject view(String galleryId, int no) {
        for (JsonObject view : server.store().list("post_views")) {
            if (galleryId.equals(view.get("gall_id").getAsString()) && view.get("no").getAsInt() == no) {
                return view;
            }
        }
        return new JsonObject();
    }

    /**
     * The reply's current text on the server, or null when the reply isn't there.
     */
    private String memo(String galleryId, int no, int replyNo) {
        JsonObject reply = reply(galleryId, no, replyNo);
        return reply == null ? null : reply.get("comment_memo").getAsString();
    }

    private boolean deleted(String galleryId, int no, int replyNo) {
        JsonObject reply = reply(galleryId, no, replyNo);
        return reply != null && reply.has("is_delete_flag");
    }

    /**
     * A reply is matched on gallery id, post number and comment number together, because comment
     * numbers repeat across posts.
     */
    private JsonObject reply(String galleryId, int no, int replyNo) {
        for (JsonObject reply : server.store().list("comments")) {
            if (galleryId.equals(reply.get("gall_id").getAsString()) && reply.get("no").getAsInt() == no
                    && reply.get("comment_no").getAsInt() == replyNo) {
                return reply;
            }
        }
        return null;
    }
}
