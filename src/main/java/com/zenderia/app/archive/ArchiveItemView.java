/*
 * A vertical LinearLayout whose constructor runs ArchiveItemUi against itself. That call fills the
 * title and web fields through the setters, so both stay null only until construction finishes. It
 * also keeps a lazily created cache that maps view ids to the views found for them.
 */
package com.zenderia.app.archive;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderia.app.wv.VideoEnabledWebView;

import java.util.HashMap;

public final class ArchiveItemView extends LinearLayout {
   @org.jetbrains.annotations.Nullable
   private TextView title;
   @org.jetbrains.annotations.Nullable
   private VideoEnabledWebView web;
   /**
    * Created on the first lookup. It maps view ids to the results of findViewById, and a result
    * may be null.
    */
   private HashMap viewCache;

   @org.jetbrains.annotations.Nullable
   public final TextView getTitle() {
      return this.title;
   }

   @org.jetbrains.annotations.Nullable
   public final VideoEnabledWebView getWeb() {
      return this.web;
   }

   public final void setTitle(@org.jetbrains.annotations.Nullable TextView title) {
      this.title = title;
   }

   public final void setWeb(@org.jetbrains.annotations.Nullable VideoEnabledWebView web) {
      this.web = web;
   }

   public ArchiveItemView(@org.jetbrains.annotations.Nullable Context context) {
      super(context);
      (new ArchiveItemUi()).createView(org.jetbrains.anko.AnkoContext.Companion.createDelegate(this));
   }

   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A cached null is treated like a miss, so an id that is not found is searched again on
      // every call.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Empties the map but keeps it, so the next lookup fills it again from findViewById.
    */
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }
}
