package com.zenderia.app.view;

import com.zenderia.app.model.GalleryPosts;
import com.zenderia.app.util.Apis;

import f.Pair;

import j.d.A;

final class ArticleFetchMapper<T, R> implements A {
    final ArticleDetailPresenter presenter;

    ArticleFetchMapper(ArticleDetailPresenter presenter2) {
        this.presenter = presenter2;
    }

    public final j.na<GalleryPosts> loadArticle(final Pair<String, String> ids) {
        final String owner = ids.a();
        // The first element of ids is both the fetched owner and the slug the fallback compares
        // with superidea.
        return Apis.fetchPosts(owner, ids.b()).t(new FallbackOnNotFoundFunction(this, owner));
    }

    @Override
    public Object a(Object obj) {
        return loadArticle((Pair) obj);
    }
}
