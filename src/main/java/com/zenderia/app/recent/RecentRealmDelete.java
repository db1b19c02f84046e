/*
 * Realm transaction that deletes the captured PostView row. It ignores the Realm argument and
 * relies on running inside executeTransaction.
 */
package com.zenderia.app.recent;

import com.zenderia.app.realm.PostView;

import io.realm.Realm;

final class RecentRealmDelete implements Realm.Transaction {
   final PostView recent;

   @Override
   public final void execute(Realm realm) {
      this.recent.deleteFromRealm();
   }

   RecentRealmDelete(PostView recent) {
      this.recent = recent;
   }
}
