/*
 * Filters a comment list response through the post's block settings and returns that same response
 * object. The replies are copied into a new ArrayList, which replaces the response's list. A null
 * or empty list skips the Realm work and leaves an empty list. Otherwise the Block record for the
 * post's gallery id is fetched or created in the default Realm. One of three ReadItemManager
 * helpers then fills the result, chosen by Block's isBlockActive and isNotHidden checks.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.PostInfo;
import com.zenderia.app.realm.Block;
import com.zenderia.app.response.CommentListResponse;
import com.zenderia.app.response.ReplyItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

final class ResponseFilter<T, R> implements Func1 {
    final ReadItemManager loader;

    @Override
    public Object call(Object response) {
        return filterResponse((CommentListResponse) response);
    }

    public final CommentListResponse filterResponse(CommentListResponse response) {
        List<ReplyItem> readItems = response.getCommentList();
        ArrayList<ReplyItem> result = new ArrayList<>();
        if (!(readItems == null || readItems.isEmpty())) {
            Realm useRealm = Realm.getDefaultInstance();
            Throwable cause = null;
            try {
                Block.Companion companion = Block.Companion;
                Intrinsics.checkExpressionValueIsNotNull(useRealm, "realm");
                PostReadAdapter adapter = ReadItemManager.getAdapter(this.loader);
                PostInfo post;
                String postNo;
                // With no adapter or no post, the id stays null and is still passed to
                // getOrCreate.
                if (adapter != null && (post = adapter.getPost()) != null) {
                    postNo = post.getGalleryId();
                } else {
                    postNo = null;
                }
                Block blocks = companion.getOrCreate(useRealm, postNo);
                if (Block.Companion.isBlockActive(blocks)) {
                    if (Block.Companion.isNotHidden(blocks)) {
                        ReadItemManager.applyBlockFlags(this.loader, readItems, result, blocks);
                    } else {
                        ReadItemManager.copyNonBlockedReplies(this.loader, readItems, result, blocks);
                    }
                } else {
                    ReadItemManager.collectNormalReplies(this.loader, readItems, result);
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                cause = th;
                throw th;
            } finally {
                // Closes the Realm on both the normal and the throwing path. If closing fails
                // after an earlier error, the first throwable is kept.
                CloseableKt.closeFinally(useRealm, cause);
            }
        }
        // This also runs when the list was empty, so a null list becomes an empty one.
        response.setCommentList(result);
        return response;
    }

    ResponseFilter(ReadItemManager loader) {
        this.loader = loader;
    }
}
