/*
 * Rx OnSubscribe that makes one blocking HTTP call described by an ApiBase.GetBuilder and emits
 * the response body as a single String. It runs on whatever thread subscribes. When the builder
 * has a trace name and tracing is enabled, the call is timed with a Firebase Performance trace
 * whose ResponseCode attribute holds either the HTTP status or a negative code for the kind of
 * exception. Non-2xx responses and exceptions end in onError, and connection-type failures are
 * wrapped in a MessageException carrying failed_access_server2.
 */
package com.zenderia.app.util;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.http.MessageException;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import rx.Subscriber;
import rx.Observable;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class HttpRequestSource<T> implements Observable.OnSubscribe<String> {

   /**
    * Supplies the request builder, an optional trace name and an optional converter for failed
    * response bodies.
    */
   final ApiBase.GetBuilder builder;

   @Override
   public final void call(Subscriber<? super String> subscriber) {

      subscriber.onStart();

      Trace trace;

      try {

         // Any exception while reading the name or creating the trace leaves the trace null, so
         // trouble with tracing never blocks the request.
         String traceName = ApiBase.GetBuilder.access$getTraceId$p(builder);

         if (traceName != null) {

            if (!SettingsHolder.INSTANCE.isTraceEnabled()) {
               traceName = null;
            }

            if (traceName != null) {
               trace = FirebasePerformance.getInstance().newTrace(traceName);
            } else {
               trace = null;
            }

         } else {
            trace = null;
         }

      } catch (Exception e) {
         trace = null;
      }

      Unit unit;

      if (trace != null) {
         try {
            trace.start();
            unit = Unit.INSTANCE;
         } catch (Exception ignored) {

         }
      }

      Response response = null;

      try {

         Request request = (Request)((Request.Builder)builder.createRequestBuilder().invoke()).build();
         // execute() blocks the subscribing thread until the response headers arrive or an
         // exception is thrown.
         response = Application.Companion.getHttpClient().newCall(request).execute();

         if (trace != null) {
            try {

               // Records the HTTP status as text, for example "200" or "404".
               trace.putAttribute("ResponseCode", Integer.toString(response.code()));
               unit = Unit.INSTANCE;
            } catch (Exception ignored) {

            }
         }

         Intrinsics.checkExpressionValueIsNotNull(response, "response");

         // isSuccessful is true for status codes 200 to 299.
         if (response.isSuccessful()) {

            ResponseBody body = response.body();

            if (body == null) {
               // A missing body throws inside the try, so it is handled by the catch below like
               // any other exception.
               Intrinsics.throwNpe();
            }

            // string() reads the whole body into memory; the response itself is closed in the
            // finally block.
            String content = body.string();

            subscriber.onNext(content);

         } else {

            Function1 failConvert = ApiBase.GetBuilder.access$getFailConvert$p(builder);

            if (failConvert == null) {

               int code = response.code();
               String message = response.message();

               // Example: status 503 with reason "Service Unavailable" gives an IOException with
               // message "503, Service Unavailable".
               subscriber.onError((Throwable)(new IOException(code + ", " + message)));

            } else {

               ResponseBody errorBody = response.body();

               if (errorBody == null) {
                  Intrinsics.throwNpe();
               }

               // The converter gets the raw error body text, and its result becomes the
               // IOException message.
               String errorMessage = (String)failConvert.invoke(errorBody.string());
               subscriber.onError((Throwable)(new IOException(errorMessage)));
            }

         }

      } catch (Exception e) {

         // The message is checked by case-sensitive substring search, group by group: null gives
         // -1; dropped-stream and handshake texts give -5; host or connect failures give -4 (both
         // "failed" and "Failed" are listed because of case); reset, recvfrom and timeout texts
         // give -3; anything else gives -2. For example, a message "timeout" lands in the -3
         // group.
         String message = e.getMessage();

         if (message == null) {

            if (trace != null) {
               try {

                  trace.putAttribute("ResponseCode", Integer.toString(-1));
                  unit = Unit.INSTANCE;
               } catch (Exception ignored) {

               }
            }

            // An exception without a message is passed on unchanged, tagged -1.
            subscriber.onError((Throwable)e);

         } else if (!StringsKt.contains((CharSequence)message, (CharSequence)"unexpected end of stream", false)
            && !StringsKt.contains((CharSequence)message, (CharSequence)"Unexpected status line", false)
            && !StringsKt.contains((CharSequence)message, (CharSequence)"Software caused connection abort", false)
            && !StringsKt.contains((CharSequence)message, (CharSequence)"SSL handshake", false)) {

            if (!StringsKt.contains((CharSequence)message, (CharSequence)"Unable to resolve host", false)
               && !StringsKt.contains((CharSequence)message, (CharSequence)"failed to connect to", false)
               && !StringsKt.contains((CharSequence)message, (CharSequence)"Failed to connect to", false)) {

               if (!StringsKt.contains((CharSequence)message, (CharSequence)"stream was reset", false)
                  && !StringsKt.contains((CharSequence)message, (CharSequence)"recvfrom failed", false)
                  && !StringsKt.contains((CharSequence)message, (CharSequence)"timeout", false)
                  && !StringsKt.contains((CharSequence)message, (CharSequence)"Connection timed out", false)
                  && !StringsKt.contains((CharSequence)message, (CharSequence)"Connection reset", false)
                  && !StringsKt.contains((CharSequence)message, (CharSequence)"Connection closed by peer", false)) {

                  if (trace != null) {
                     try {

                        trace.putAttribute("ResponseCode", Integer.toString(-2));
                        unit = Unit.INSTANCE;
                     } catch (Exception ignored) {

                     }
                  }

                  // An unrecognised message is passed on unchanged, tagged -2.
                  subscriber.onError((Throwable)e);

               } else {

                  if (trace != null) {
                     try {

                        trace.putAttribute("ResponseCode", Integer.toString(-3));
                        unit = Unit.INSTANCE;
                     } catch (Exception ignored) {

                     }
                  }

                  // Reset or timeout texts become the generic server-access message, with the
                  // original kept as the cause.
                  subscriber.onError(new MessageException(R.string.failed_access_server2, e));
               }

            } else {

               if (trace != null) {
                  try {

                     trace.putAttribute("ResponseCode", Integer.toString(-4));
                     unit = Unit.INSTANCE;
                  } catch (Exception ignored) {

                  }
               }

               // Host resolution or connect failures map to the same generic message, tagged -4.
               subscriber.onError(new MessageException(R.string.failed_access_server2, e));
            }

         } else {

            if (trace != null) {
               try {

                  trace.putAttribute("ResponseCode", Integer.toString(-5));
                  unit = Unit.INSTANCE;
               } catch (Exception ignored) {

               }
            }

            // Dropped-stream, status-line, abort and SSL handshake texts also map to the generic
            // message, tagged -5.
            subscriber.onError(new MessageException(R.string.failed_access_server2, e));
         }

      } finally {
         // This block runs on every path: stop the trace, close the response, then call
         // subscriber.onCompleted(), which also runs after an error has been emitted.
         if (trace != null) {
            try {
               trace.stop();
               unit = Unit.INSTANCE;
            } catch (Exception ignored) {

            }
         }

         if (response != null) {
            try {
               response.close();
               unit = Unit.INSTANCE;
            } catch (Exception ignored) {
               ;
            }
         }

         subscriber.onCompleted();
      }

   }

   /**
    * The builder is kept as given; a fresh request is built from it on every subscription.
    */
   HttpRequestSource(ApiBase.GetBuilder builder) {
      this.builder = builder;
   }
}
