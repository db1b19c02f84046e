/*
 * Tracks the soft keyboard for one view by reacting to its global layout passes. Each pass cancels
 * the previous pass's job and launches a new one on the main thread that runs
 * KeyboardHeightCoroutine against this object, which reads the view, visibleRect and lastHeight
 * and reports through onHeightChange and onVisibilityChange. show, hide and hideActivity set or
 * clear pending as they ask KeyboardUtils to act. release() unregisters the listener, cancels the
 * job and drops the callbacks.
 */
package com.zenderia.app.read;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.util.SettingsStore;

import org.jetbrains.annotations.Nullable;

/**
 * Listens to global layout passes of view. Each pass restarts KeyboardHeightCoroutine, which reads
 * and writes this object's state through the access$ accessors.
 */
public final class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

   /**
    * Observed view; null after release() and replaceable through access$setView$p.
    */
   private View view;
   /**
    * Seeded from SettingsStore rather than zero; read and written by the layout coroutine through
    * the accessors.
    */
   private int lastHeight;
   /**
    * Job from the latest layout pass; null before the first pass and after release().
    */
   private kotlinx.coroutines.Job job;
   /**
    * One Rect reused by every pass instead of a new one per layout; being final, release() leaves
    * it in place.
    */
   private final Rect visibleRect;
   private boolean visible;
   private kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onHeightChange;
   private kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onVisibilityChange;
   /**
    * true from show() until visible next flips or a hide call clears it.
    */
   private boolean pending;

   /**
    * Starts a fresh job. Callers cancel the previous one first, so at most one runs.
    */
   private final kotlinx.coroutines.Job launchLayoutJob() {
      // Runs in GlobalScope, so the job is tied to no lifecycle; only the cancel in onGlobalLayout
      // and release() stop it.
      return kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { new KeyboardHeightCoroutine(this).invoke(); return kotlin.Unit.INSTANCE; });
   }

   /**
    * pending is cleared only on a real change of visibility, so a show() request stays pending
    * until the visible state flips.
    */
   private final void updateVisible(boolean newVisible) {
      // E.g. show() sets pending while the keyboard is hidden; passes that still report false
      // leave it true, and the first pass reporting true clears it.
      if (this.visible != newVisible) {
         this.visible = newVisible;
         this.pending = false;
      }

   }

   public final boolean isVisible() {
      return this.visible;
   }

   // What the layout coroutine (KeyboardHeightCoroutine) reads and sets.
   @Nullable
   public final View getView() {
      return this.view;
   }

   public final Rect getVisibleRect() {
      return this.visibleRect;
   }

   /**
    * Not a plain assignment: going through updateVisible means a flip also clears pending.
    */
   public final void setVisible(boolean visible) {
      this.updateVisible(visible);
   }

   public final int getLastHeight() {
      return this.lastHeight;
   }

   public final void setLastHeight(int lastHeight) {
      this.lastHeight = lastHeight;
   }

   @Nullable
   public final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> getOnHeightChange() {
      return this.onHeightChange;
   }

   @Nullable
   public final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> getOnVisibilityChange() {
      return this.onVisibilityChange;
   }

   public final boolean isPending() {
      return this.pending;
   }

   /**
    * Marks a show as requested. The hide paths clear the flag at once instead of waiting for
    * layout.
    */
   public final void show(@Nullable View input) {
      // Set before showKeyboard is called, so any layout pass that follows already sees the
      // request.
      this.pending = true;
      KeyboardUtils.showKeyboard(input);
   }

   public final void hide(@Nullable View input) {
      this.pending = false;
      KeyboardUtils.hideKeyboard(input);
   }

   public final void hideActivity(@Nullable Activity activity) {
      this.pending = false;
      KeyboardUtils.hideKeyboard(activity);
   }

   /**
    * Cancels the job, drops both callbacks and detaches from the view's observer, so nothing here
    * keeps them referenced. A second call finds everything null and does nothing more.
    */
   public final void release() {
      kotlinx.coroutines.Job current = this.job;
      if (current != null) {
         current.cancel(null);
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

      // Cleared only after the listener is removed above, since the removal needs the view;
      // getView then returns null.
      this.view = null;
   }

   // Accessors used by the layout coroutine
   public static final View access$getView$p(KeyboardObserver owner) {
      return owner.view;
   }

   public static final int access$getLastHeight$p(KeyboardObserver owner) {
      return owner.lastHeight;
   }

   public static final kotlin.jvm.functions.Function1 access$getOnHeightChange$p(KeyboardObserver owner) {
      return owner.onHeightChange;
   }

   public static final kotlin.jvm.functions.Function1 access$getOnVisibilityChange$p(KeyboardObserver owner) {
      return owner.onVisibilityChange;
   }

   public static final Rect access$getVisibleRect$p(KeyboardObserver owner) {
      return owner.visibleRect;
   }

   public static final boolean access$getVisible$p(KeyboardObserver owner) {
      return owner.visible;
   }

   /**
    * release() unregisters from whatever view this holds, so after a replacement it detaches from
    * the new view.
    */
   public static final void access$setView$p(KeyboardObserver owner, View view) {
      owner.view = view;
   }

   public static final void access$setOnVisibilityChange$p(KeyboardObserver owner, kotlin.jvm.functions.Function1 onVisibilityChange) {
      owner.onVisibilityChange = onVisibilityChange;
   }

   public static final void access$setLastHeight$p(KeyboardObserver owner, int lastHeight) {
      owner.lastHeight = lastHeight;
   }

   public static final void access$setOnHeightChange$p(KeyboardObserver owner, kotlin.jvm.functions.Function1 onHeightChange) {
      owner.onHeightChange = onHeightChange;
   }

   public static final void access$updateVisible(KeyboardObserver owner, boolean visible) {
      owner.updateVisible(visible);
   }

   /**
    * Either callback may be null; with a null view nothing is registered, so no layout job starts
    * from a layout pass.
    */
   public KeyboardObserver(@Nullable View view, @Nullable kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onHeightChange, @Nullable kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onVisibilityChange) {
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
   public KeyboardObserver(View view, kotlin.jvm.functions.Function1 onHeightChange, kotlin.jvm.functions.Function1 onVisibilityChange, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // E.g. mask 6 nulls both callbacks and mask 2 only onHeightChange; view is always passed
      // through as given.
      this(view, (mask & 2) != 0 ? null : onHeightChange, (mask & 4) != 0 ? null : onVisibilityChange);
   }

   @Override
   public void onGlobalLayout() {
      // Each layout pass cancels the pending job, so a burst of passes ends in a single run for
      // the last one.
      kotlinx.coroutines.Job current = this.job;
      if (current != null) {
         current.cancel(null);
      }

      // Only the newest job is kept, so release() cancels just that one; earlier ones were
      // cancelled above.
      this.job = this.launchLayoutJob();
   }
}
