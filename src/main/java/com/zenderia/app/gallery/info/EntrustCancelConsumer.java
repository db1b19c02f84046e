/*
 * Error handler for the retry dialog shown by EntrustErrorConsumer: if that dialog's observable
 * fails, it leaves the screen through the parent's activity.
 */
package com.zenderia.app.gallery.info;

import rx.functions.Action1;

final class EntrustCancelConsumer<T>
  implements Action1<Throwable> {
  final EntrustErrorConsumer parent;

  EntrustCancelConsumer(EntrustErrorConsumer paramEntrustErrorConsumer) {
    this.parent = paramEntrustErrorConsumer;
  }
  
  @Override
  public final void call(Throwable paramThrowable)
  {
    this.parent.activity.onBackPressed();
  }
}
