/*
 * Wraps the AppCompat drawer toggle so that extra listeners get every drawer event, options-menu
 * click, configuration change and state sync before the toggle handles it. The attach factories
 * build one helper per DrawerLayout and store it in a view tag, so a later attach can unhook the
 * earlier one. Callers register DrawerListener implementations through addListener.
 * SimpleDrawerListener gives empty defaults, and ContentScrollListener shifts a content view
 * sideways in step with the drawer slide. Opening or closing the drawer also invalidates the host
 * activity's options menu and resyncs the indicator.
 */
package com.zenderia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenderia.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DrawerSlideHelper extends ActionBarDrawerToggle {
   /**
    * Extra listeners, called in registration order ahead of the toggle's own handling; duplicates
    * are kept and called twice.
    */
   private final ArrayList<DrawerListener> listeners = new ArrayList<>();
   private final DrawerLayout drawerLayout;

   /**
    * Private so helpers come only from attach. The syncState call here reaches no listeners, since
    * none can be registered yet.
    */
   private DrawerSlideHelper(Activity activty, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
      super(activty, drawerLayout, toolbar, openDescRes, closeDescRes);
      this.drawerLayout = drawerLayout;
      this.setDrawerIndicatorEnabled(true);
      this.syncState();
   }

   @Override
   public void onConfigurationChanged(Configuration configuration) {
      for (DrawerListener listener : this.listeners) {
         listener.onConfigurationChanged(configuration);
      }

      super.onConfigurationChanged(configuration);
   }

   public static DrawerSlideHelper attach(DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
      Context ctx = drawerLayout.getContext();

      DrawerSlideHelper helper;
      // Detach a helper set up earlier on the same layout.
      DrawerSlideHelper offerHelper = (DrawerSlideHelper)drawerLayout.getTag(R.id.slide_helper_tag);
      if (offerHelper != null) {
         drawerLayout.removeDrawerListener(offerHelper);
      }

      // The layout's context must be an Activity, or this cast throws ClassCastException.
      helper = new DrawerSlideHelper((Activity)ctx, drawerLayout, toolbar, openDescRes, closeDescRes);

      // Registering and tagging together lets the next attach on this layout find and remove this
      // helper.
      drawerLayout.addDrawerListener(helper);
      drawerLayout.setTag(R.id.slide_helper_tag, helper);

      return helper;
   }

   @Override
   public void onDrawerClosed(View view) {
      for (DrawerListener listener : this.listeners) {
         listener.onDrawerClosed(view);
      }

      super.onDrawerClosed(view);
      // The options menu is invalidated after every open and close so the activity rebuilds it for
      // the new drawer state.
      this.refreshOptionsMenu();
      this.syncState();
   }

   public static DrawerSlideHelper attachSimple(DrawerLayout drawerLayout) {
      return attach(drawerLayout, null, 0, 0);
   }

   /**
    * onDrawerAttached runs before the listener joins the list, so ContentScrollListener holds its
    * layout reference before any drawer callback reaches it. Returns this so calls can be chained.
    */
   public DrawerSlideHelper addListener(DrawerListener listen) {
      listen.onDrawerAttached(this.drawerLayout);
      this.listeners.add(listen);
      return this;
   }

   @Override
   public void onDrawerOpened(View view) {
      for (DrawerListener listener : this.listeners) {
         listener.onDrawerOpened(view);
      }

      super.onDrawerOpened(view);
      this.refreshOptionsMenu();
      this.syncState();
   }

   @Override
   public void onDrawerSlide(View view, float slideOffset) {
      for (DrawerListener listener : this.listeners) {
         listener.onDrawerSlide(view, slideOffset);
      }

      super.onDrawerSlide(view, slideOffset);
   }

   @Override
   public void onDrawerStateChanged(int newState) {
      for (DrawerListener listener : this.listeners) {
         listener.onDrawerStateChanged(newState);
      }

      super.onDrawerStateChanged(newState);
   }

   public static DrawerSlideHelper attachWithToolbar(DrawerLayout drawerLayout, Toolbar toolbar) {
      return attach(drawerLayout, toolbar, 0, 0);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      for (DrawerListener listener : this.listeners) {
         listener.onOptionsItemSelected(item);
      }

      // Each listener sees the click, but their boolean results are discarded; only the toggle's
      // result reaches the caller.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void syncState() {
      for (DrawerListener listener : this.listeners) {
         listener.syncState();
      }

      super.syncState();
   }

   public static DrawerSlideHelper attachWithIcons(DrawerLayout drawerLayout, int openDescRes, int closeDescRes) {
      return attach(drawerLayout, null, openDescRes, closeDescRes);
   }

   private void refreshOptionsMenu() {
      Context ctx = this.drawerLayout.getContext();
      if (ctx != null) {
         ((Activity)ctx).invalidateOptionsMenu();
      }
   }

   /**
    * Adds the toggle-level events that the helper forwards to the platform drawer callbacks.
    */
   public interface DrawerListener extends DrawerLayout.DrawerListener {
      void syncState();

      void onDrawerAttached(DrawerLayout drawerLayout);

      boolean onOptionsItemSelected(MenuItem item);

      void onConfigurationChanged(Configuration configuration);
   }

   /**
    * No-op base, so a listener can override only the callbacks it needs; it never claims a menu
    * item.
    */
   public static class SimpleDrawerListener implements DrawerListener {
      @Override
      public void syncState() {
      }

      @Override
      public void onDrawerStateChanged(int newState) {
      }

      @Override
      public void onDrawerOpened(View view) {
      }

      @Override
      public void onDrawerSlide(View view, float slideOffset) {
      }

      @Override
      public void onDrawerAttached(DrawerLayout drawerLayout) {
      }

      @Override
      public boolean onOptionsItemSelected(MenuItem menuItem) {
         return false;
      }

      @Override
      public void onDrawerClosed(View view) {
      }

      @Override
      public void onConfigurationChanged(Configuration configuration) {
      }
   }

   /**
    * Moves contentView sideways by the drawer's slide fraction times the narrowest child width of
    * the layout.
    */
   public static final class ContentScrollListener implements DrawerListener {
      private float scrollWidth;
      private WeakReference<DrawerLayout> drawerRef;
      private final View contentView;

      public ContentScrollListener(View contentView) {
         this.contentView = contentView;
      }

      // Narrowest child width of the drawer layout, found once.
      private float getScrollWidth() {
         // Zero means not yet computed, so the width is cached after the first nonzero result.
         // With children measuring 1080 and 840, the first pass sets 1080 and the second lowers it
         // to 840. A child of width 0 drops the running minimum to 0, so the next child starts it
         // again.
         if (this.scrollWidth == 0.0F) {
            ViewGroup group = (ViewGroup)this.drawerRef.get();
            int childCount = group.getChildCount();

            for(int i = 0; i < childCount; ++i) {
               int measuredWidth = group.getChildAt(i).getMeasuredWidth();
               float width = this.scrollWidth;
               if (width == 0.0F) {
                  width = (float)measuredWidth;
               }

               this.scrollWidth = Math.min(width, (float)measuredWidth);
            }
         }

         return this.scrollWidth;
      }

      // 8388611 is Gravity.START.
      private boolean isDrawerOpen() {
         return this.drawerRef.get().isDrawerOpen(8388611);
      }

      @Override
      public void onDrawerAttached(DrawerLayout drawerLayout) {
         this.drawerRef = new WeakReference<>(drawerLayout);
      }

      @Override
      public void onConfigurationChanged(Configuration configuration) {
         this.syncState();
      }

      @Override
      public void syncState() {
         // Measuring first gives the children widths for getScrollWidth. The slide is then
         // replayed as fully open (1) or closed (0).
         this.drawerRef.get().measure(1073741824, 1073741824);
         this.onDrawerSlide((View)this.drawerRef.get(), this.isDrawerOpen() ? 1.0F : 0.0F);
      }

      private void setScrollOffset(float offset) {
         // A negative scroll X shifts the content right. For example, width 840 at offset 0.5
         // gives setScrollX(-420), with the int cast truncating any fraction.
         this.contentView.setScrollX((int)(-offset));
      }

      @Override
      public void onDrawerSlide(View view, float slideOffset) {
         this.setScrollOffset(this.getScrollWidth() * slideOffset);
      }

      @Override
      public boolean onOptionsItemSelected(MenuItem item) {
         // Closes an open drawer on any menu click, but returns false so the item is not consumed.
         if (this.isDrawerOpen()) {
            this.drawerRef.get().closeDrawer(8388611);
         }

         return false;
      }

      @Override
      public void onDrawerStateChanged(int newState) {
      }

      @Override
      public void onDrawerOpened(View view) {
      }

      @Override
      public void onDrawerClosed(View view) {
      }
   }
}
