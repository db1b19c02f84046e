/*
 * Handles a retry tap by asking the RecentView's FavoriteManager to load again with a null
 * argument; nothing happens when no manager is available.
 */
package com.zenderia.app.recent;

import com.zenderia.app.util.FavoriteManager;
import com.zenderia.app.view.StateAnnounceView;

final class RecentStateListener implements StateAnnounceView.OnRetryListener {
    final RecentView recentView;

    @Override
    public final void onRetry() {
        FavoriteManager favoriteManager = RecentView.getFavoriteManager(this.recentView);
        if (favoriteManager != null) {
            favoriteManager.load(null);
        }
    }

    RecentStateListener(RecentView recentView) {
        this.recentView = recentView;
    }
}
