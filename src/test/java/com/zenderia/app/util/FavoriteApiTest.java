package com.zenderia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenderia.app.StandIn;
import com.zenderia.app.realm.FavoriteItem;

import community.server.CommunityServer;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in user's favourites from mygall.php, stored as type 1 rows beside the guest's type 0 rows. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteApiTest {
    private CommunityServer server;
    private Realm realm;

    @Before
    public void start() throws IOException {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        // Ids put the type before the gallery id, as in "0travel" and "1baseball", which the
        // fetched rows follow too.
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(favorite("0travel", "travel", "Travel", 0));
            r.copyToRealmOrUpdate(favorite("1baseball", "baseball", "Baseball", 1));
        });
    }

    @After
    public void stop() {
        realm.close();
        StandIn.stop(server);
    }

    private static FavoriteItem favorite(String id, String realId, String name, int type) {
        FavoriteItem item = new FavoriteItem();
        item.setId(id);
        item.setRealId(realId);
        item.setName(name);
        item.setType(type);
        return item;
    }

    /**
     * Lists rows of one type as id/realId/name, in the order Realm returns them.
     */
    private List<String> stored(int type) {
        List<String> names = new ArrayList<>();
        for (FavoriteItem item : realm.where(FavoriteItem.class).equalTo("type", type).findAll()) {
            names.add(item.getId() + "/" + item.getRealId() + "/" + item.getName());
        }
        return names;
    }

    @Test
    public void theUsersFavouritesReplaceTheServerRowsAndKeepTheGuestOnes() throws Exception {
        // Alice's two server favourites replace the old type 1 baseball row.
        StandIn.await(FavoriteApi.fetchFavorites("alice")).assertNoErrors();

        assertEquals(List.of("1programming/programming/Programming", "1cooking/cooking/Cooking"), stored(1));
        assertEquals(List.of("0travel/travel/Travel"), stored(0));
    }

    @Test
    public void aUserWithoutFavouritesHasNoServerRows() throws Exception {
        // A user with no favourites empties type 1 and still leaves the single guest row.
        StandIn.await(FavoriteApi.fetchFavorites("bob")).assertNoErrors();

        assertTrue(stored(1).isEmpty());
        assertEquals(1, stored(0).size());
    }

    @Test
    public void anUnknownUserFailsAndLeavesTheRows() throws Exception {
        // The unknown user's error carries the server's message, and nothing is written: the
        // baseball row survives and none of alice's galleries appear.
        Throwable error = StandIn.await(FavoriteApi.fetchFavorites("nobody")).getOnErrorEvents().get(0);

        assertTrue(error.getMessage().contains("The user does not exist."));
        assertEquals(List.of("1baseball/baseball/Baseball"), stored(1));
        assertNull(realm.where(FavoriteItem.class).equalTo("realId", "programming").findFirst());
    }
}
