/*
 * Checks FavoriteManager's toggle in both of its modes. Logged out, a favourite lives in Realm
 * only. Logged in, the toggle asks the server and then reloads the list from it. The manager
 * reports each state change to a listener, and the tests keep those states to read the last one.
 * Because server answers arrive on other threads, settle drains the main looper for a fixed time
 * after each step instead of waiting for a condition.
 */
package com.zenderia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.StandIn;
import com.zenderia.app.realm.FavoriteItem;

import community.server.CommunityServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding and removing a favourite (the gallery's favourite button): on the device logged out, on the server logged in. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteManagerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Every state the manager reports, in order; the tests read the last entry.
     */
    private final List<Integer> states = new ArrayList<>();
    private CommunityServer server;
    private Realm realm;
    private FavoriteManager manager;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void stop() {
        // Releases the manager made by load, so every test must call load.
        manager.release();
        realm.close();
        StandIn.stop(server);
    }

    private void load() throws InterruptedException {
        manager = new FavoriteManager(realm);
        // The listener is added right after construction, and settle then lets the initial load
        // finish before any toggle.
        manager.addListener((m, state, favorites) -> states.add(state));
        settle();
    }

    private void settle() throws InterruptedException {
        // 40 rounds of draining with 10 ms sleeps, about 400 ms, give server answers time to land
        // on the main looper.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (FavoriteItem item : manager.getFavorites()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void loggedOutAFavouriteIsKeptOnTheDevice() throws Exception {
        load();
        manager.toggleFavorite(context, "Travel", "travel");
        settle();
        assertEquals("Travel added to favourites.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Travel"), names());
        assertTrue(manager.isFavorite("travel"));
        // Logged out, the toggle stays within Realm and returns to STATE_IDLE.
        assertEquals(FavoriteManager.STATE_IDLE, (int) states.get(states.size() - 1));

        manager.toggleFavorite(context, "Travel", "travel");
        settle();
        assertEquals("Travel removed from favourites.", ShadowToast.getTextOfLatestToast());
        assertTrue(names().isEmpty());
        assertFalse(manager.isFavorite("travel"));
    }

    @Test
    public void loggedInAFavouriteIsAddedOnTheServerAndReloaded() throws Exception {
        // The session logs alice in on the server, and choose makes her the active user. The
        // manager then loads in mode 1 with her two server favourites.
        StandIn.await(TestLogin.session("alice", "alice-pw")).assertNoErrors();
        TestLogin.choose("alice");
        load();
        assertEquals(1, manager.getMode());
        assertEquals(List.of("Programming", "Cooking"), names());

        manager.toggleFavorite(context, "Travel", "travel");
        // The first toggle sends a server request and reports STATE_LOADING until the answer
        // comes.
        assertEquals(FavoriteManager.STATE_LOADING, (int) states.get(states.size() - 1));
        // A second toggle during loading is refused with a toast rather than sent, so Travel ends
        // up listed once.
        manager.toggleFavorite(context, "Travel", "travel");
        assertEquals("Favourites changed.", ShadowToast.getTextOfLatestToast());
        settle();

        assertEquals("Travel added to favourites.", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.store().find("favorites", "gall_id", "travel"));
        // After the answer the list is reloaded from the server, so Travel follows the two earlier
        // favourites.
        assertEquals(List.of("Programming", "Cooking", "Travel"), names());
        assertTrue(manager.isFavorite("travel"));
        assertEquals(FavoriteManager.STATE_IDLE, (int) states.get(states.size() - 1));
    }

    @Test
    public void loggedInWithoutTheSessionTheToggleFails() throws Exception {
        // Choosing alice without a session makes the manager use the server, which rejects the
        // request. The toggle ends in STATE_ERROR with an HttpError, and nothing is added.
        TestLogin.choose("alice");
        load();
        manager.toggleFavorite(context, "Travel", "travel");
        settle();

        assertEquals(FavoriteManager.STATE_ERROR, (int) states.get(states.size() - 1));
        assertTrue(manager.getError() instanceof com.zenderia.app.http.HttpError);
        assertFalse(manager.isFavorite("travel"));
    }
}
