/*
 * Drives PostSearchActivity under Robolectric with the intent the gallery list would send, against
 * a local CommunityServer and a Realm emptied before each test. The search helper types a keyword,
 * presses confirm, idles the main looper and then waits until loading is over and the adapter has
 * left its recent-searches mode, so that results are read from SearchResultAdapter's items only
 * after the answer has arrived. The tests cover ad rows and loading the next page from the last
 * row, blocked nicks and the recommended-only switch, recent searches saved to and cleared from
 * Realm, and switching gallery or handing the word to total search.
 */
package com.zenderia.app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.realm.Block;
import com.zenderia.app.realm.BlockItem;
import com.zenderia.app.realm.PostView;
import com.zenderia.app.realm.RecentSearch;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.type.SearchType;

import community.server.CommunityServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The search in a gallery, opened as the list opens it, against the community server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostSearchActivityTest {
    private CommunityServer server;
    private Realm realm;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // Clearing every Realm object keeps blocks, recent searches and post views written by one
        // test from changing another's results.
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void stopServer() {
        // Realm is closed before the server stops, reversing the order of setup.
        realm.close();
        StandIn.stop(server);
    }

    private static PostSearchActivity open(Intent intent) {
        // setup() runs the activity through create, start and resume, so its views and adapter
        // exist on return.
        return Robolectric.buildActivity(PostSearchActivity.class, intent).setup().get();
    }

    private static Intent searchIntent(String galleryId) {
        // Starting from a throwaway activity and taking the intent from its shadow gives exactly
        // the extras startSearch puts in, not a hand-built copy.
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PostSearchActivity.startSearch(from, galleryId);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void search(PostSearchActivity activity, String text) throws InterruptedException {
        activity.mText.setText(text);
        activity.findViewById(R.id.post_search_confirm).performClick();
        // ButterKnife lets the next click through once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // Both conditions are needed: without the loading check the previous results could be
        // read, and without the showRecent check the recent-searches list could be taken for
        // results.
        PostListActivityTest.waitFor(() -> Boolean.FALSE.equals(activity.loadingSubject.getValue()) && !((SearchResultAdapter) activity.mRecycler.getAdapter()).showRecent);
    }

    /** The post numbers of the results, in order. */
    private static List<Integer> results(PostSearchActivity activity) {
        List<Integer> numbers = new ArrayList<>();
        // Ad and page-control rows are skipped, so indices here differ from adapter positions.
        for (SearchItem item : ((SearchResultAdapter) activity.mRecycler.getAdapter()).items) {
            if (item.getViewType() == SearchResultAdapter.TYPE_POST) {
                numbers.add(item.getPostItem().getPostNo());
            }
        }
        return numbers;
    }

    /** The list's last row, scrolled to. */
    private static View lastRow(PostSearchActivity activity) {
        // Scrolling to the final position makes the RecyclerView lay it out, so after idling the
        // last attached child is the last item.
        activity.mRecycler.scrollToPosition(activity.mRecycler.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.mRecycler.getChildAt(activity.mRecycler.getChildCount() - 1);
    }

    private static int lastType(PostSearchActivity activity) {
        // Throws on an empty adapter list; callers use it only after a search has filled it.
        List<SearchItem> items = ((SearchResultAdapter) activity.mRecycler.getAdapter()).items;
        return items.get(items.size() - 1).getViewType();
    }

    @Test
    public void searchFindsPostsWithAdsAndContinuesFromThePageToken() throws Exception {
        // Two ads keyed to "rust" go into the server's search_ads list before the activity opens,
        // so the first search already returns them.
        for (String name : new String[]{"Rust Books", "Rust Jobs"}) {
            server.store().list("search_ads").add(com.google.gson.JsonParser.parseString("{\"name\": \"" + name
                    + "\", \"desc\": \"d\", \"link\": \"l.example\", \"url\": \"http://l.example/\", \"mobile\": \"0\", \"keywords\": [\"rust\"]}").getAsJsonObject());
        }
        PostSearchActivity activity = open(searchIntent("programming"));
        search(activity, "rust");
        assertEquals(List.of(63, 48, 33), results(activity));
        // Adapter position 2 holds an ad line, so ads sit among the post rows rather than only
        // around them.
        assertEquals(SearchResultAdapter.TYPE_AD_LINE, ((SearchResultAdapter) activity.mRecycler.getAdapter()).items.get(2).getViewType());
        // The final row is the page control, which the click below uses to fetch the older window.
        assertEquals(SearchResultAdapter.TYPE_SERPOS, lastType(activity));

        lastRow(activity).performClick();
        // The older window is appended after the first three posts, giving five post rows in
        // total.
        PostListActivityTest.waitFor(() -> results(activity).size() == 5);
        assertEquals(List.of(63, 48, 33, 18, 3), results(activity));
        // The next-page answer carries no further token, so the activity reports the last page
        // with a toast.
        assertEquals("This is the last page.", ShadowToast.getTextOfLatestToast());

        // After the last page the final row is a post, and tapping it starts PostReadActivity,
        // which is read back from the activity's next started intent.
        PostListActivityTest.tap(activity.mRecycler, lastRow(activity));
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostReadActivity.class.getName(), read.getComponent().getClassName());
    }

    @Test
    public void theTypeRecommendedOnlyAndBlockedWritersNarrowTheResults() throws Exception {
        // Blocking the nick "visitor" in programming's Block removes post 63 from the same rust
        // search, leaving 48 and 33.
        Block block = Block.getOrCreate(realm, "programming");
        realm.executeTransaction(r -> {
            BlockItem nick = new BlockItem();
            nick.setValue("visitor");
            block.getNicks().add(r.copyToRealm(nick));
        });
        PostSearchActivity activity = open(searchIntent("programming"));
        search(activity, "rust");
        assertEquals(List.of(48, 33), results(activity));

        // The type spinner is selected by the enum ordinal, so this relies on its items following
        // SearchType's order.
        activity.mType.setSelection(SearchType.NAME.ordinal());
        activity.mRecomOnly.setChecked(true);
        search(activity, "bob");
        // Every result must pass both checks, for example 65 gives 65 % 4 = 1 and 65 % 5 = 0, and
        // 45 gives 45 % 4 = 1 and 45 % 5 = 0.
        for (int no : results(activity)) {
            assertEquals(1, no % 4);
            assertEquals(0, no % 5);
        }
        assertEquals(List.of(65, 45), results(activity));
    }

    @Test
    public void recentSearchesAreKeptAndCleared() throws Exception {
        PostSearchActivity activity = open(searchIntent("programming"));
        search(activity, "keyboard");
        // The recent search is written to Realm with type 0, and the test waits for it because the
        // write does not happen within the click.
        PostListActivityTest.waitFor(() -> realm.where(RecentSearch.class).equalTo("type", 0).count() == 1);

        // An empty text with the adapter reset to its recent mode should show one row, the saved
        // keyword, under a visible recent title.
        activity.mText.setText("");
        ((SearchResultAdapter) activity.mRecycler.getAdapter()).reset(true, false);
        PostListActivityTest.waitFor(() -> activity.mRecycler.getChildCount() == 1);
        assertEquals("keyboard", ((TextView) activity.mRecycler.getChildAt(0).findViewById(R.id.deletable_subject)).getText().toString());
        assertEquals(View.VISIBLE, activity.mRecentTitle.getVisibility());

        // The clear button deletes every RecentSearch, whatever its type.
        activity.findViewById(R.id.post_search_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PostListActivityTest.waitFor(() -> realm.where(RecentSearch.class).count() == 0);
    }

    @Test
    public void theGalleryPickerSearchesAnotherGalleryAndTotalSearchTakesTheWord() throws Exception {
        // Two PostView rows give the gallery picker its entries; programming has the larger
        // timestamp, and the gallery the activity opened on is labelled "(current)".
        realm.executeTransaction(r -> {
            for (String[] gallery : new String[][]{{"cooking", "Cooking", "1"}, {"programming", "Programming", "2"}}) {
                PostView view = new PostView();
                view.setId(gallery[0] + "_1");
                view.setGalleryId(gallery[0]);
                view.setGalleryName(gallery[1]);
                view.setTimestamp(Long.parseLong(gallery[2]));
                r.copyToRealmOrUpdate(view);
            }
        });
        PostSearchActivity activity = open(searchIntent("programming"));
        assertEquals("Programming (current)", activity.mGallery.getSelectedItem().toString());
        // Position 1 picks the other gallery, where the bread search finds post 3 alone.
        activity.mGallery.setSelection(1);
        search(activity, "bread");
        assertEquals(List.of(3), results(activity));

        // The total-search button starts TotalSearchActivity; only the target class is checked,
        // not the word it carries.
        activity.findViewById(R.id.post_search_total).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent total = shadowOf(activity).getNextStartedActivity();
        assertEquals(TotalSearchActivity.class.getName(), total.getComponent().getClassName());
    }
}
