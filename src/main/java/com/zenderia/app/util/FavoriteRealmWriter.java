package com.zenderia.app.util;

import com.zenderia.app.realm.RealmFavorite;

import f.i.d_2;
import f.l.b.I;

import io.realm.RealmQuery;
import io.realm.U;
import io.realm.na;
import io.realm.w;

import j.d.A;

import java.util.List;

final class FavoriteRealmWriter<T, R> implements A<List<RealmFavorite>, List<RealmFavorite>> {

   public static final FavoriteRealmWriter INSTANCE = new FavoriteRealmWriter<>();

   /**
    * Replaces all RealmFavorite rows with the given list but keeps rows whose type is 0. Returns
    * the input list so the stream can continue.
    */
   public final List<RealmFavorite> a(final List<RealmFavorite> favorites) {

      U realm = U.P();
      Throwable error = null;

      try {

         I.a(realm, "it");

         // A transaction is opened only when none is active. Inside a caller's transaction the
         // same steps run without commit or cancel, and the caller owns the outcome.
         if (!realm.J()) {

            realm.b();

            try {

               // 전체 삭제 후 type 0 항목은 복원하고 새 목록을 저장
               RealmQuery query = realm.d(RealmFavorite.class);
               I.a(query, "this.where(T::class.java)");

               na results = query.g();
               // Type 0 rows are copied out before the results are deleted. Moving this below the
               // delete would lose them.
               List keptItems = realm.a(results.h().a("type", 0).g());

               results.f();
               realm.b(keptItems, new w[0]);
               realm.b(favorites, new w[0]);

               realm.i();

            } catch (Throwable e) {
               // On failure the transaction is cancelled before rethrowing, leaving the stored
               // favorites as they were.
               if (realm.J()) {
                  realm.c();
               }
               throw e;
            }

         } else {

            RealmQuery query = realm.d(RealmFavorite.class);
            I.a(query, "this.where(T::class.java)");

            na results = query.g();
            List keptItems = realm.a(results.h().a("type", 0).g());

            results.f();
            realm.b(keptItems, new w[0]);
            realm.b(favorites, new w[0]);
         }
      } catch (Throwable e) {
         error = e;
         throw e;
      } finally {
         d_2.a(realm, error);
      }

      return favorites;
   }
}
