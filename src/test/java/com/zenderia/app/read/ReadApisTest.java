/*
 * Exercises the read screen's API calls against a CommunityServer started fresh for each test,
 * with the default Realm emptied first so nothing an earlier test stored there is seen. Each test
 * blocks on an Apis call through StandIn.await, then reads either its next events or its error
 * events. The like test mixes server calls with the local like record written by LikeChecker and
 * read by LikeRule, so saveLike has to come between the first and second like request for the
 * checks after it to hold.
 */
package com.zenderia.app.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenderia.app.StandIn;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.realm.LikeChecker;
import com.zenderia.app.realm.LikeRule;
import com.zenderia.app.response.CommentListResponse;
import com.zenderia.app.type.ReplySort;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ErrorMatcher;

import community.server.CommunityServer;

import io.realm.Realm;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The read screen's calls (a post, its replies, likes) against the community server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadApisTest {
    private CommunityServer server;

    @Before
    public void startServer() throws IOException {
        server = StandIn.start();
        // The Realm instance is opened in try-with-resources so it is closed after the wipe, and
        // deleteAll runs inside executeTransaction because Realm only allows writes in a
        // transaction.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void aPostAndItsRepliesArriveAPageAtATime() throws Exception {
        // get(0) throws if the call emitted nothing, so a failed fetch fails the test here rather
        // than at a later assertion.
        PostInfo post = StandIn.await(Apis.fetchPost("programming", 1)).getOnNextEvents().get(0);
        assertEquals("Which language to learn first?", post.getSubject());
        assertTrue(post.getContent().contains("<img"));

        // Page 0 with the post's comment count asks for the first page: 20 replies, page "1" of 2.
        CommentListResponse first = StandIn.await(Apis.requestComments(post, post.getCommentCount(), 0, ReplySort.DEFAULT)).getOnNextEvents().get(0);
        assertEquals("1", first.getCurrentPage());
        assertEquals(2, first.getTotalPage());
        assertEquals(20, first.getReplies().size());
        // sub-replies follow their parent
        assertEquals(2, first.getReplies().get(1).getReplyNumber());
        assertTrue(first.getReplies().get(2).isUnder());

        // Asking for page 2 in NEW order gives the 2 replies left over from the 20 on page one,
        // and reply number 1 comes last, so the oldest reply ends this order.
        CommentListResponse last = StandIn.await(Apis.requestComments(post, 0, 2, ReplySort.NEW)).getOnNextEvents().get(0);
        assertEquals(2, last.getReplies().size());
        assertEquals(1, last.getReplies().get(1).getReplyNumber());
    }

    @Test
    public void deletedMissingAndUnreadablePostsFailWithTheMessagesTheScreenTellsApart() throws Exception {
        // Posts 2, 3 and 99 each fail differently; the message of the first error event goes to
        // its own ErrorMatcher check.
        assertTrue(ErrorMatcher.isDeleted(StandIn.await(Apis.fetchPost("superidea", 2)).getOnErrorEvents().get(0).getMessage()));
        assertTrue(ErrorMatcher.isUnreadable(StandIn.await(Apis.fetchPost("superidea", 3)).getOnErrorEvents().get(0).getMessage()));
        assertTrue(ErrorMatcher.isNotFound(StandIn.await(Apis.fetchPost("superidea", 99)).getOnErrorEvents().get(0).getMessage()));
    }

    @Test
    public void aPostIsLikedOnlyOnce() throws Exception {
        PostInfo post = StandIn.await(Apis.fetchPost("superidea", 4)).getOnNextEvents().get(0);
        assertTrue(LikeRule.canLike(post));
        // The server accepts the first like, but the local record only changes once saveLike runs
        // on the next line.
        assertTrue(StandIn.await(Apis.like(true, "superidea", 4)).getOnNextEvents().get(0).isResult());
        LikeChecker.Companion.saveLike(post);
        assertFalse(LikeRule.canLike(post));
        assertTrue(LikeRule.canDislike(post));
        // The server refuses a second like of the same post on its own, and the recommend count of
        // 1 below shows only the first one was counted.
        assertFalse(StandIn.await(Apis.like(true, "superidea", 4)).getOnErrorEvents().isEmpty());
        assertEquals(1, StandIn.await(Apis.fetchPost("superidea", 4)).getOnNextEvents().get(0).getRecommendCount());
    }
}
