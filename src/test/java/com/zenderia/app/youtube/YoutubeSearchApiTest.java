/*
 * Pages through Apis.searchYoutube for "piano" against the server. A null token gives the first 20
 * items, and the token that page returns gives the last 3 with no further token, 23 videos in all.
 */
package com.zenderia.app.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenderia.app.StandIn;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The YouTube search the write screen pages through, at the address of its setting. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeSearchApiTest {
    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void theResultsArePagedByTheNextToken() throws Exception {
        YoutubeSearchResult first = StandIn.await(Apis.searchYoutube("piano", null)).getOnNextEvents().get(0);
        assertEquals(20, first.getItems().size());
        assertEquals("pianoVid01", first.getItems().get(0).getId().getVideoId());
        assertEquals("Piano practice part 1", first.getItems().get(0).getSnippet().getTitle());

        // Passing the first page's token asks for the next page.
        YoutubeSearchResult last = StandIn.await(Apis.searchYoutube("piano", first.getNextPageToken())).getOnNextEvents().get(0);
        assertEquals(3, last.getItems().size());
        assertEquals("pianoVid23", last.getItems().get(2).getId().getVideoId());
        // A null next token marks the last page. The search screen relies on it to stop loading
        // more.
        assertNull(last.getNextPageToken());
    }
}
