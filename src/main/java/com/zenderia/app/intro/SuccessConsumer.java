/*
 * Rx success action for the startup check. It ignores the Boolean value and calls
 * IntroFragment.onCheckCompleted for the owning fragment.
 */
package com.zenderia.app.intro;

import rx.functions.Action1;

final class SuccessConsumer<T> implements Action1<Boolean> {
   final IntroFragment owner;

   SuccessConsumer(IntroFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void call(Boolean result) {
      IntroFragment.onCheckCompleted(this.owner);
   }
}
