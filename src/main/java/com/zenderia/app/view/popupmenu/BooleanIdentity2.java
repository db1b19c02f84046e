/*
 * Returns its Boolean unchanged; used as an Rx filter so that only true dialog results go on down
 * the chain.
 */
package com.zenderia.app.view.popupmenu;

import rx.functions.Func1;

final class BooleanIdentity2<T, R>
  implements Func1<Boolean, Boolean>
{
  public static final BooleanIdentity2 INSTANCE = new BooleanIdentity2<>();

  @Override
  public final Boolean call(Boolean value)
  {
    return value;
  }
}
