package com.zenderia.app.gallery.info;

import j.d.a_2;

/**
 * Only ever sets the fragment's loading flag to true, never back to false.
 */
final class EntrustStartAction
  implements a_2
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
