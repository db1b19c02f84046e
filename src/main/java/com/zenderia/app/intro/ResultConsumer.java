/*
 * Rx success action that passes the Boolean from the owner coroutine's dialog stream to
 * IntroFragment.onDialogResult with that coroutine's fragment.
 */
package com.zenderia.app.intro;

import rx.functions.Action1;

final class ResultConsumer<T> implements Action1<Boolean> {
   final IntroErrorDialogCoroutine owner;

   ResultConsumer(IntroErrorDialogCoroutine owner) {
      this.owner = owner;
   }

   @Override
   public final void call(Boolean result) {
      IntroFragment.onDialogResult(this.owner.fragment, result);
   }
}
