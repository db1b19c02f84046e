package com.zenderia.app.archive;

/**
 * Keeps a dialog and the subscriber waiting on it together, so both can be dropped at once.
 */
public final class DialogSubscriberHolder<T> {
   private androidx.appcompat.app.m dialog;
   private j.Ta<? super T> subscriber;

   /**
    * After this both getters return null until set again.
    */
   public final void clear() {
      this.dialog = null;
      this.subscriber = null;
   }

   @i.c.b.f_2
   public final androidx.appcompat.app.m getDialog() {
      return this.dialog;
   }

   @i.c.b.f_2
   public final j.Ta<? super T> getSubscriber() {
      return this.subscriber;
   }

   public final void setDialog(@i.c.b.e_2 androidx.appcompat.app.m dialog) {
      f.l.b.I.f(dialog, "dialog");
      this.dialog = dialog;
   }

   public final void setSubscriber(@i.c.b.e_2 j.Ta<? super T> subscriber) {
      f.l.b.I.f(subscriber, "subscriber");
      this.subscriber = subscriber;
   }
}
