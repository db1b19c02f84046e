/*
 * Single shared predicate that casts its input to Throwable and answers false for every value.
 */
package com.zenderia.app.extensions;

import rx.functions.Func1;

final class ThrowableFilter<T, R> implements Func1 {
   public static final ThrowableFilter INSTANCE = new ThrowableFilter();

   @Override
   public Object call(Object value) {
      return accept((Throwable) value);
   }

   public final boolean accept(Throwable error) {
      return false;
   }
}
