/*
 * Func1 step that turns an incoming Boolean into the entrust request for the stored gallery id and
 * user name. call casts its argument to Boolean and delegates to requestEntrust. Once the returned
 * observable is subscribed, EntrustStartAction switches the fragment to loading.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.response.ManagerEntrust;
import com.zenderia.app.util.Apis;

import rx.functions.Func1;
import rx.Observable;

final class EntrustRequestFunction<T, R>
  implements Func1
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
  public Object call(Object o)
  {
    return requestEntrust((Boolean) o);
  }
  
  public final Observable<ManagerEntrust> requestEntrust(Boolean paramBoolean)
  {
    return Apis.entrustManager(this.galleryId, this.userName).doOnSubscribe(new EntrustStartAction(this));
  }
}
