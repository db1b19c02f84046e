/*
 * When an entrust step fails, shows a confirm dialog built around the throwable with Retry and
 * Cancel buttons, then routes its result. The answer goes to EntrustConfirmConsumer and a dialog
 * error goes to EntrustCancelConsumer, and both read the fragment and activity held here.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;

import rx.functions.Action1;

final class EntrustErrorConsumer<T>
  implements Action1<Throwable> {
  final MinorMoreInfoFragment parent;
  final MinorMoreActivity activity;

  EntrustErrorConsumer(MinorMoreInfoFragment paramMinorMoreInfoFragment, MinorMoreActivity paramMinorMoreActivity) {
    this.parent = paramMinorMoreInfoFragment;
    this.activity = paramMinorMoreActivity;
  }
  
  @Override
  public final void call(Throwable paramThrowable)
  {
    ConfirmDialogBuilder.with(this.activity).customize(new ErrorMessageUpdater2(paramThrowable)).positive(R.string.retry).negative(android.R.string.cancel).show().subscribe(new EntrustConfirmConsumer(this), new EntrustCancelConsumer(this));
  }
}
