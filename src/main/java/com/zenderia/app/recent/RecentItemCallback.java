/*
 * Listener on FavoriteManager state changes. It forwards the new state code and the current
 * favorite records, which may be null, to RecentView. It ignores the manager argument beyond
 * checking that it is not null.
 */
package com.zenderia.app.recent;

import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.util.FavoriteManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class RecentItemCallback implements FavoriteManager.OnStateChangeListener {
   final RecentView recentView;

   @Override
   public final void onStateChanged(@NotNull FavoriteManager manager, int state, @Nullable List<FavoriteItem> records) {
      Intrinsics.checkParameterIsNotNull(manager, "<anonymous parameter 0>");
      RecentView.onFavoriteStateChanged(this.recentView, state, records);
   }

   RecentItemCallback(RecentView recentView) {
      this.recentView = recentView;
   }
}
