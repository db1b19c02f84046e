/*
 * Applies compound drawables to one wrapped TextView through the relative, intrinsic-bounds
 * setter, then lets the caller set the gap between drawables and text. Every placing method
 * returns this same object typed as DrawablePaddingSetter, so a chain such as
 * start(id).setDrawablePadding(8) acts on the same view.
 */
package com.zenderia.app.extensions;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;

import org.jetbrains.anko.DimensionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TextViewCompoundDrawables implements CompoundDrawableSetter, DrawablePaddingSetter {
   @NotNull
   private final TextView textView;

   public TextViewCompoundDrawables(@NotNull TextView textView) {
      Intrinsics.checkParameterIsNotNull(textView, "textView");
      this.textView = textView;
   }

   @NotNull
   public final TextView getTextView() {
      return this.textView;
   }

   @Override
   @NotNull
   public DrawablePaddingSetter all(@DrawableRes int id) {
      // Each placing method rewrites all four sides at once and passes 0 for the sides it leaves
      // empty, so start(a) followed by top(b) leaves only b, on top.
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, id, id, id);
      return (DrawablePaddingSetter)this;
   }

   @Override
   @NotNull
   public DrawablePaddingSetter bottom(@DrawableRes int id) {
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, id);
      return (DrawablePaddingSetter)this;
   }

   @Override
   public void clear() {
      // Passing 0 for every side removes all four drawables.
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
   }

   @Override
   @NotNull
   public DrawablePaddingSetter drawables(@DrawableRes int start, @DrawableRes int top, @DrawableRes int end, @DrawableRes int bottom) {
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
      return (DrawablePaddingSetter)this;
   }

   @Override
   @NotNull
   public DrawablePaddingSetter end(@DrawableRes int id) {
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0);
      return (DrawablePaddingSetter)this;
   }

   @Override
   @NotNull
   public DrawablePaddingSetter horizontal(@DrawableRes int id) {
      // Start and end are relative sides, so in right-to-left layouts they map to right and left.
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, id, 0);
      return (DrawablePaddingSetter)this;
   }

   @Override
   public void setDrawablePadding(@IntRange(from = 0L) int padding) {
      // Padding of 0 or below is skipped, so the view keeps whatever gap it already had rather
      // than being reset.
      if(padding > 0) {
         TextView view = this.textView;
         Context context = view.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "context");
         // The value is in dp and is converted to pixels for the view's display; for example, 8 at
         // density 2.0 gives 16 px.
         view.setCompoundDrawablePadding(DimensionsKt.dip(context, padding));
      }

   }

   @Override
   @NotNull
   public DrawablePaddingSetter start(@DrawableRes int id) {
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0);
      return (DrawablePaddingSetter)this;
   }

   @Override
   @NotNull
   public DrawablePaddingSetter top(@DrawableRes int id) {
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, id, 0, 0);
      return (DrawablePaddingSetter)this;
   }

   @Override
   @NotNull
   public DrawablePaddingSetter vertical(@DrawableRes int id) {
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, id, 0, id);
      return (DrawablePaddingSetter)this;
   }
}
