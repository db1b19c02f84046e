package com.zenderia.app.archive;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderia.app.wv.VideoEnabledWebView;

import java.util.HashMap;

/**
 * Item view built in code by ArchiveItemUi, which stores the title and web views back through the
 * setters.
 */
public final class ArchiveItemView extends LinearLayout {
   @i.c.b.f_2
   private TextView title;
   @i.c.b.f_2
   private VideoEnabledWebView web;
   private HashMap viewCache;

   @i.c.b.f_2
   public final TextView getTitle() {
      return this.title;
   }

   @i.c.b.f_2
   public final VideoEnabledWebView getWeb() {
      return this.web;
   }

   public final void setTitle(@i.c.b.f_2 TextView title) {
      this.title = title;
   }

   public final void setWeb(@i.c.b.f_2 VideoEnabledWebView web) {
      this.web = web;
   }

   /**
    * The children are built here, so title and web are set once the constructor returns.
    */
   public ArchiveItemView(@i.c.b.f_2 Context context) {
      super(context);
      (new ArchiveItemUi()).a(i.c.a.fb.b.a(this));
   }

   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A missing id caches null, so it is looked up again on the next call.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Empties the cache; views are then found again on demand.
    */
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }
}
