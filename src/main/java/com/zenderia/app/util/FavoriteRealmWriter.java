/*
 * Rx mapping step that replaces the stored favorites in the default Realm with a new list and then
 * passes that same list on unchanged. Every FavoriteItem row is deleted, but rows whose type is 0
 * are first copied out and written back; the incoming items are then upserted on top. If the Realm
 * is already inside a transaction, the writes join that transaction and are not committed here;
 * otherwise the method opens its own transaction, commits it, or cancels it on failure.
 */
package com.zenderia.app.util;

import com.zenderia.app.realm.FavoriteItem;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmQuery;
import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmResults;

import rx.functions.Func1;

import java.util.List;

final class FavoriteRealmWriter<T, R> implements Func1<List<FavoriteItem>, List<FavoriteItem>> {

   public static final FavoriteRealmWriter INSTANCE = new FavoriteRealmWriter<>();

   public final List<FavoriteItem> call(final List<FavoriteItem> favorites) {

      // The instance is closed in the finally block through closeFinally, which also receives any
      // error thrown while working.
      Realm realm = Realm.getDefaultInstance();
      Throwable error = null;

      try {

         Intrinsics.checkExpressionValueIsNotNull(realm, "it");

         if (!realm.isInTransaction()) {

            realm.beginTransaction();

            try {

               // 전체 삭제 후 type 0 항목은 복원하고 새 목록을 저장
               RealmQuery query = realm.where(FavoriteItem.class);
               Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");

               RealmResults results = query.findAll();
               // copyFromRealm makes unmanaged copies, so the type 0 rows survive
               // deleteAllFromRealm below; managed objects would be invalid once deleted.
               List keptItems = realm.copyFromRealm(results.where().equalTo("type", 0).findAll());

               results.deleteAllFromRealm();
               realm.copyToRealmOrUpdate(keptItems, new ImportFlag[0]);
               // The incoming list is written after the kept rows, so an incoming item with the
               // same primary key as a kept type 0 row overwrites it.
               realm.copyToRealmOrUpdate(favorites, new ImportFlag[0]);

               realm.commitTransaction();

            } catch (Throwable e) {
               // The transaction is cancelled only if it is still open, so a failure after the
               // commit does not cancel a second time; the error is then rethrown.
               if (realm.isInTransaction()) {
                  realm.cancelTransaction();
               }
               throw e;
            }

         } else {

            RealmQuery query = realm.where(FavoriteItem.class);
            Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");

            RealmResults results = query.findAll();
            List keptItems = realm.copyFromRealm(results.where().equalTo("type", 0).findAll());

            results.deleteAllFromRealm();
            realm.copyToRealmOrUpdate(keptItems, new ImportFlag[0]);
            realm.copyToRealmOrUpdate(favorites, new ImportFlag[0]);
         }
      } catch (Throwable e) {
         error = e;
         throw e;
      } finally {
         CloseableKt.closeFinally(realm, error);
      }

      return favorites;
   }
}
