package com.zenderia.app.read;

import rx.functions.Action0;

/**
 * Completion handler for uploads started by startUpload. It passes false and no error, which
 * undoes the showError(true) call made before sending.
 */
final class ErrorRunnable implements Action0 {

   final PostWriteController target;

   @Override
   public final void call() {
      // Kotlin default-argument helper; mask 2 leaves the error argument at its default
      PostWriteListener.DefaultImpls.showError$default(this.target, false, null, 2, null);
   }

   ErrorRunnable(PostWriteController target) {
      this.target = target;
   }
}
