package com.zenderia.app.view;

import com.zenderia.app.model.GalleryPosts;
import com.zenderia.app.util.Apis;

import kotlin.Pair;

import rx.functions.Func1;

final class ArticleFetchMapper<T, R> implements Func1 {
    final ArticleDetailPresenter presenter;

    ArticleFetchMapper(ArticleDetailPresenter presenter2) {
        this.presenter = presenter2;
    }

    public final rx.Observable<GalleryPosts> loadArticle(final Pair<String, String> ids) {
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
