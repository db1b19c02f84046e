/*
 * Stateless Rx mapper that wraps each stored FavoriteItem in a RecentFavoriteItem, through an
 * untyped bridge to a typed overload. It is shared as one singleton instance.
 */
package com.zenderia.app.recent;

import com.zenderia.app.realm.FavoriteItem;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

final class RecentItemMapper implements Func1 {
   public static final RecentItemMapper INSTANCE = new RecentItemMapper();

   @Override
   public Object call(Object record) {
      return call((FavoriteItem) record);
   }

   @NotNull
   public final RecentFavoriteItem call(FavoriteItem record) {
      return new RecentFavoriteItem(record);
   }
}
