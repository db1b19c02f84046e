package com.zenderia.app.view;

import com.zenderia.app.model.GalleryPosts;

import i.c.b.f_2;

import j.d.b_2;

final class ArticleDisplayConsumer<T> implements b_2<GalleryPosts> {
    final ArticleDetailPresenter presenter;

    ArticleDisplayConsumer(ArticleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(@f_2 GalleryPosts galleryPosts) {
        // Passes the posts straight to the presenter for display, with no checks here.
        ArticleDetailPresenter.showArticle(this.presenter, galleryPosts);
    }
}
