/*
 * Checks Apis.searchPosts against a local CommunityServer that each test starts before and stops
 * after, reading the post numbers of the first response each call emits. A subject search is paged
 * by sending back the token its first response carries, and then the name, memo and
 * subject-plus-memo search types are each tried once on the same gallery.
 */
package com.zenderia.app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenderia.app.StandIn;
import com.zenderia.app.response.PostItem;
import com.zenderia.app.response.PostListResponse;
import com.zenderia.app.type.PostType;
import com.zenderia.app.type.SearchType;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The search in a gallery's list (api/gall_list.php), against the community server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostListApisTest {
    private CommunityServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    /**
     * Blocks in StandIn.await until the call completes and takes its first onNext value, so a call
     * that emits nothing fails here with an index error rather than at an assertion.
     */
    private static PostListResponse answer(Observable<PostListResponse> call) throws InterruptedException {
        return StandIn.await(call).getOnNextEvents().get(0);
    }

    /**
     * Keeps the server's order, which the assertions expect newest first.
     */
    private static List<Integer> numbers(PostListResponse response) {
        List<Integer> numbers = new ArrayList<>();
        for (PostItem item : response.getList()) {
            numbers.add(item.getPostNo());
        }
        return numbers;
    }

    @Test
    public void theSearchLooksByTypeThroughWindowsOfPostNumbersGivenByThePageToken() throws Exception {
        // A null page token asks for the newest window; the keyword here is upper case while the
        // follow-up call uses lower case, so the paging assertions also depend on the case of the
        // keyword not mattering.
        PostListResponse newest = answer(Apis.searchPosts("programming", 1, SearchType.SUBJECT, "RUST", null, null, PostType.ALL, false));
        assertEquals(List.of(63, 48, 33), numbers(newest));
        // The token comes from the response's first gallery info and is passed back unchanged as
        // the next call's token, which yields the older posts 18 and 3.
        String token = PostListResponse.getFirstGalleryInfo(newest).getNextPageToken();
        assertEquals("26", token);
        PostListResponse older = answer(Apis.searchPosts("programming", 1, SearchType.SUBJECT, "rust", token, null, PostType.ALL, false));
        assertEquals(List.of(18, 3), numbers(older));
        // No token on the older page marks the end of the search.
        assertNull(PostListResponse.getFirstGalleryInfo(older).getNextPageToken());

        // Only the first four results are compared, since the name search returns more than these.
        assertEquals(List.of(73, 69, 65, 61), numbers(answer(Apis.searchPosts("programming", 1, SearchType.NAME, "bob", null, null, PostType.ALL, false))).subList(0, 4));
        // A memo search with no match still gives an empty list, not a null one.
        assertEquals(0, answer(Apis.searchPosts("programming", 1, SearchType.MEMO, "rust", null, null, PostType.ALL, false)).getList().size());
        // The keyword carries a trailing space and must still match post 70 alone.
        assertEquals(List.of(70), numbers(answer(Apis.searchPosts("programming", 1, SearchType.SUBJECT_MEMO, "post 70 ", null, null, PostType.ALL, false))));
    }
}
