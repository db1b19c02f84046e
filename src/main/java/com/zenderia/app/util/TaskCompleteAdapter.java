package com.zenderia.app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import f.l.a.l;
import f.l.b.I;

import i.c.b.e_2;

final class TaskCompleteAdapter implements OnCompleteListener {

   private final l callback;

   TaskCompleteAdapter(l callback) {
      this.callback = callback;
   }

   @Override
   public final void onComplete(@NonNull @e_2 Task task) {

      I.f(task, "p0");

      I.a(callback.invoke(task), "invoke(...)");
   }
}
