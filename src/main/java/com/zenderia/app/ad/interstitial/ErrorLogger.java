package com.zenderia.app.ad.interstitial;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Stateless error callback that passes each Throwable to Timber.w.
 */
final class ErrorLogger<T> implements Action1<Throwable> {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   @Override
   public final void call(Throwable it) {
      Timber.w(it);
   }

   ErrorLogger() {
   }
}
