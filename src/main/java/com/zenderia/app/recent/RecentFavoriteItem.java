package com.zenderia.app.recent;

import com.zenderia.app.realm.FavoriteGallery;

public final class RecentFavoriteItem implements RecentItem {
    private FavoriteGallery item;

    /**
     * The item must not be null, because getText reads its name without a check.
     */
    RecentFavoriteItem(FavoriteGallery item) {
        this.item = item;
    }

    @Override
    public String getText() {
        return item.getName();
    }

    @Override
    public FavoriteGallery getItem() {
        return item;
    }
}
