/*
 * Deferred source that emits the presenter's cached GalleryPosts as a one-item stream when
 * readCache returns one, and otherwise returns the presenter's fetchRemote stream.
 */
package com.zenderia.app.view;

import com.zenderia.app.model.GalleryPosts;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func0;

final class CachedArticleCallable implements Func0 {
    final ArticleDetailPresenter presenter;

    CachedArticleCallable(ArticleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @NotNull
    public final rx.Observable<GalleryPosts> call() {
        GalleryPosts readCache = ArticleDetailPresenter.readCache(this.presenter);
        rx.Observable<GalleryPosts> observable = null;
        if (readCache != null) {
            rx.Observable cached = rx.Observable.just(readCache);
            if (cached != null) {
                observable = cached;
            }
        }
        // Example: readCache returns null, so observable stays null and fetchRemote supplies the
        // stream.
        return observable != null ? observable : ArticleDetailPresenter.fetchRemote(this.presenter);
    }
}
