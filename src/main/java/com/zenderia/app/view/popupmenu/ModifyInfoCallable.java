/*
 * Used with Observable.defer, so the modify-info request for the post and password is built only
 * when the stream is subscribed, not when this object is created.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.model.PostInfo;
import com.zenderia.app.model.PostModify;
import com.zenderia.app.util.Apis;

import rx.Observable;
import rx.functions.Func0;

final class ModifyInfoCallable
  implements Func0
{
  final PostInfo post;
  final String password;

  @Override
  public final Observable<PostModify> call()
  {
    return Apis.modifyInfo(post, password);
  }

  ModifyInfoCallable(PostInfo paramPostInfo, String paramString)
  {
    post = paramPostInfo;
    password = paramString;
  }
}
