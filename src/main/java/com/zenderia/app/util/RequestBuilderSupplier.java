/*
 * Supplies a PostBuilder's request builder: it takes the builder from GetBuilder's supplier and
 * attaches the multipart form as the POST body. The form is built on each invoke, so fields added
 * afterwards are not in that request.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Request;

final class RequestBuilderSupplier extends Lambda<Request.Builder> implements Function0<Request.Builder> {
   final ApiBase.PostBuilder owner;

   @Override
   public final Request.Builder invoke() {
      Request.Builder builder = ((Request.Builder)ApiBase.PostBuilder.access$createRequestBuilder$s(this.owner).invoke()).post(ApiBase.PostBuilder.access$getFormBuilder$p(this.owner).build());
      Intrinsics.checkExpressionValueIsNotNull(builder, "super.requestBuilder.inv\u2026().post(mBuilder.build())");
      return builder;
   }

   RequestBuilderSupplier(ApiBase.PostBuilder owner) {
      super(0);
      this.owner = owner;
   }
}
