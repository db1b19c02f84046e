/*
 * Adapts a three-argument function to an Rx Action1. Each emitted LikeResult is passed to the
 * stored function between the post info and the captcha manager captured at construction, in that
 * order.
 */
package com.zenderia.app.view;

import com.zenderia.app.model.LikeResult;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.view.tool.CaptchaCodeManager;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ModelConsumer<T> implements Action1<LikeResult> {
    final Function3 $action;
    final PostInfo $model;
    final CaptchaCodeManager $tool;

    ModelConsumer(Function3 action, PostInfo postInfo, CaptchaCodeManager captchaCodeManager) {
        this.$action = action;
        this.$model = postInfo;
        this.$tool = captchaCodeManager;
    }

    @Override
    public final void call(LikeResult it) {
        Function3 action = this.$action;
        PostInfo model = this.$model;
        // A null result throws here, before the function runs, so the function never gets null as
        // its second argument.
        Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
        action.invoke(model, it, this.$tool);
    }
}
