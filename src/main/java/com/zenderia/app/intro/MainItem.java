package com.zenderia.app.intro;

import com.zenderia.app.model.PostSummary;

import java.util.List;

/**
 * One row of the main list: its type (MainAdapter's view type) and the posts it shows, a list or a
 * single one.
 */
final class MainItem {
    private final int type;
    private final List<PostSummary> posts;
    private final PostSummary post;

    MainItem(int type) {
        this(type, null, null);
    }

    MainItem(int type, List<PostSummary> posts) {
        this(type, posts, null);
    }

    MainItem(int type, PostSummary post) {
        this(type, null, post);
    }

    private MainItem(int type, List<PostSummary> posts, PostSummary post) {
        this.type = type;
        this.posts = posts;
        this.post = post;
    }

    int getType() {
        return type;
    }

    List<PostSummary> getPosts() {
        return posts;
    }

    PostSummary getPost() {
        return post;
    }
}
