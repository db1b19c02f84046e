/*
 * Subscribe-time hook for the entrust request: it sets the parent's fragment to loading as soon as
 * the request observable is subscribed.
 */
package com.zenderia.app.gallery.info;

import rx.functions.Action0;

final class EntrustStartAction
  implements Action0
{
  final EntrustRequestFunction parent;

  EntrustStartAction(EntrustRequestFunction paramEntrustRequestFunction) {
    this.parent = paramEntrustRequestFunction;
  }
  
  @Override
  public final void call()
  {
    MajorEntrustFragment.setLoading(this.parent.fragment, true);
  }
}
