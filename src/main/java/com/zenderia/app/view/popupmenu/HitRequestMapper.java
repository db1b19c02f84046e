/*
 * Turns the confirmation into the hit request for the post's gallery id and number. The response
 * is moved to the main thread before the toast is shown. Every successful response maps to true,
 * and a failed request passes on as an error.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/** The confirmed recommendation is sent; its success is told with a toast. */
final class HitRequestMapper implements Func1<Boolean, Observable<Boolean>> {
    final PostReadActivity activity;
    final PostInfo post;

    HitRequestMapper(PostReadActivity activity, PostInfo post) {
        this.activity = activity;
        this.post = post;
    }

    @Override
    public Observable<Boolean> call(Boolean confirmed) {
        // The Boolean argument is not read; being called at all is the confirmation.
        return Apis.hitPost(post.getGalleryId(), post.getPostNo())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    ToastUtils.showToast(activity, R.string.post_hit_comp);
                    return true;
                });
    }
}
