package com.zenderia.app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenderia.app.StandIn;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.response.PostHead;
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

/** A gallery's list and the search in it (api/gall_list.php), against the community server stand-in. */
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

    private static PostListResponse answer(Observable<PostListResponse> call) throws InterruptedException {
        return StandIn.await(call).getOnNextEvents().get(0);
    }

    private static List<Integer> numbers(PostListResponse response) {
        List<Integer> numbers = new ArrayList<>();
        for (PostItem item : response.getList()) {
            numbers.add(item.getPostNo());
        }
        return numbers;
    }

    @Test
    public void theListComesInPagesOf30NewestFirstWithTheGalleryInfo() throws Exception {
        PostListResponse first = answer(Apis.getPosts("programming", 1, null, PostType.ALL, false));
        GalleryInfo info = PostListResponse.getFirstGalleryInfo(first);
        assertEquals("Programming", info.getName());
        assertEquals(3, info.getPageCount());
        assertEquals(3, info.getHeads().size());
        assertEquals(30, first.getList().size());
        assertEquals(76, first.getList().get(0).getPostNo());
        assertEquals(List.of(16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1), numbers(answer(Apis.getPosts("programming", 3, null, PostType.ALL, false))));
        assertEquals(14, answer(Apis.getPosts("programming", 3, null, PostType.ALL, true)).getList().size());
        assertEquals(0, answer(Apis.getPosts("programming", 4, null, PostType.ALL, false)).getList().size());
    }

    @Test
    public void headsTypesAndAdultGalleriesNarrowTheList() throws Exception {
        PostListResponse tips = answer(Apis.getPosts("programming", 1, new PostHead(2, "Tip", 0, false), PostType.ALL, false));
        assertEquals(24, tips.getList().size());
        for (PostItem item : tips.getList()) {
            assertEquals("Tip", item.getSubjectPrefix());
        }
        assertEquals(List.of(40, 2), numbers(answer(Apis.getPosts("programming", 1, null, PostType.NOTICE, true))));
        for (PostItem item : answer(Apis.getPosts("programming", 1, null, PostType.RECOMMENDED, false)).getList()) {
            assertTrue(PostItem.isRecommended(item));
        }
        PostListResponse adult = answer(Apis.getPosts("baseball", 1, null, PostType.ALL, false));
        assertTrue(PostListResponse.getFirstGalleryInfo(adult).isAdultOnly());
        assertEquals(0, adult.getList().size());
        assertEquals("The gallery doesn't exist.", StandIn.await(Apis.getPosts("nowhere", 1, null, PostType.ALL, false)).getOnErrorEvents().get(0).getMessage());
    }

    @Test
    public void theSearchLooksByTypeThroughWindowsOfPostNumbersGivenByThePageToken() throws Exception {
        PostListResponse newest = answer(Apis.searchPosts("programming", 1, SearchType.SUBJECT, "RUST", null, null, PostType.ALL, false));
        assertEquals(List.of(63, 48, 33), numbers(newest));
        String token = PostListResponse.getFirstGalleryInfo(newest).getNextPageToken();
        assertEquals("26", token);
        PostListResponse older = answer(Apis.searchPosts("programming", 1, SearchType.SUBJECT, "rust", token, null, PostType.ALL, false));
        assertEquals(List.of(18, 3), numbers(older));
        assertNull(PostListResponse.getFirstGalleryInfo(older).getNextPageToken());

        assertEquals(List.of(73, 69, 65, 61), numbers(answer(Apis.searchPosts("programming", 1, SearchType.NAME, "bob", null, null, PostType.ALL, false))).subList(0, 4));
        assertEquals(0, answer(Apis.searchPosts("programming", 1, SearchType.MEMO, "rust", null, null, PostType.ALL, false)).getList().size());
        assertEquals(List.of(70), numbers(answer(Apis.searchPosts("programming", 1, SearchType.SUBJECT_MEMO, "post 70 ", null, null, PostType.ALL, false))));
    }
}
