package com.zenderia.app.view;

import com.zenderia.app.model.GalleryPosts;

import i.c.b.e_2;

import j.d.z;

final class CachedArticleCallable implements z {
    final ArticleDetailPresenter presenter;

    CachedArticleCallable(ArticleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @e_2
    public final j.na<GalleryPosts> call() {
        GalleryPosts readCache = ArticleDetailPresenter.readCache(this.presenter);
        j.na<GalleryPosts> observable = null;
        // A cached result is emitted directly, so fetchRemote runs only on a cache miss.
        if (readCache != null) {
            j.na cached = j.na.f(readCache);
            if (cached != null) {
                observable = cached;
            }
        }
        return observable != null ? observable : ArticleDetailPresenter.fetchRemote(this.presenter);
    }
}
