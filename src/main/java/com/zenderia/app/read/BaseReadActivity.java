/*
 * Keeps a LayoutHelper in LIST mode in step with this activity's lifecycle and with the gallery of
 * the post being shown. It also caches findViewById results in a map keyed by view id. onPause and
 * onResume are passed on to the helper. onDestroy tears the helper down and drops it, so later
 * bindPost or lifecycle calls do nothing.
 */
package com.zenderia.app.read;

import android.view.View;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.util.LayoutHelper;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class BaseReadActivity extends RealmActivity {

   private LayoutHelper layoutHelper = new LayoutHelper(LayoutHelper.Mode.LIST);
   private HashMap viewCache;

   /**
    * A null post is ignored. After onDestroy the helper is null, so a late bind is also a no-op.
    */
   public final void bindPost(@Nullable PostInfo post) {
      if (post != null) {
         LayoutHelper helper = this.layoutHelper;
         if (helper != null) {
            helper.bind(post.getGalleryId(), post.getGalleryName());
         }

      }
   }

   /** A post was shown: the layout follows its gallery (PostReadActivity.showPost). */
   protected void onPostLoaded(@Nullable PostInfo post) {
      bindPost(post);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      LayoutHelper helper = this.layoutHelper;
      if (helper != null) {
         helper.onDestroy();
      }

      // Clearing the field is what turns the null checks in the other callbacks into no-ops after
      // destruction.
      this.layoutHelper = null;
   }

   @Override
   protected void onPause() {
      super.onPause();
      LayoutHelper helper = this.layoutHelper;
      if (helper != null) {
         helper.onPause();
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      LayoutHelper helper = this.layoutHelper;
      if (helper != null) {
         helper.onResume();
      }

   }

   /**
    * Empties the cache so the next lookups go back to findViewById.
    */
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   public View _$_findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // HashMap.get returns null for a stored null too, so a view that was not found is looked up
      // again and re-stored on every call.
      View view = (View)this.viewCache.get(Integer.valueOf(viewId));
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(Integer.valueOf(viewId), view);
      }

      return view;
   }
}
