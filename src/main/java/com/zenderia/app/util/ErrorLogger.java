/*
 * Rx error action that ignores the Throwable it receives and resets FavoriteApi's pending request
 * to null.
 */
package com.zenderia.app.util;

import rx.functions.Action1;
import rx.Observable;

final class ErrorLogger<T> implements Action1<Throwable> {

   public static final ErrorLogger INSTANCE = new ErrorLogger<>();

   @Override
   public final void call(Throwable error) {
      FavoriteApi.setPendingRequest(FavoriteApi.INSTANCE, (Observable)null);
   }
}
