/*
 * Identity mapping from a value to itself, cast to Boolean; as an RxJava filter predicate it lets
 * only true values through.
 */
package com.zenderia.app.youtube;

import rx.functions.Func1;

// Returns the Boolean it is given
public final class BooleanIdentityFunction implements Func1
{
  public static final BooleanIdentityFunction INSTANCE = new BooleanIdentityFunction();

  private BooleanIdentityFunction()
  {
  }

  @Override
  public final Object call(Object value)
  {
    Boolean result = (Boolean) value;
    return result;
  }
}
