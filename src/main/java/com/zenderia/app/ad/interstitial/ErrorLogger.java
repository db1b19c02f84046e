package com.zenderia.app.ad.interstitial;

import j.d.b_2;

import k.a.c_2;

/**
 * Stateless error callback that passes each Throwable to c_2.e.
 */
final class ErrorLogger<T> implements b_2<Throwable> {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   @Override
   public final void a(Throwable it) {
      c_2.e(it);
   }

   ErrorLogger() {
   }
}
