/*
 * Error-recovery step for a posts fetch. One specific not-found IOException is replaced by a
 * second fetch, and every other error is re-emitted unchanged.
 */
package com.zenderia.app.view;

import com.zenderia.app.model.GalleryPosts;
import com.zenderia.app.util.Apis;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import java.io.IOException;

final class FallbackOnNotFoundFunction<T, R> implements Func1<Throwable, rx.Observable<? extends GalleryPosts>> {
    final ArticleFetchMapper owner;
    /**
     * The owner taken from the pair in ArticleFetchMapper, compared against the fallback gallery
     * name.
     */
    final String slug;

    FallbackOnNotFoundFunction(ArticleFetchMapper owner2, String slug2) {
        this.owner = owner2;
        this.slug = slug2;
    }

    @Override
    public final rx.Observable<? extends GalleryPosts> call(Throwable th) {
        // A missing gallery falls back to the "superidea" gallery
        if (!Intrinsics.areEqual((Object) "superidea", (Object) this.slug) && (th instanceof IOException) && Intrinsics.areEqual((Object) "404, Not Found", (Object) th.getMessage())) {
            // The second id comes from the best_title string resource, read through the
            // presenter's context that is reached via the owning mapper.
            return Apis.fetchPosts("superidea", this.owner.presenter.getContext().getString(com.zenderia.app.R.string.best_title));
        }
        // Other exception types, other messages, or a slug already equal to "superidea" all
        // propagate the original error.
        return rx.Observable.error(th);
    }
}
