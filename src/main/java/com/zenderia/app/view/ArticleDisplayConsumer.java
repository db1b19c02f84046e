/*
 * Rx subscriber step that passes each emitted GalleryPosts, which may be null, to the presenter's
 * static showArticle along with the presenter it was built with.
 */
package com.zenderia.app.view;

import com.zenderia.app.model.GalleryPosts;

import org.jetbrains.annotations.Nullable;

import rx.functions.Action1;

final class ArticleDisplayConsumer<T> implements Action1<GalleryPosts> {
    final ArticleDetailPresenter presenter;

    ArticleDisplayConsumer(ArticleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(@Nullable GalleryPosts galleryPosts) {
        ArticleDetailPresenter.showArticle(this.presenter, galleryPosts);
    }
}
