/*
 * Keeps its GetBuilder and, on each invocation, reaches that builder's URL builder to append the
 * segment, so repeated calls add segments in the order they are made.
 */
package com.zenderia.app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Appends one path segment to the owner's URL; a null segment is skipped.
 */
final class UrlSetter extends Lambda<Unit> implements Function1<String, Unit> {
   final ApiBase.GetBuilder owner;

   @Override
   public final Unit invoke(String segment) {
      if (segment != null) {
         ApiBase.GetBuilder.access$getUrlBuilder$p(owner).addPathSegment(segment);
      }
      return Unit.INSTANCE;
   }

   UrlSetter(ApiBase.GetBuilder owner) {
      super(1);
      this.owner = owner;
   }
}
