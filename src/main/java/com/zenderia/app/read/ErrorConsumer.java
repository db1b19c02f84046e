/*
 * Rx error callback that passes any failure to PostWriteController.showError, with false as the
 * first argument.
 */
package com.zenderia.app.read;

import rx.functions.Action1;

final class ErrorConsumer<T> implements Action1<Throwable> {

   final PostWriteController controller;

   @Override
   public final void call(Throwable error) {
      this.controller.showError(false, error);
   }

   ErrorConsumer(PostWriteController controller) {
      this.controller = controller;
   }
}
