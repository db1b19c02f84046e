package com.zenderia.app.extensions;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Function that calls setMessage on each value, using a key fixed at construction.
 */
final class TabLookup extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
   final String key;

   TabLookup(String key) {
      super(1);
      this.key = key;
   }

   @Override
   @NotNull
   public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder it) {
      // A null value fails here before setMessage is called.
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.setMessage(this.key);
   }
}
