/*
 * Func1 that returns each Boolean unchanged, null included; the stateless INSTANCE can be shared.
 */
package com.zenderia.app.gallery.info;

import rx.functions.Func1;

final class BooleanIdentityFunction<T, R>
  implements Func1<Boolean, Boolean>
{
  public static final BooleanIdentityFunction INSTANCE = new BooleanIdentityFunction<>();
  
  @Override
  public final Boolean call(Boolean paramBoolean)
  {
    return paramBoolean;
  }
}
