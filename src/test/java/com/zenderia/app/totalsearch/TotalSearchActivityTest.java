package com.zenderia.app.totalsearch;

import static com.zenderia.app.totalsearch.Screens.idleUntil;
import static com.zenderia.app.totalsearch.Screens.rowText;
import static com.zenderia.app.totalsearch.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.auth.LoginActivity;
import com.zenderia.app.browser.InAppBrowser;
import com.zenderia.app.list.PostListActivity;
import com.zenderia.app.realm.RecentSearch;
import com.zenderia.app.util.SettingsStore;

import community.server.CommunityServer;
import community.server.Json;

import io.realm.Realm;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The total search against the stand-in: the keyword kept, the four tabs, the live rank, the recent searches. */
@RunWith(RobolectricTestRunner.class)
public class TotalSearchActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so each test's additions to the store stay within
     * that test.
     */
    private CommunityServer server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Emptied before any screen opens, so recent searches from an earlier test cannot show.
        realm = Screens.emptyRealm();
        // Both settings are fixed the same way before every test, because the screen reads them
        // when it opens.
        SettingsStore.setRecentFilter(true);
        SettingsStore.setWikiTitleFilter(true);
    }

    @After
    public void tearDown() {
        Screens.closeRealm(realm);
        StandIn.stop(server);
    }

    private TotalSearchActivity open(String keyword) {
        // With a null keyword the screen opens without a search; the box, refusal and
        // recent-search tests rely on this.
        Intent intent = new Intent().putExtra("searchText", keyword);
        return Robolectric.buildActivity(TotalSearchActivity.class, intent).setup().get();
    }

    /** The page's list once its first answer is in. */
    private static RecyclerView page(TotalSearchActivity activity, int tab, int listId) throws InterruptedException {
        activity.getViewPager().setCurrentItem(tab);
        // All three checks are needed. The page's list may not exist until the pager creates it,
        // and its adapter may be unset or empty until the first answer arrives.
        idleUntil(() -> activity.findViewById(listId) != null
                && ((RecyclerView) activity.findViewById(listId)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount() > 0);
        return activity.findViewById(listId);
    }

    /**
     * Adds posts no 101 to 100 + count in the travel gallery, dated on day i of one month, with
     * recommend = i mod 7. For example, i = 30 gives no 130, title "<title> 30" and recommend 2.
     */
    private void addPosts(int count, String title) {
        for (int i = 1; i <= count; i++) {
            server.store().list("posts").add(Json.obj("gall_id", "travel", "no", 100 + i, "title", title + " " + i,
                    "content", "Day " + i, "date", String.format("2024-04-%02d 10:00:00", i), "recommend", i % 7));
        }
    }

    private static void click(View view) {
        // performClick leads to posted work, so the looper is drained before the caller inspects
        // the result.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchKeepsTheKeywordAndTheTotalPageOpensItsResults() throws Exception {
        server.store().list("posts").add(Json.obj("gall_id", "baseball", "no", 9, "title", "Baseball season opener",
                "content", "First pitch at noon.", "date", "2024-03-09 10:00:00"));
        TotalSearchActivity activity = open("baseball");
        RecyclerView list = page(activity, 0, R.id.search_total_recycler);

        // The opened keyword is already kept as a type 1 recent search, while the recent list
        // stays hidden behind the results.
        List<RecentSearch> recents = realm.where(RecentSearch.class).equalTo("type", 1).findAll();
        assertEquals("baseball", recents.get(0).getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.total_search_recent_recycler).getVisibility());
        assertEquals(9, list.getAdapter().getItemCount());
        // Row 6 joins the post's title, content, gallery name and date in the order the row shows
        // them.
        assertTrue(rowText(list, 1).startsWith("Galleries | 1"));
        assertEquals("Baseball", rowText(list, 2));
        assertEquals("Baseball", rowText(list, 4));
        assertEquals("Baseball season opener | First pitch at noon. | Baseball | 2024-03-09 10:00:00", rowText(list, 6));

        // The gallery row opens PostListActivity with the gallery id in "gi". The post row opens
        // PostReadActivity with the post number in "p" and the action fromTotalSearch.
        tapRow(list, 2);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("baseball", gallery.getStringExtra("gi"));
        tapRow(list, 6);
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostReadActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(9, post.getIntExtra("p", 0));
        assertEquals("fromTotalSearch", post.getAction());
        // Row 3 switches the pager to tab 2, the wiki page's tab, instead of starting an activity.
        tapRow(list, 3);
        assertEquals(2, activity.getViewPager().getCurrentItem());
    }

    @Test
    public void theGalleryTabListsTheGalleriesFoundAndTheirNeighbours() throws Exception {
        TotalSearchActivity activity = open("travel");
        RecyclerView list = page(activity, 1, R.id.search_gallery_recycler);

        assertEquals("Galleries: \"travel\" (1)", rowText(list, 0));
        assertEquals("Travel", rowText(list, 1));
        assertEquals("Recommended galleries: \"travel\" (1)", rowText(list, 2));
        assertEquals("Cooking", rowText(list, 3));

        // A recommended gallery opens by its own id, just as a found one does.
        tapRow(list, 3);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("cooking", gallery.getStringExtra("gi"));
    }

    @Test
    public void theWikiTabPagesAndFiltersByTitleOrContent() throws Exception {
        // All thirty titles contain "Travel", but only page 7's content mentions travel, so the
        // title and content filters give different counts.
        for (int i = 1; i <= 30; i++) {
            server.store().list("wiki").add(Json.obj("title", "Travel note " + i, "content", i == 7 ? "About travel" : "Page " + i,
                    "url", "https://wiki.example.com/note-" + i));
        }
        TotalSearchActivity activity = open("travel");
        RecyclerView list = page(activity, 2, R.id.search_dcwiki_recycler);
        // the filter header, 25 rows and the more row
        assertEquals(27, list.getAdapter().getItemCount());

        // Row 26 is the more row. Tapping it fetches the remaining 5 pages, and the wait ends when
        // the list reaches 32 rows.
        tapRow(list, 26);
        idleUntil(() -> list.getAdapter().getItemCount() == 32);
        // Row 31, the last of the 32, opens note 30's url in InAppBrowser.
        tapRow(list, 31);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppBrowser.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://wiki.example.com/note-30", browser.getStringExtra("url"));

        // The header's content option filters again. Only page 7 matches, so the list becomes the
        // header plus one row.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_dcwiki_content));
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Travel note 7", rowText(list, 1));
    }

    @Test
    public void thePostTabPagesNewestFirstOrByRank() throws Exception {
        // Posts no 101 to 130, titled "Travel diary 1" to "Travel diary 30", so "diary" matches
        // all of them.
        addPosts(30, "Travel diary");
        TotalSearchActivity activity = open("diary");
        RecyclerView list = page(activity, 3, R.id.search_post_recycler);
        // As on the wiki tab, this is a header, 25 posts and a more row. Newest first puts post
        // 30, the latest date, at row 1.
        assertEquals(27, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 1).startsWith("Travel diary 30 | Day 30"));

        tapRow(list, 26);
        // The next page brings the other 5 posts: 31 rows, the header and all 30 posts, with the
        // oldest last.
        idleUntil(() -> list.getAdapter().getItemCount() == 31);
        assertTrue(rowText(list, 30).startsWith("Travel diary 1 |"));

        // i mod 7 peaks at 6 for posts 6, 13, 20 and 27. The test expects post 27, the newest of
        // these, at row 1 in rank order.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_post_rank));
        idleUntil(() -> list.getAdapter().getItemCount() > 1 && rowText(list, 1).startsWith("Travel diary 27 |"));
        tapRow(list, 1);
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostReadActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("travel", post.getStringExtra("gi"));
        // Post 27 was stored as no 100 + 27 = 127 in the travel gallery, which the read screen
        // receives as "p" and "gi".
        assertEquals(127, post.getIntExtra("p", 0));
    }

    @Test
    public void theLiveRankShowsACategoryAndAnIssueSearchesAgain() throws Exception {
        TotalSearchActivity activity = open("baseball");
        RecyclerView list = page(activity, 0, R.id.search_total_recycler);
        // Scrolls to the end so the last rows, and the views they bind, are laid out before the
        // pager is looked up.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pager = activity.findViewById(R.id.total_search_live_viewpager);

        click(activity.findViewById(R.id.total_search_show_live_rank));
        // idleFor advances the paused looper's clock by 2 s, so work posted with a delay in that
        // span also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The shown page is found through the pager's current position rather than by assuming
        // index 0.
        View rank = pager.findViewHolderForAdapterPosition(((com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) pager).getCurrentPosition()).itemView;
        assertEquals("Spring festival", ((TextView) rank.findViewById(R.id.total_search_live_rank1)).getText().toString());
        click(rank.findViewById(R.id.total_search_live_sports));
        // Switching to the sports category takes a server answer, so the test polls until its
        // first item replaces the earlier list's.
        idleUntil(() -> "Transfer news".contentEquals(((TextView) pagerPage(pager).findViewById(R.id.total_search_live_rank1)).getText()));
        click(pagerPage(pager).findViewById(R.id.total_search_live_rank1));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        // An item opens a search url with its words form-encoded, the space becoming "+".
        assertEquals("https://search.example.com/?q=Transfer+news", browser.getStringExtra("url"));

        click(activity.findViewById(R.id.total_search_today_show_issue));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The issue item searches its words in place. The query changes and a second type 1 recent
        // search is stored beside "baseball".
        click(pagerPage(pager).findViewById(R.id.total_Search_today2));
        assertEquals("Keyboard", activity.getQuery());
        assertEquals(2, realm.where(RecentSearch.class).equalTo("type", 1).count());
    }

    private static View pagerPage(RecyclerView pager) {
        // Drains first so the pager's current page is bound, then returns that page's view.
        shadowOf(Looper.getMainLooper()).idle();
        return pager.findViewHolderForAdapterPosition(((com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) pager).getCurrentPosition()).itemView;
    }

    @Test
    public void theToolbarsBoxShowsAndTypedWordsSearch() throws Exception {
        TotalSearchActivity activity = open(null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView box = activity.findViewById(R.id.total_search_search_text);
        View toolbar = activity.findViewById(R.id.total_search_toolbar);
        // Opened without a keyword, the box must fill more than a third of the toolbar and the
        // confirm button must have a width, which proves both are laid out.
        assertTrue(box.getWidth() > toolbar.getWidth() / 3);
        assertTrue(activity.findViewById(R.id.total_search_search_confirm).getWidth() > 0);

        box.setText("baseball");
        // IME_ACTION_SEARCH on the box takes the same path as the keyboard's search key and must
        // search just as an opened keyword does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        page(activity, 0, R.id.search_total_recycler);
        assertEquals("baseball", activity.getQuery());
    }

    @Test
    public void aOneCharacterKeywordIsRefused() {
        TotalSearchActivity activity = open(null);
        TextView box = activity.findViewById(R.id.total_search_search_text);
        box.setText("a");
        // The length check comes first, so "a" produces a toast and never reaches the server or
        // Realm.
        click(activity.findViewById(R.id.total_search_search_confirm));

        assertEquals(activity.getString(R.string.need_search_keyword_length), ShadowToast.getTextOfLatestToast());
        assertEquals(0, realm.where(RecentSearch.class).count());
        assertEquals(View.GONE, activity.findViewById(R.id.total_search_viewpager).getVisibility());
    }

    @Test
    public void recentSearchesSearchAgainAndAreDeletedOneOrAll() throws Exception {
        // The type 0 row must stay out of this list: 3 rows means a header plus the two type 1
        // searches.
        realm.executeTransaction(r -> {
            r.insertOrUpdate(RecentSearch.create(0, "in a gallery"));
            r.insertOrUpdate(RecentSearch.create(1, "older"));
        });
        // The 5 ms pause separates the writes, so "newer" can be expected above "older".
        Thread.sleep(5);
        realm.executeTransaction(r -> r.insertOrUpdate(RecentSearch.create(1, "newer")));
        TotalSearchActivity activity = open(null);
        RecyclerView recent = activity.findViewById(R.id.total_search_recent_recycler);
        idleUntil(() -> recent.getAdapter().getItemCount() == 3);
        assertEquals("Recent searches", rowText(recent, 0));
        assertEquals("newer", rowText(recent, 1));
        assertEquals("older", rowText(recent, 2));

        click(recent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.total_recent_delete_ic_wrap));
        idleUntil(() -> recent.getAdapter().getItemCount() == 2);
        assertEquals("older", rowText(recent, 1));

        // Clear all asks first. The positive button removes every type 1 search, so only the type
        // 0 row remains in Realm and the list shows its empty row.
        click(recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.total_recent_search_clear));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> recent.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.total_recent_empty), rowText(recent, 0));
        assertEquals(1, realm.where(RecentSearch.class).count());

        // A write made while the screen is open must reach the list through Realm's change
        // delivery, without reopening the screen.
        realm.executeTransaction(r -> r.insertOrUpdate(RecentSearch.create(1, "again")));
        idleUntil(() -> recent.getAdapter().getItemCount() == 2);
        // Tapping a recent subject searches it again and swaps the recent list for the results
        // pager.
        click(recent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.total_recent_subject));
        assertEquals("again", activity.getQuery());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.total_search_viewpager).getVisibility());
        assertEquals(View.GONE, recent.getVisibility());
    }

    @Test
    public void aSearchTheServerKeepsForMembersAsksForALogin() throws Exception {
        // Marking the server's search settings members_only makes the search need a login. The
        // screen answers by starting LoginActivity for a result.
        JsonObject settings = server.store().list("search_settings").get(0);
        settings.addProperty("members_only", true);
        TotalSearchActivity activity = open("baseball");

        // The answer arrives asynchronously, so the test waits until some activity has been
        // started for a result.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
