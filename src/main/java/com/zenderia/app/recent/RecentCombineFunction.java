/*
 * Stateless Rx two-argument function that packs a history list and a favorites list into a
 * RecentCombine. It is shared as one singleton instance.
 */
package com.zenderia.app.recent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func2;

final class RecentCombineFunction implements Func2 {
   public static final RecentCombineFunction INSTANCE = new RecentCombineFunction();

   @Override
   public Object call(Object recents, Object favorites) {
      return call((List<RecentHistoryItem>) recents, (List<RecentFavoriteItem>) favorites);
   }

   @NotNull
   public final RecentCombine call(List<RecentHistoryItem> recents, List<RecentFavoriteItem> favorites) {
      Intrinsics.checkExpressionValueIsNotNull(recents, "r");
      Intrinsics.checkExpressionValueIsNotNull(favorites, "f");
      return new RecentCombine(recents, favorites);
   }
}
