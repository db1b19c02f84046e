/*
 * Declares a fluent setter for a text view's four relative compound drawables; each placing method
 * hands back a DrawablePaddingSetter so the gap can be set next, while clear() ends the chain.
 */
package com.zenderia.app.extensions;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;

public interface CompoundDrawableSetter {
   @NotNull
   DrawablePaddingSetter all(@DrawableRes int id);

   @NotNull
   DrawablePaddingSetter bottom(@DrawableRes int id);

   /**
    * Returns nothing, so no padding step can follow it.
    */
   void clear();

   @NotNull
   DrawablePaddingSetter drawables(@DrawableRes int start, @DrawableRes int top, @DrawableRes int end, @DrawableRes int bottom);

   @NotNull
   DrawablePaddingSetter end(@DrawableRes int id);

   @NotNull
   DrawablePaddingSetter horizontal(@DrawableRes int id);

   @NotNull
   DrawablePaddingSetter start(@DrawableRes int id);

   @NotNull
   DrawablePaddingSetter top(@DrawableRes int id);

   @NotNull
   DrawablePaddingSetter vertical(@DrawableRes int id);
}
