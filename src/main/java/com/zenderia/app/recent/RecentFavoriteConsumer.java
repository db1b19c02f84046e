/*
 * Rx action that runs after the user confirms a favorite change. If the activity still has a Realm
 * and the RecentView has a FavoriteManager, it calls toggleFavorite with the favorite's name and
 * real id. Otherwise it does nothing.
 */
package com.zenderia.app.recent;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.util.FavoriteManager;

import rx.functions.Action1;

final class RecentFavoriteConsumer implements Action1<Boolean> {
   final RealmActivity activity;
   final Object recent;
   final RecentView recentView;

   @Override
   public final void call(Boolean confirmed) {
      if(this.activity.getRealm() != null) {
         FavoriteManager favoriteManager = RecentView.getFavoriteManager(this.recentView);
         if(favoriteManager != null) {
            favoriteManager.toggleFavorite(this.recentView.getContext(), ((FavoriteItem)this.recent).getName(), ((FavoriteItem)this.recent).getRealId());
         }
      }

   }

   RecentFavoriteConsumer(RecentView recentView, RealmActivity activity, Object recent) {
      this.recentView = recentView;
      this.activity = activity;
      this.recent = recent;
   }
}
