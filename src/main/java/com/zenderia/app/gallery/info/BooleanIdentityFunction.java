package com.zenderia.app.gallery.info;

import j.d.A;

/**
 * Returns its argument unchanged. It holds no state, so INSTANCE is shared.
 */
final class BooleanIdentityFunction<T, R>
  implements A<Boolean, Boolean>
{
  public static final BooleanIdentityFunction INSTANCE = new BooleanIdentityFunction<>();
  
  @Override
  public final Boolean a(Boolean paramBoolean)
  {
    return paramBoolean;
  }
}
