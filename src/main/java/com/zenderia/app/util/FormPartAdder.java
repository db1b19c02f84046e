/*
 * Adds a plain name/value text field to a PostBuilder's multipart form. PostBuilder passes it to
 * the delegate given to addFormField, and pairs with a null name or value are skipped.
 */
package com.zenderia.app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

import okhttp3.MultipartBody;

final class FormPartAdder extends Lambda implements Function2 {
   final ApiBase.PostBuilder owner;

   public final void addFormPart(@Nullable String name, @Nullable String value) {
      if (name != null && value != null) {
         ApiBase.PostBuilder.access$getFormBuilder$p(this.owner).addPart(MultipartBody.Part.createFormData(name, value));
      }

   }

   @Override
   public Object invoke(Object name, Object value) {
      this.addFormPart((String)name, (String)value);
      return Unit.INSTANCE;
   }

   FormPartAdder(ApiBase.PostBuilder owner) {
      super(2);
      this.owner = owner;
   }
}
