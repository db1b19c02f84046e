package com.zenderia.app.gallery.info;

import j.d.b_2;

/**
 * Whatever Throwable arrives is ignored, and the screen is left through back navigation.
 */
final class EntrustCancelConsumer<T>
  implements b_2<Throwable> {
  final EntrustErrorConsumer parent;

  EntrustCancelConsumer(EntrustErrorConsumer paramEntrustErrorConsumer) {
    this.parent = paramEntrustErrorConsumer;
  }
  
  @Override
  public final void a(Throwable paramThrowable)
  {
    this.parent.activity.onBackPressed();
  }
}
