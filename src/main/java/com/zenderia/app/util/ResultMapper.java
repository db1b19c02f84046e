/*
 * A function from an error to an Observable that always fails, rewriting only one message shape.
 */
package com.zenderia.app.util;

import com.zenderia.app.http.HttpError;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

/**
 * The last error step of every request: the server's "401" (the request needs a login) becomes an
 * HttpError, which the screens answer with the login; every other error goes on as it is.
 */
final class ResultMapper implements Func1<Throwable, Observable> {

   public static final ResultMapper INSTANCE = new ResultMapper();

   @Override
   public final Observable call(Throwable error) {
      String message = error.getMessage();
      if (error instanceof IOException && message != null && message.startsWith("401, ")) {
         // "401, " is five characters, so "401, Login required" becomes HttpError(401, "Login
         // required"). Errors that are not IOExceptions pass on unchanged even with that text.
         return Observable.error(new HttpError(401, message.substring(5)));
      }
      return Observable.error(error);
   }
}
