package com.zenderia.app.util;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.http.MessageException;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import f.l.a.l;
import f.l.b.I;
import f.u.C;
import f.va;

import j.Ta;
import j.na;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one blocking call per subscription on the subscribing thread and emits the response body as
 * a string.
 */
final class HttpRequestSource<T> implements na.a_2<T> {

   final ApiBase.GetBuilder builder;

   @Override
   public final void a(Ta<? super String> subscriber) {

      subscriber.onStart();

      Trace trace;

      // A trace is made only when the builder has a trace ID and tracing is enabled. Setup
      // failures leave trace null, so a request never fails because of tracing.
      try {

         String traceName = ApiBase.GetBuilder.getTraceId(builder);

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

      va unit;

      // Each trace call has its own try block, so a tracing failure cannot change what the
      // subscriber receives.
      if (trace != null) {
         try {
            trace.start();
            unit = va.a;
         } catch (Exception ignored) {

         }
      }

      Response response = null;

      try {

         Request request = (Request)((Request.Builder)builder.createRequestBuilder().invoke()).build();
         response = Application.Companion.getHttpClient().newCall(request).execute();

         if (trace != null) {
            try {

               // ResponseCode holds the HTTP status. Exceptions record negative codes instead: -1
               // for no message, -2 for unmatched, -3 for reset/timeout, -4 for host/connect, and
               // -5 for stream/handshake.
               trace.putAttribute("ResponseCode", Integer.toString(response.code()));
               unit = va.a;
            } catch (Exception ignored) {

            }
         }

         I.a(response, "response");

         if (response.isSuccessful()) {

            ResponseBody body = response.body();

            if (body == null) {
               I.e();
            }

            String content = body.string();

            subscriber.b(content);

         } else {

            // Without failConvert the error reads "code, message", for example "404, Not Found".
            // With it, the error body text is converted into the message.
            l failConvert = ApiBase.GetBuilder.getFailConvert(builder);

            if (failConvert == null) {

               int code = response.code();
               String message = response.message();

               subscriber.a((Throwable)(new IOException(code + ", " + message)));

            } else {

               ResponseBody errorBody = response.body();

               if (errorBody == null) {
                  I.e();
               }

               String errorMessage = (String)failConvert.invoke(errorBody.string());
               subscriber.a((Throwable)(new IOException(errorMessage)));
            }

         }

      } catch (Exception e) {

         // Exceptions whose message contains a known network phrase become failed_access_server2.
         // All other exceptions pass through unchanged.
         String message = e.getMessage();

         // A null message cannot be matched, so the exception is passed on as-is.
         if (message == null) {

            if (trace != null) {
               try {

                  trace.putAttribute("ResponseCode", Integer.toString(-1));
                  unit = va.a;
               } catch (Exception ignored) {

               }
            }

            subscriber.a((Throwable)e);

         } else if (!C.d((CharSequence)message, (CharSequence)"unexpected end of stream", false, 2, (Object)null)
            && !C.d((CharSequence)message, (CharSequence)"Unexpected status line", false, 2, (Object)null)
            && !C.d((CharSequence)message, (CharSequence)"Software caused connection abort", false, 2, (Object)null)
            && !C.d((CharSequence)message, (CharSequence)"SSL handshake", false, 2, (Object)null)) {

            if (!C.d((CharSequence)message, (CharSequence)"Unable to resolve host", false, 2, (Object)null)
               && !C.d((CharSequence)message, (CharSequence)"failed to connect to", false, 2, (Object)null)
               && !C.d((CharSequence)message, (CharSequence)"Failed to connect to", false, 2, (Object)null)) {

               if (!C.d((CharSequence)message, (CharSequence)"stream was reset", false, 2, (Object)null)
                  && !C.d((CharSequence)message, (CharSequence)"recvfrom failed", false, 2, (Object)null)
                  && !C.d((CharSequence)message, (CharSequence)"timeout", false, 2, (Object)null)
                  && !C.d((CharSequence)message, (CharSequence)"Connection timed out", false, 2, (Object)null)
                  && !C.d((CharSequence)message, (CharSequence)"Connection reset", false, 2, (Object)null)
                  && !C.d((CharSequence)message, (CharSequence)"Connection closed by peer", false, 2, (Object)null)) {

                  if (trace != null) {
                     try {

                        trace.putAttribute("ResponseCode", Integer.toString(-2));
                        unit = va.a;
                     } catch (Exception ignored) {

                     }
                  }

                  subscriber.a((Throwable)e);

               } else {

                  if (trace != null) {
                     try {

                        trace.putAttribute("ResponseCode", Integer.toString(-3));
                        unit = va.a;
                     } catch (Exception ignored) {

                     }
                  }

                  subscriber.a(new MessageException(R.string.failed_access_server2, e));
               }

            } else {

               if (trace != null) {
                  try {

                     trace.putAttribute("ResponseCode", Integer.toString(-4));
                     unit = va.a;
                  } catch (Exception ignored) {

                  }
               }

               subscriber.a(new MessageException(R.string.failed_access_server2, e));
            }

         } else {

            if (trace != null) {
               try {

                  trace.putAttribute("ResponseCode", Integer.toString(-5));
                  unit = va.a;
               } catch (Exception ignored) {

               }
            }

            subscriber.a(new MessageException(R.string.failed_access_server2, e));
         }

      } finally {
         // This block runs on every path: stop the trace, close the response, then call
         // subscriber.c(), which also runs after an error has been emitted.
         if (trace != null) {
            try {
               trace.stop();
               unit = va.a;
            } catch (Exception ignored) {

            }
         }

         if (response != null) {
            try {
               // Closing releases the connection even when the body was never read.
               response.close();
               unit = va.a;
            } catch (Exception ignored) {
               ;
            }
         }

         subscriber.c();
      }

   }

   HttpRequestSource(ApiBase.GetBuilder builder) {
      this.builder = builder;
   }
}
