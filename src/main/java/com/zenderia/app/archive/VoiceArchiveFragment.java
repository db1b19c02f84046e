/*
 * Archive screen for voice recordings. It gives ArchiveBaseFragment the query, the item binder and
 * the view holder factory for VoiceArchive, and lays the items out in a single column. It also
 * keeps its own cache of views looked up by id, which is cleared when its view is destroyed.
 */
package com.zenderia.app.archive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.realm.VoiceArchive;

import java.util.HashMap;

public final class VoiceArchiveFragment extends ArchiveBaseFragment<VoiceArchive, VoiceViewHolder> {

   private HashMap viewCache;

   @Override
   @org.jetbrains.annotations.NotNull
   public kotlin.jvm.functions.Function1<io.realm.Realm, io.realm.RealmResults<VoiceArchive>> getRealmQuery() {
      // Returns a shared, stateless query function rather than a new one on each call.
      return VoiceQuery.INSTANCE;
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public kotlin.jvm.functions.Function2<RecyclerView.ViewHolder, VoiceArchive, kotlin.Unit> getItemBinder() {
      return VoiceItemBinder.INSTANCE;
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public kotlin.jvm.functions.Function2<LayoutInflater, ViewGroup, VoiceViewHolder> getViewHolderFactory() {
      // A new factory is made on each call because it holds this fragment and reads its select
      // mode.
      return new VoiceViewHolderFactory(this);
   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // Before the fragment's view exists, or after it is gone, lookups return null and nothing
         // is cached.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public int getColumnCount() {
      return 1;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after super drops references into the destroyed view hierarchy, so a recreated
      // view is searched again from scratch.
      this._$_clearFindViewByIdCache();
   }
}
