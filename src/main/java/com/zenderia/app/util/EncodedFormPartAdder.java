/*
 * Adds a multipart part with a body to a PostBuilder's form, URL-encoding the value first.
 * PostBuilder passes an instance to the delegate given to addEncodedFormField.
 */
package com.zenderia.app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

import java.net.URLEncoder;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

final class EncodedFormPartAdder extends Lambda implements Function3 {
   final ApiBase.PostBuilder owner;

   public final void addEncodedFormPart(@Nullable String name, @Nullable String value, @Nullable RequestBody body) {
      try {
         // A part is added only when all three arguments are non-null; otherwise the call does
         // nothing.
         if (name != null && value != null && body != null) {
            // The encoded value becomes the part's filename; for example "a b.png" becomes
            // "a+b.png".
            value = URLEncoder.encode(value, "UTF-8");
            ApiBase.PostBuilder.access$getFormBuilder$p(this.owner).addPart(MultipartBody.Part.createFormData(name, value, body));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   @Override
   public Object invoke(Object name, Object value, Object body) {
      this.addEncodedFormPart((String)name, (String)value, (RequestBody)body);
      return Unit.INSTANCE;
   }

   EncodedFormPartAdder(ApiBase.PostBuilder owner) {
      super(3);
      this.owner = owner;
   }

   // Rethrows a checked exception without declaring it, as Kotlin does.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
