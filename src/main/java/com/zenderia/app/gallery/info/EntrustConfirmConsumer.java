/*
 * Handles the answer from the retry dialog shown by EntrustErrorConsumer: true reloads the parent
 * MinorMoreInfoFragment, and false backs out of its activity.
 */
package com.zenderia.app.gallery.info;

import rx.functions.Action1;

final class EntrustConfirmConsumer<T>
  implements Action1<Boolean> {
  final EntrustErrorConsumer parent;

  EntrustConfirmConsumer(EntrustErrorConsumer paramEntrustErrorConsumer) {
    this.parent = paramEntrustErrorConsumer;
  }
  
  @Override
  public final void call(Boolean paramBoolean)
  {
    // retry on confirm, otherwise leave the screen
    if (paramBoolean.booleanValue()) {
      MinorMoreInfoFragment.reload(this.parent.parent);
    } else {
      this.parent.activity.onBackPressed();
    }
  }
}
