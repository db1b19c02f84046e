package com.zenderia.app.util;

import c.d.b.c_2;

import f.C;
import f.a.e_2;
import f.a.f_2;
import f.l.b.I;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@C(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005"}, d2 = {"Lcom/zenderia/app/util/GsonRule;", "", "()V", "Exclude", "ExcludeStrategy", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class GsonRule {
   @e_2(f.a.a_2.RUNTIME)
   @f_2(allowedTargets = f.a.b_2.FIELD)
   @Retention(RetentionPolicy.RUNTIME)
   @Target({ElementType.FIELD})
   public @interface Exclude {
   }

   public static final class ExcludeStrategy implements c.d.b.b_2 {
      @Override
      public boolean a(@i.c.b.f_2 Class<?> clazz) {
         return false;
      }

      @Override
      public boolean a(@i.c.b.e_2 c_2 field) {
         I.f(field, "f");
         return field.a(GsonRule.Exclude.class) != null;
      }
   }
}
