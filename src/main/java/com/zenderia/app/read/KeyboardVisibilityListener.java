package com.zenderia.app.read;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.util.SettingsStore;

import i.c.b.f_2;

/**
 * Listens to global layout passes of view. Each pass restarts KeyboardHeightCoroutine, which reads
 * and writes this object's state through the access$ accessors.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

   private View view;
   private int lastHeight;
   private kotlinx.coroutines.Ra job;
   private final Rect visibleRect;
   private boolean visible;
   private f.l.a.l<? super Integer, f.va> onHeightChange;
   private f.l.a.l<? super Boolean, f.va> onVisibilityChange;
   private boolean pending;

   /**
    * Starts a fresh job. Callers cancel the previous one first, so at most one runs.
    */
   private final kotlinx.coroutines.Ra launchLayoutJob() {
      return kotlinx.coroutines.k_2.b(kotlinx.coroutines.Ja.a, kotlinx.coroutines.sa.g(), null, new KeyboardHeightCoroutine(this, null), 2, null);
   }

   /**
    * pending is cleared only on a real change of visibility, so a show() request stays pending
    * until the visible state flips.
    */
   private final void updateVisible(boolean newVisible) {
      if (this.visible != newVisible) {
         this.visible = newVisible;
         this.pending = false;
      }

   }

   public final boolean isVisible() {
      return this.visible;
   }

   public final boolean isPending() {
      return this.pending;
   }

   /**
    * Marks a show as requested. The hide paths clear the flag at once instead of waiting for
    * layout.
    */
   public final void show(@f_2 View input) {
      this.pending = true;
      KeyboardUtils.showKeyboard(input);
   }

   public final void hide(@f_2 View input) {
      this.pending = false;
      KeyboardUtils.hideKeyboard(input);
   }

   public final void hideActivity(@f_2 Activity activity) {
      this.pending = false;
      KeyboardUtils.hideActivityKeyboard(activity);
   }

   /**
    * Cancels the job, drops both callbacks and detaches from the view's observer, so nothing here
    * keeps them referenced. A second call finds everything null and does nothing more.
    */
   public final void release() {
      kotlinx.coroutines.Ra current = this.job;
      if (current != null) {
         kotlinx.coroutines.Ra.a_2.a(current, null, 1, null);
      }

      this.job = null;
      this.onHeightChange = null;
      this.onVisibilityChange = null;
      View currentView = this.view;
      if (currentView != null) {
         ViewTreeObserver observer = currentView.getViewTreeObserver();
         if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
         }
      }

      this.view = null;
   }

   // Accessors used by the layout coroutine
   public static final View access$getView$p(KeyboardVisibilityListener owner) {
      return owner.view;
   }

   public static final int access$getLastHeight$p(KeyboardVisibilityListener owner) {
      return owner.lastHeight;
   }

   public static final f.l.a.l access$getOnHeightChange$p(KeyboardVisibilityListener owner) {
      return owner.onHeightChange;
   }

   public static final f.l.a.l access$getOnVisibilityChange$p(KeyboardVisibilityListener owner) {
      return owner.onVisibilityChange;
   }

   public static final Rect access$getVisibleRect$p(KeyboardVisibilityListener owner) {
      return owner.visibleRect;
   }

   public static final boolean access$getVisible$p(KeyboardVisibilityListener owner) {
      return owner.visible;
   }

   public static final void access$setView$p(KeyboardVisibilityListener owner, View view) {
      owner.view = view;
   }

   public static final void access$setOnVisibilityChange$p(KeyboardVisibilityListener owner, f.l.a.l onVisibilityChange) {
      owner.onVisibilityChange = onVisibilityChange;
   }

   public static final void access$setLastHeight$p(KeyboardVisibilityListener owner, int lastHeight) {
      owner.lastHeight = lastHeight;
   }

   public static final void access$setOnHeightChange$p(KeyboardVisibilityListener owner, f.l.a.l onHeightChange) {
      owner.onHeightChange = onHeightChange;
   }

   public static final void access$updateVisible(KeyboardVisibilityListener owner, boolean visible) {
      owner.updateVisible(visible);
   }

   public KeyboardVisibilityListener(@f_2 View view, @f_2 f.l.a.l<? super Integer, f.va> onHeightChange, @f_2 f.l.a.l<? super Boolean, f.va> onVisibilityChange) {
      super();
      this.view = view;
      this.onHeightChange = onHeightChange;
      this.onVisibilityChange = onVisibilityChange;
      // Starts from the stored keyboard height instead of zero.
      this.lastHeight = SettingsStore.getKeyboardHeight();
      this.visibleRect = new Rect();
      View currentView = this.view;
      if (currentView != null) {
         ViewTreeObserver observer = currentView.getViewTreeObserver();
         if (observer != null) {
            // Stays registered until release() removes it.
            observer.addOnGlobalLayoutListener(this);
         }
      }

   }

   // Default-argument constructor: mask bits 2 and 4 leave the callbacks unset
   public KeyboardVisibilityListener(View view, f.l.a.l onHeightChange, f.l.a.l onVisibilityChange, int mask, f.l.b.v marker) {
      this(view, (mask & 2) != 0 ? null : onHeightChange, (mask & 4) != 0 ? null : onVisibilityChange);
   }

   @Override
   public void onGlobalLayout() {
      // Each layout pass cancels the pending job, so a burst of passes ends in a single run for
      // the last one.
      kotlinx.coroutines.Ra current = this.job;
      if (current != null) {
         kotlinx.coroutines.Ra.a_2.a(current, null, 1, null);
      }

      this.job = this.launchLayoutJob();
   }
}
