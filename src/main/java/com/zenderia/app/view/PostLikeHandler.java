/*
 * Callback for a successful like on a post. It raises the total like count by one, and raises the
 * member like count only when LikeResult reports the result as liked. It then updates both footer
 * texts, saves the like through LikeChecker, and refreshes the captcha image when a manager is
 * given.
 */
package com.zenderia.app.view;

import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.model.LikeResult;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.realm.LikeChecker;
import com.zenderia.app.view.tool.CaptchaCodeManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class PostLikeHandler extends Lambda implements Function3 {
    final PostReadFooterView footerView;

    public final void onLike(@NotNull PostInfo postInfo, @NotNull LikeResult result, @Nullable CaptchaCodeManager captchaManager) {
        Intrinsics.checkParameterIsNotNull(postInfo, "postInfo");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Vote counts: likes, member likes, dislikes
        int[] counter = postInfo.getVoteCounts();
        int likeCount = counter[0] + 1;
        // Example: counts {10, 4, 2} become {11, 5, 2} when isLiked is true, and {11, 4, 2}
        // otherwise; the dislike entry is copied unchanged.
        int likeUserCount = counter[1] + (LikeResult.Companion.isLiked(result) ? 1 : 0);
        postInfo.setVoteCounts(new int[]{likeCount, likeUserCount, counter[2]});
        TextView read_footer_like_text = (TextView) this.footerView.findCachedView(R.id.read_footer_like_text);
        Intrinsics.checkExpressionValueIsNotNull(read_footer_like_text, "read_footer_like_text");
        read_footer_like_text.setText(String.valueOf(likeCount));
        TextView read_footer_like_mem_text = (TextView) this.footerView.findCachedView(R.id.read_footer_like_mem_text);
        Intrinsics.checkExpressionValueIsNotNull(read_footer_like_mem_text, "read_footer_like_mem_text");
        read_footer_like_mem_text.setText(String.valueOf(likeUserCount));
        // This runs after the new counts are stored, so the post handed to saveLike already
        // carries them.
        LikeChecker.Companion.saveLike(postInfo);
        if (captchaManager != null) {
            captchaManager.refreshCodeImage(true);
        }
    }

    PostLikeHandler(PostReadFooterView postReadFooterView) {
        super(3);
        this.footerView = postReadFooterView;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments are cast in the order post, result, captcha manager, and a mismatch throws
        // ClassCastException.
        onLike((PostInfo) obj, (LikeResult) obj2, (CaptchaCodeManager) obj3);
        return Unit.INSTANCE;
    }
}
