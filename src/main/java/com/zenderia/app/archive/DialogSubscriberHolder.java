/*
 * Mutable holder that pairs an AlertDialog with an Rx subscriber, so code holding either one can
 * reach the other. The setters reject null through Kotlin checks, and only clear() resets both
 * fields to null. The getters return null before the setters run or after clear().
 */
package com.zenderia.app.archive;

public final class DialogSubscriberHolder<T> {
   private androidx.appcompat.app.AlertDialog dialog;
   private rx.Subscriber<? super T> subscriber;

   public final void clear() {
      this.dialog = null;
      this.subscriber = null;
   }

   @org.jetbrains.annotations.Nullable
   public final androidx.appcompat.app.AlertDialog getDialog() {
      return this.dialog;
   }

   @org.jetbrains.annotations.Nullable
   public final rx.Subscriber<? super T> getSubscriber() {
      return this.subscriber;
   }

   public final void setDialog(@org.jetbrains.annotations.NotNull androidx.appcompat.app.AlertDialog dialog) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      this.dialog = dialog;
   }

   public final void setSubscriber(@org.jetbrains.annotations.NotNull rx.Subscriber<? super T> subscriber) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
      this.subscriber = subscriber;
   }
}
