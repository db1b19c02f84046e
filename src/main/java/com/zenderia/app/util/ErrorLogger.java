package com.zenderia.app.util;

import j.d.b_2;
import j.na;

final class ErrorLogger<T> implements b_2<Throwable> {

   public static final ErrorLogger INSTANCE = new ErrorLogger<>();

   /**
    * On any error, FavoriteRepository's pending request is reset to null. The error is not
    * rethrown here.
    */
   @Override
   public final void a(Throwable error) {
      FavoriteRepository.setPendingRequest(FavoriteRepository.INSTANCE, (na)null);
   }
}
