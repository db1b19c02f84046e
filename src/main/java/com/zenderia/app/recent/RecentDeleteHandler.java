/*
 * Kotlin one-argument function that passes a RecentItem to the owning RecentView's delete
 * handling. It returns Unit, so callers can use it as a Kotlin callback.
 */
package com.zenderia.app.recent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class RecentDeleteHandler extends Lambda implements Function1 {
   final RecentView recentView;

   public final void handleDelete(@NotNull RecentItem item) {
      Intrinsics.checkParameterIsNotNull(item, "it");
      RecentView.deleteItem(this.recentView, item);
   }

   @Override
   public Object invoke(Object item) {
      handleDelete((RecentItem) item);
      return Unit.INSTANCE;
   }

   RecentDeleteHandler(RecentView recentView) {
      super(1);
      this.recentView = recentView;
   }
}
