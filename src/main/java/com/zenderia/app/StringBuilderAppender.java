package com.zenderia.app;

import j.d.B;

final class StringBuilderAppender implements B {

  public static final StringBuilderAppender INSTANCE = new StringBuilderAppender();

  StringBuilderAppender() {
  }

  /**
   * Appends into the first builder and returns that same object, so the first argument is changed
   * in place.
   */
  public final StringBuilder append(StringBuilder builder, StringBuilder other) {
    builder.append(other);
    return builder;
  }

  @Override
  public Object a(Object first, Object second) {
    // Both arguments must be StringBuilders; anything else throws ClassCastException.
    return append((StringBuilder) first, (StringBuilder) second);
  }
}
