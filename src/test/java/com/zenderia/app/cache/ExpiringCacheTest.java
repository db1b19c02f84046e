/*
 * Exercises ExpiringCache with a 12-hour lifetime around a fetch of the image list for post 1 of
 * "superidea". The fetch goes to a CommunityServer started fresh for each test. The fetches field
 * counts how often the supplier is invoked, which is how the tests tell a cached answer from a new
 * fetch. The error mapper turns a failed fetch into an empty list.
 */
package com.zenderia.app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenderia.app.StandIn;
import com.zenderia.app.model.PostImage;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/** The read screen's image list of a post (its ExpiringCache as PostReadActivity makes it): kept 12 hours, fetched again after. */
@RunWith(RobolectricTestRunner.class)
public class ExpiringCacheTest {

    private CommunityServer server;
    private int fetches;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private ExpiringCache<List<PostImage>> imageCache() {
        // 12 hours is 43,200,000 ms. The supplier increments fetches every time the cache asks it
        // for a new observable.
        return new ExpiringCache<>(TimeUnit.HOURS.toMillis(12L),
                () -> {
                    fetches++;
                    return Apis.fetchImages("superidea", 1);
                },
                error -> Collections.emptyList());
    }

    @Test
    public void theImageListIsKeptTwelveHoursThenFetchedAgain() throws Exception {
        ExpiringCache<List<PostImage>> cache = imageCache();
        assertEquals(2, StandIn.await(cache.get()).getOnNextEvents().get(0).size());
        // Exactly 12 hours later the entry still counts as fresh, so the lifetime boundary is
        // inclusive and no second fetch happens.
        ShadowSystemClock.advanceBy(Duration.ofHours(12));
        assertEquals(2, StandIn.await(cache.get()).getOnNextEvents().get(0).size());
        assertEquals(1, fetches);

        // One millisecond past the lifetime expires the entry, so the next get fetches again and
        // the count reaches 2.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertEquals(2, StandIn.await(cache.get()).getOnNextEvents().get(0).size());
        assertEquals(2, fetches);
    }

    @Test
    public void aFailedFetchGivesAnEmptyListAndIsFetchedAgain() throws Exception {
        ExpiringCache<List<PostImage>> cache = new ExpiringCache<>(TimeUnit.HOURS.toMillis(12L),
                () -> ++fetches == 1 ? Observable.error(new RuntimeException("down")) : Apis.fetchImages("superidea", 1),
                error -> Collections.emptyList());
        assertTrue(StandIn.await(cache.get()).getOnNextEvents().get(0).isEmpty());
        assertEquals(2, StandIn.await(cache.get()).getOnNextEvents().get(0).size());
        assertEquals(2, fetches);
    }
}
