package com.zenderia.app.extensions;

import androidx.appcompat.app.m;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Function that calls a on each value, using a key fixed at construction.
 */
final class TabLookup extends Lambda<m.a_2> implements Function1<m.a_2, m.a_2> {
   final String key;

   TabLookup(String key) {
      super(1);
      this.key = key;
   }

   @Override
   @NotNull
   public final m.a_2 invoke(@NotNull m.a_2 it) {
      // A null value fails here before a is called.
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.a(this.key);
   }
}
