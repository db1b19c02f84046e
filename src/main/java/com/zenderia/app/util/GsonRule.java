package com.zenderia.app.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005"}, d2 = {"Lcom/zenderia/app/util/GsonRule;", "", "()V", "Exclude", "ExcludeStrategy", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class GsonRule {
   @kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
   @kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.FIELD)
   @Retention(RetentionPolicy.RUNTIME)
   @Target({ElementType.FIELD})
   public @interface Exclude {
   }

   public static final class ExcludeStrategy implements ExclusionStrategy {
      @Override
      public boolean shouldSkipClass(@org.jetbrains.annotations.Nullable Class<?> clazz) {
         return false;
      }

      @Override
      public boolean shouldSkipField(@org.jetbrains.annotations.NotNull FieldAttributes field) {
         Intrinsics.checkParameterIsNotNull(field, "f");
         return field.getAnnotation(GsonRule.Exclude.class) != null;
      }
   }
}
