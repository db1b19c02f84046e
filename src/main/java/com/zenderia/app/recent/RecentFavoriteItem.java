/*
 * Adapts a Realm FavoriteItem to RecentItem, showing its name as the row text and returning the
 * wrapped object.
 */
package com.zenderia.app.recent;

import com.zenderia.app.realm.FavoriteItem;

public final class RecentFavoriteItem implements RecentItem {
    private FavoriteItem item;

    RecentFavoriteItem(FavoriteItem item) {
        this.item = item;
    }

    @Override
    public String getText() {
        return item.getName();
    }

    @Override
    public FavoriteItem getItem() {
        return item;
    }
}
