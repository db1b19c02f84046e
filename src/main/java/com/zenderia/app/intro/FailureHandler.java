/*
 * Rx error action for the fragment's startup check. It hands the Throwable to
 * IntroFragment.onCheckFailed with the owning fragment.
 */
package com.zenderia.app.intro;

import rx.functions.Action1;

final class FailureHandler<T> implements Action1<Throwable> {
   final IntroFragment owner;

   FailureHandler(IntroFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void call(Throwable error) {
      IntroFragment.onCheckFailed(this.owner, error);
   }
}
