/*
 * Rx action that deletes a recent post entry from the activity's Realm once the user confirms. It
 * finds the stored PostView row with the same galleryId and removes it inside a transaction
 * through RecentRealmDelete.
 */
package com.zenderia.app.recent;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.PostView;

import io.realm.Realm;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

final class RecentDeleteConsumer implements Action1<Boolean> {
   final RealmActivity activity;
   final Object recent;

   @Override
   public final void call(Boolean confirmed) {
      Realm realm = this.activity.getRealm();
      // If the activity has no Realm, or no row matches, the method returns without doing
      // anything.
      if(realm != null) {
         Intrinsics.checkExpressionValueIsNotNull(realm, "activity.realm ?: return@subscribe");
         String galleryId = ((PostView)this.recent).getGalleryId();
         // Queries a row by galleryId instead of deleting the held object itself. If several rows
         // share the id, findFirst removes only the first one.
         PostView target = (PostView)realm.where(PostView.class).equalTo("galleryId", galleryId).findFirst();
         if(target != null) {
            Intrinsics.checkExpressionValueIsNotNull(target, "realm.where(Recent::clas…rst() ?: return@subscribe");
            realm.executeTransaction(new RecentRealmDelete(target));
         }
      }

   }

   RecentDeleteConsumer(RealmActivity activity, Object recent) {
      this.activity = activity;
      this.recent = recent;
   }
}
