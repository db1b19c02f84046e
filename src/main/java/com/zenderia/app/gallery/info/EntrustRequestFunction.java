package com.zenderia.app.gallery.info;

import com.zenderia.app.response.ManagerEntrust;
import com.zenderia.app.util.Apis;

import j.d.A;
import j.na;

/**
 * Ignores its Boolean input and builds the entrust request for the stored gallery id and user
 * name.
 */
final class EntrustRequestFunction<T, R>
  implements A
{
  final MajorEntrustFragment fragment;
  final String galleryId;
  final String userName;

  EntrustRequestFunction(MajorEntrustFragment paramMajorEntrustFragment, String paramString1, String paramString2) {
    this.fragment = paramMajorEntrustFragment;
    this.galleryId = paramString1;
    this.userName = paramString2;
  }

  @Override
  public Object a(Object o)
  {
    // A non-Boolean argument throws ClassCastException.
    return requestEntrust((Boolean) o);
  }
  
  public final na<ManagerEntrust> requestEntrust(Boolean paramBoolean)
  {
    // Each call builds a new request and attaches the loading action.
    return Apis.entrustManager(this.galleryId, this.userName).d(new EntrustStartAction(this));
  }
}
