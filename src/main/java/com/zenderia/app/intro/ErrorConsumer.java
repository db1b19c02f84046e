/*
 * Rx error action that forwards any Throwable from the owner coroutine's dialog stream to
 * IntroFragment.onDialogError, together with that coroutine's fragment.
 */
package com.zenderia.app.intro;

import rx.functions.Action1;

final class ErrorConsumer<T> implements Action1<Throwable> {
   final IntroErrorDialogCoroutine owner;

   ErrorConsumer(IntroErrorDialogCoroutine owner) {
      this.owner = owner;
   }

   @Override
   public final void call(Throwable error) {
      IntroFragment fragment = this.owner.fragment;
      IntroFragment.onDialogError(fragment, error);
   }
}
