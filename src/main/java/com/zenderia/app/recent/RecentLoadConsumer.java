/*
 * Rx action that applies a freshly loaded RecentCombine to RecentView. It first marks the state
 * view idle, then loads the history and favorite lists into both the list adapter and the pager
 * adapter. Next it moves the pager back if pages were lost and updates the visibility of the
 * last-mode hint. Finally it performs a one-time scroll if one was requested earlier.
 */
package com.zenderia.app.recent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.util.FavoriteManager;
import com.zenderia.app.view.StateAnnounceView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.List;

import rx.functions.Action1;

final class RecentLoadConsumer implements Action1<RecentCombine> {
   final RecentView recentView;

   @Override
   public final void call(RecentCombine combine) {
      List<RecentItem> recents = combine.getRecents();
      List<RecentItem> favorites = combine.getFavorites();
      // The state view is set to idle before the checks below, so the loading indicator clears
      // even when the update is skipped.
      StateAnnounceView stateView = (StateAnnounceView)this.recentView.findCachedViewById(R.id.recent_state);
      if(stateView != null) {
         stateView.setState(StateMessages.idle());
      }

      // If any adapter or view is null, the method stops quietly and leaves the adapters and pager
      // unchanged.
      RecentAdapter recentAdapter = RecentView.getRecentAdapter(this.recentView);
      if(recentAdapter != null) {
         RecentPagerAdapter pagerAdapter = RecentView.getPagerAdapter(this.recentView);
         if(pagerAdapter != null) {
            RecyclerViewPager pager = (RecyclerViewPager)this.recentView.findCachedViewById(R.id.recent_pager);
            if(pager != null) {
               LinearLayout container = (LinearLayout)this.recentView.findCachedViewById(R.id.recent_selector_container);
               if(container != null) {
                  TextView basicSelector = (TextView)this.recentView.findCachedViewById(R.id.recent_selector_basic);
                  if(basicSelector != null) {
                     TextView lastMode = (TextView)this.recentView.findCachedViewById(R.id.recent_last_mode);
                     if(lastMode != null) {
                        recentAdapter.setNormalItems(recents);
                        recentAdapter.setFavoriteItems(favorites);
                        // The page count is read before the adapters change, so the scroll check
                        // below can compare it with the count afterwards.
                        int oldCount = pagerAdapter.getItemCount();
                        // Recent pages get no error, while favorite pages get whatever error
                        // FavoriteManager holds, or null when there is no manager.
                        pagerAdapter.setRecentItems(recents, (Throwable)null);
                        FavoriteManager favoriteManager = RecentView.getFavoriteManager(this.recentView);
                        Throwable error;
                        if(favoriteManager != null) {
                           error = favoriteManager.getError();
                        } else {
                           error = null;
                        }

                        pagerAdapter.setFavoriteItems(favorites, error);
                        int newCount = pagerAdapter.getItemCount();
                        // the pager lost pages: keep it on the last one that is left
                        if(1 <= newCount && oldCount - 1 >= newCount) {
                           // For example, going from 5 pages to 3 scrolls to position 2. Going to
                           // 0 pages, or to as many pages as before or more, does not scroll.
                           pager.scrollToPosition(newCount - 1);
                        }

                        // The hint shows only when the selector container has zero height and the
                        // list adapter has no items.
                        lastMode.setVisibility(container.getHeight() == 0 && recentAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // The pending-scroll flag is cleared before scrolling so the scroll
                        // happens once. With the basic selector selected, the pager goes to page
                        // 0. Otherwise it goes to the first page after the recent pages; for
                        // example, 3 recent pages gives position 3.
                        if(RecentView.isPendingScroll(this.recentView)) {
                           RecentView.setPendingScroll(this.recentView, false);
                           if(basicSelector.isSelected()) {
                              pager.scrollToPosition(0);
                           } else {
                              pager.scrollToPosition(pagerAdapter.getRecentPageCount());
                           }

                           RecentView.finishScroll(this.recentView);
                        }
                     }
                  }
               }
            }
         }
      }

   }

   RecentLoadConsumer(RecentView recentView) {
      this.recentView = recentView;
   }
}
