/*
 * Completion callback for a Firebase Remote Config fetch task, wrapped as a Kotlin one-argument
 * function. invoke casts its argument to Task, runs onTaskComplete and returns Unit.
 */
package com.zenderia.app.intro;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class TaskCompleteHandler extends Lambda implements Function1 {
   final FirebaseRemoteConfig config;
   final IntroFragment owner;

   TaskCompleteHandler(IntroFragment owner, FirebaseRemoteConfig config) {
      super(1);
      this.owner = owner;
      this.config = config;
   }

   /**
    * Calls config.activateFetched() only when the fetch succeeded, but onConfigFetched runs either way so
    * startup continues.
    */
   public final void onTaskComplete(@NotNull Task<Void> result) {
      if (result.isSuccessful()) {
         // Activation makes the fetched values the ones later config reads return.
         this.config.activateFetched();
      }

      IntroFragment.onConfigFetched(this.owner);
   }

   @Override
   public Object invoke(Object value) {
      // The argument must be a Task; any other type throws ClassCastException.
      this.onTaskComplete((Task)value);
      return Unit.INSTANCE;
   }
}
