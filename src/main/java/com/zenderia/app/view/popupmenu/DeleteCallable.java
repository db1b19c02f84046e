/*
 * Runs the delete request lazily as a zero-argument function. Invoking it calls
 * PostReadMenu.invokeDelete with the activity held by the DeleteRequestMapper and the captured
 * password, and returns that request's Subscription.
 */
package com.zenderia.app.view.popupmenu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import rx.Subscription;

final class DeleteCallable
  extends Lambda<Subscription>
  implements Function0<Subscription>
{
  final DeleteRequestMapper wrapper;
  final String password;

  @Override
  public final Subscription invoke()
  {
    Subscription subscription = PostReadMenu.INSTANCE.invokeDelete(wrapper.activity, password);
    return subscription;
  }

  DeleteCallable(DeleteRequestMapper paramDeleteRequestMapper, String paramString)
  {
    super(0);
    wrapper = paramDeleteRequestMapper;
    password = paramString;
  }
}
