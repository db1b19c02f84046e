package com.zenderia.app.view;

import com.zenderia.app.model.GalleryPosts;

import org.jetbrains.annotations.Nullable;

import rx.functions.Func1;

final class ContentPrefetchMapper<T, R> implements Func1 {
    public static final ContentPrefetchMapper INSTANCE = new ContentPrefetchMapper<>();

    ContentPrefetchMapper() {
    }

    @Override
    public Object call(Object o) {
        return prefetchContents((GalleryPosts) o);
    }

    @Nullable
    public final GalleryPosts prefetchContents(GalleryPosts posts) {
        // Null input passes through as null; otherwise the items are reversed in place and the same
        // object is returned.
        if (posts != null) {
            kotlin.collections.CollectionsKt.reverse(posts.getItems());
        } else {
            posts = null;
        }
        return posts;
    }
}
