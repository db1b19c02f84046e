/*
 * Adapts a Kotlin function to a Play services OnCompleteListener: when the Task completes, the
 * task is passed to the callback. A null return value from the callback throws at the non-null
 * check.
 */
package com.zenderia.app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class TaskCompleteAdapter implements OnCompleteListener {

   private final Function1 callback;

   TaskCompleteAdapter(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onComplete(@NonNull @NotNull Task task) {

      Intrinsics.checkParameterIsNotNull(task, "p0");

      Intrinsics.checkExpressionValueIsNotNull(callback.invoke(task), "invoke(...)");
   }
}
