/*
 * Decides whether the reader may still like or dislike a post. A null post is never allowed, and
 * neither is one the server already marks with the matching state or one that has a matching
 * LikeChecker row.
 */
package com.zenderia.app.realm;

import com.zenderia.app.model.PostInfo;

/**
 * The once-only rule of likes: a post is liked at most once and disliked at most once by the
 * reader, by what the server says of it ("U" liked, "D" disliked) and what this app gave it
 * (LikeChecker).
 */
public final class LikeRule {

    private LikeRule() {
    }

    public static boolean canLike(PostInfo post) {
        // The && chain stops early, so the Realm query in exists runs only for a non-null post
        // whose server state does not already settle it.
        return post != null && !"U".equals(post.getLikeState()) && !LikeChecker.Companion.exists(post, LikeChecker.LIKE);
    }

    public static boolean canDislike(PostInfo post) {
        return post != null && !"D".equals(post.getLikeState()) && !LikeChecker.Companion.exists(post, LikeChecker.DISLIKE);
    }
}
