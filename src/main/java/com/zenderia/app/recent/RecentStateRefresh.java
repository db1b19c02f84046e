/*
 * Rx action run when a load starts. It switches the recent_state view to its loading state, and
 * does nothing if the view is not found.
 */
package com.zenderia.app.recent;

import com.zenderia.app.R;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.view.StateAnnounceView;

import rx.functions.Action0;

final class RecentStateRefresh implements Action0 {
   final RecentView recentView;

   @Override
   public final void call() {
      StateAnnounceView stateView = (StateAnnounceView)this.recentView.findCachedViewById(R.id.recent_state);
      if(stateView != null) {
         stateView.setState(StateMessages.loading());
      }

   }

   RecentStateRefresh(RecentView recentView) {
      this.recentView = recentView;
   }
}
