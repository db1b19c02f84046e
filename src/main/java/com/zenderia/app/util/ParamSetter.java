/*
 * The owning GetBuilder calls this for each parameter. It writes into the same URL builder
 * GetRequestBuilderSupplier later reads, so parameters appear in call order.
 */
package com.zenderia.app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Adds one query parameter to the owner's URL; a null name or value is skipped.
 */
final class ParamSetter extends Lambda<Unit> implements Function2<String, String, Unit> {
   final ApiBase.GetBuilder owner;

   @Override
   public final Unit invoke(String name, String value) {
      if (name != null && value != null) {
         ApiBase.GetBuilder.access$getUrlBuilder$p(owner).addQueryParameter(name, value);
      }
      return Unit.INSTANCE;
   }

   ParamSetter(ApiBase.GetBuilder owner) {
      super(2);
      this.owner = owner;
   }
}
