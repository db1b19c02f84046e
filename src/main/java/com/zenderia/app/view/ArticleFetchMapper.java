/*
 * Rx mapping step that turns a Pair of owner and second id into the Apis.fetchPosts stream for
 * them. Errors are routed through FallbackOnNotFoundFunction, which may swap a not-found failure
 * for another fetch.
 */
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
        final String owner = ids.component1();
        return Apis.fetchPosts(owner, ids.component2()).onErrorResumeNext(new FallbackOnNotFoundFunction(this, owner));
    }

    @Override
    public Object call(Object obj) {
        // The untyped Func1 entry; an argument that is not a Pair fails here with
        // ClassCastException.
        return loadArticle((Pair) obj);
    }
}
