/*
 * Kotlin one-argument function that passes a RecentItem to the owning RecentView's item handling.
 * It returns Unit, so callers can use it as a Kotlin callback.
 */
package com.zenderia.app.recent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class RecentItemHandler extends Lambda implements Function1 {
   final RecentView recentView;

   public final void handleItem(@NotNull RecentItem item) {
      Intrinsics.checkParameterIsNotNull(item, "it");
      RecentView.handleItem(this.recentView, item);
   }

   @Override
   public Object invoke(Object item) {
      handleItem((RecentItem) item);
      return Unit.INSTANCE;
   }

   RecentItemHandler(RecentView recentView) {
      super(1);
      this.recentView = recentView;
   }
}
