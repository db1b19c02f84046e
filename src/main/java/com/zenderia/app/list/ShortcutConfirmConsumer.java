/*
 * Asks ShortcutCreator to create a shortcut for the stored gallery and activity. The Boolean is
 * ignored because the upstream filter in makeShortCut passes only true.
 */
package com.zenderia.app.list;

import com.zenderia.app.response.GalleryInfo;

import rx.functions.Action1;

final class ShortcutConfirmConsumer<T> implements Action1<Boolean> {
    final PostListActivity activity;
    final GalleryInfo info;

    @Override
    public final void call(Boolean confirmed) {
        ShortcutCreator.Companion.create(this.info, this.activity);
    }

    ShortcutConfirmConsumer(PostListActivity activity, GalleryInfo info) {
        this.activity = activity;
        this.info = info;
    }
}
