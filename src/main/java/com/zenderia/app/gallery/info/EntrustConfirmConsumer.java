package com.zenderia.app.gallery.info;

import j.d.b_2;

/**
 * Acts on the Boolean answer to the retry prompt built by EntrustErrorConsumer.
 */
final class EntrustConfirmConsumer<T>
  implements b_2<Boolean> {
  final EntrustErrorConsumer parent;

  EntrustConfirmConsumer(EntrustErrorConsumer paramEntrustErrorConsumer) {
    this.parent = paramEntrustErrorConsumer;
  }
  
  /**
   * A null answer throws when it is unboxed.
   */
  @Override
  public final void a(Boolean paramBoolean)
  {
    // retry on confirm, otherwise leave the screen
    if (paramBoolean.booleanValue()) {
      MinorMoreInfoFragment.reload(this.parent.parent);
    } else {
      this.parent.activity.onBackPressed();
    }
  }
}
