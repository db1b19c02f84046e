/*
 * Rx error action for loading recent items. It switches the recent_state view to an error state
 * built from the throwable, then prints the stack trace and reports the exception to Crashlytics.
 */
package com.zenderia.app.recent;

import com.zenderia.app.R;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.view.StateAnnounceView;
import com.crashlytics.android.Crashlytics;

import rx.functions.Action1;

final class RecentErrorConsumer implements Action1<Throwable> {
   final RecentView recentView;

   @Override
   public final void call(Throwable error) {
      StateAnnounceView stateView = (StateAnnounceView)this.recentView.findCachedViewById(R.id.recent_state);
      if(stateView != null) {
         stateView.setState(StateMessages.error(error));
      }

      // The logging and reporting run even when the state view is missing.
      error.printStackTrace();
      Crashlytics.logException(error);
   }

   RecentErrorConsumer(RecentView recentView) {
      this.recentView = recentView;
   }
}
