/*
 * Returns the answer as it is, so as an Rx filter it passes true and drops false; INSTANCE is
 * shared.
 */
package com.zenderia.app.view;

import rx.functions.Func1;

/**
 * Passes on a confirm dialog's answer as the filter's verdict, so only a confirmation gets through.
 */
final class DialogCallbacks implements Func1<Boolean, Boolean> {
   public static final DialogCallbacks INSTANCE = new DialogCallbacks();

   @Override
   public final Boolean call(Boolean confirmed) {
      return confirmed;
   }
}
