/*
 * Relays RecyclerViewPager page changes to RecentView's static onPageChanged handler, passing the
 * view it was built with and both positions.
 */
package com.zenderia.app.recent;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

final class RecentPageChangeListener implements RecyclerViewPager.OnPageChangedListener {
    final RecentView recentView;

    @Override
    public final void OnPageChanged(int oldPosition, int newPosition) {
        RecentView.onPageChanged(recentView, oldPosition, newPosition);
    }

    RecentPageChangeListener(RecentView recentView) {
        this.recentView = recentView;
    }
}
