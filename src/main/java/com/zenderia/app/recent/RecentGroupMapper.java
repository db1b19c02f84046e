/*
 * Stateless Rx mapper that wraps each PostView in a RecentHistoryItem, through an untyped bridge
 * to a typed overload. It is shared as one singleton instance.
 */
package com.zenderia.app.recent;

import com.zenderia.app.realm.PostView;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

final class RecentGroupMapper implements Func1 {
   public static final RecentGroupMapper INSTANCE = new RecentGroupMapper();

   @Override
   public Object call(Object recent) {
      return call((PostView) recent);
   }

   @NotNull
   public final RecentHistoryItem call(PostView recent) {
      return new RecentHistoryItem(recent);
   }
}
