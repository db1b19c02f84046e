/*
 * Adapts a Realm PostView to RecentItem, using its name as the displayed text and returning the
 * wrapped view.
 */
package com.zenderia.app.recent;

import com.zenderia.app.realm.PostView;

public final class RecentHistoryItem implements RecentItem {
    private PostView item;

    RecentHistoryItem(PostView item) {
        this.item = item;
    }

    @Override
    public String getText() {
        return item.getName();
    }

    @Override
    public PostView getItem() {
        return item;
    }
}
