/*
 * Kotlin one-argument function that passes a pager position to RecentView's position handling. It
 * returns Unit, so callers can use it as a Kotlin callback.
 */
package com.zenderia.app.recent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RecentPositionHandler extends Lambda implements Function1 {
   final RecentView recentView;

   public final void handlePosition(int position) {
      RecentView.handlePosition(this.recentView, position);
   }

   @Override
   public Object invoke(Object position) {
      handlePosition(((Number) position).intValue());
      return Unit.INSTANCE;
   }

   RecentPositionHandler(RecentView recentView) {
      super(1);
      this.recentView = recentView;
   }
}
