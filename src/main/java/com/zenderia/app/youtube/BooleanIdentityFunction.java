package com.zenderia.app.youtube;

import j.d.A;

// Returns the Boolean it is given
public final class BooleanIdentityFunction implements A
{
  public static final BooleanIdentityFunction INSTANCE = new BooleanIdentityFunction();

  private BooleanIdentityFunction()
  {
  }

  @Override
  public final Object a(Object value)
  {
    // Throws ClassCastException for any value that is not a Boolean.
    Boolean result = (Boolean) value;
    return result;
  }
}
