/*
 * Rx error action for the delete flow. It shows the failure's message as a toast on the activity,
 * passing the message through even when it is null.
 */
package com.zenderia.app.recent;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

final class RecentDeleteErrorConsumer implements Action1<Throwable> {
   final RealmActivity activity;

   @Override
   public final void call(Throwable error) {
      String message = error.getMessage();
      ToastUtils.showToast(this.activity, message);
   }

   RecentDeleteErrorConsumer(RealmActivity activity) {
      this.activity = activity;
   }
}
