package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.TestLogin;
import com.zenderia.app.view.StateAnnounceView;
import com.zenderia.app.write.DraggableItemAdapter;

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

/** Favourite settings: how many to show, drag to reorder, swipe to delete, save; logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteSettingActivityTest {
    private CommunityServer server;
    private Realm realm;
    private FavoriteSettingActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        // Wipes every Realm object, so favourites left by an earlier test never appear in the
        // list.
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void stop() {
        realm.close();
        StandIn.stop(server);
    }

    private void open() throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FavoriteSettingActivity.class);
        // setup() takes the activity through create, start and resume, so its list is already
        // loading when settle() runs.
        activity = Robolectric.buildActivity(FavoriteSettingActivity.class, intent).setup().get();
        settle();
    }

    /**
     * Loops 40 times, draining the main looper and sleeping 10 ms on each pass. That gives about
     * 400 ms of real time for replies from other threads to post back and be handled.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.favorite_setting_order_recycler);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        // Reads only the views attached to the RecyclerView, so a row that was never laid out
        // would be missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.favorite_setting_item_text)).getText().toString());
        }
        return names;
    }

    private void save() throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        settle();
    }

    private void guestFavorite(String realId, String name) {
        realm.executeTransaction(r -> {
            FavoriteItem item = new FavoriteItem();
            // The stored id is the real id with "0" in front, so "travel" is stored with id
            // "0travel" while its real id stays "travel".
            item.setId("0" + realId);
            item.setRealId(realId);
            item.setName(name);
            r.copyToRealmOrUpdate(item);
        });
    }

    private List<String> stored() {
        List<String> names = new ArrayList<>();
        // Only rows whose type field is 0 are read, and their real ids rather than names are
        // returned, which is why the saved list is compared in lower case.
        for (FavoriteItem item : realm.where(FavoriteItem.class).equalTo("type", 0).findAll()) {
            names.add(item.getRealId());
        }
        return names;
    }

    @Test
    public void loggedOutTheReorderedAndTrimmedListAndTheCountAreSaved() throws Exception {
        guestFavorite("travel", "Travel");
        guestFavorite("cooking", "Cooking");
        guestFavorite("baseball", "Baseball");
        open();
        assertEquals(List.of("Travel", "Cooking", "Baseball"), rows());

        DraggableItemAdapter adapter = (DraggableItemAdapter) list().getAdapter();
        // Moving row 0 to 2 turns Travel, Cooking, Baseball into Cooking, Baseball, Travel.
        // Dismissing row 0 then drops Cooking, leaving Baseball, Travel.
        adapter.onItemMove(0, 2);
        adapter.onItemDismiss(0);
        ((Spinner) activity.findViewById(R.id.favorite_setting_count)).setSelection(15);
        // Spinner position 15 is expected to be saved as a favourite count of 20.
        settle();
        assertEquals(List.of("Baseball", "Travel"), rows());
        save();

        assertEquals(List.of("baseball", "travel"), stored());
        assertEquals(20, SettingsStore.getFavoriteCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInASwipedFavouriteIsRemovedOnTheServer() throws Exception {
        // The login must succeed before alice is chosen, or the screen would open without her
        // server favourites.
        StandIn.await(TestLogin.session("alice", "alice-pw")).assertNoErrors();
        TestLogin.choose("alice");
        open();
        assertEquals(List.of("Programming", "Cooking"), rows());

        ((DraggableItemAdapter) list().getAdapter()).onItemDismiss(0);
        // Row 0 was Programming, so saving must delete it on the server while Cooking stays.
        save();

        assertNull(server.store().find("favorites", "gall_id", "programming"));
        assertNotNull(server.store().find("favorites", "gall_id", "cooking"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndItsRetry() throws Exception {
        TestLogin.choose("nobody");
        open();

        StateAnnounceView state = activity.findViewById(R.id.favorite_setting_order_state);
        assertEquals(View.VISIBLE, state.getVisibility());
        // Child 1 of the state view holds the error text.
        assertEquals("The user does not exist.", ((TextView) state.getChildAt(1)).getText().toString());
        assertTrue(rows().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
