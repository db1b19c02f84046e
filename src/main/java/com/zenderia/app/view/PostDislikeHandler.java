/*
 * Callback for a successful dislike on a post. It raises the post's dislike count by one, shows
 * the new count in the footer's dislike text and saves the dislike through LikeChecker. When a
 * captcha manager is given, it also asks that manager to load a new image.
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

final class PostDislikeHandler extends Lambda implements Function3 {
    final PostReadFooterView footerView;

    public final void onDislike(@NotNull PostInfo postInfo, @NotNull LikeResult result, @Nullable CaptchaCodeManager captchaManager) {
        Intrinsics.checkParameterIsNotNull(postInfo, "postInfo");
        // The LikeResult is only checked for null and is not otherwise used.
        Intrinsics.checkParameterIsNotNull(result, "<anonymous parameter 1>");
        // Vote counts: likes, member likes, dislikes
        int[] counter = postInfo.getVoteCounts();
        int disLikeCount = counter[2] + 1;
        // Example: counts {10, 4, 2} become {10, 4, 3}, and the footer shows 3. A new array is
        // stored each time, and the counts array needs at least three entries.
        postInfo.setVoteCounts(new int[]{counter[0], counter[1], disLikeCount});
        TextView read_footer_dislike_text = (TextView) this.footerView.findCachedView(R.id.read_footer_dislike_text);
        Intrinsics.checkExpressionValueIsNotNull(read_footer_dislike_text, "read_footer_dislike_text");
        read_footer_dislike_text.setText(String.valueOf(disLikeCount));
        LikeChecker.Companion.saveDislike(postInfo);
        if (captchaManager != null) {
            captchaManager.refreshCodeImage(true);
        }
    }

    PostDislikeHandler(PostReadFooterView postReadFooterView) {
        super(3);
        this.footerView = postReadFooterView;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // invoke casts its three arguments in this order, so a caller passing them in another
        // order gets a ClassCastException.
        onDislike((PostInfo) obj, (LikeResult) obj2, (CaptchaCodeManager) obj3);
        return Unit.INSTANCE;
    }
}
