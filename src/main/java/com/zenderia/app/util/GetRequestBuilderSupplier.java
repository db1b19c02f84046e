/*
 * The owning GetBuilder calls this lazily. It reads the URL builder that ParamSetter fills and
 * merges that builder's path and query onto the base URL current at call time.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds the GET request: the base URL the url getter gives, then the path segments and the query
 * parameters the builder collected, in their order.
 */
final class GetRequestBuilderSupplier extends Lambda<Request.Builder> implements Function0<Request.Builder> {
   final ApiBase.GetBuilder owner;

   @Override
   public final Request.Builder invoke() {
      HttpUrl.Builder url = HttpUrl.get(String.valueOf(ApiBase.GetBuilder.access$getUrlGetter$p(owner).invoke())).newBuilder();
      // The collected parts have no host of their own; one is lent only to read them back.
      HttpUrl parts = ApiBase.GetBuilder.access$getUrlBuilder$p(owner).scheme("http").host("localhost").build();
      for (String segment : parts.encodedPathSegments()) {
         // An empty path reads back as one empty segment; skipping empty ones keeps blank segments
         // off the base URL.
         if (!segment.isEmpty()) {
            url.addEncodedPathSegment(segment);
         }
      }
      for (int i = 0; i < parts.querySize(); i++) {
         // Names and values come back decoded and are encoded again here, so each pair is added
         // once in order; for example q=a b reaches the URL as q=a%20b.
         url.addQueryParameter(parts.queryParameterName(i), parts.queryParameterValue(i));
      }
      return new Request.Builder().url(url.build());
   }

   GetRequestBuilderSupplier(ApiBase.GetBuilder owner) {
      super(0);
      this.owner = owner;
   }
}
