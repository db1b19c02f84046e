package com.zenderia.app.view;

import com.zenderia.app.model.GalleryPosts;

import i.c.b.f_2;

import j.d.A;

final class ContentPrefetchMapper<T, R> implements A {
    public static final ContentPrefetchMapper INSTANCE = new ContentPrefetchMapper<>();

    ContentPrefetchMapper() {
    }

    @Override
    public Object a(Object o) {
        return prefetchContents((GalleryPosts) o);
    }

    @f_2
    public final GalleryPosts prefetchContents(GalleryPosts posts) {
        // Null input passes through as null; otherwise the items go to f.b.la.e and the same
        // object is returned.
        if (posts != null) {
            f.b.la.e(posts.getItems());
        } else {
            posts = null;
        }
        return posts;
    }
}
