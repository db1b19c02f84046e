/*
 * Adapts StringBuilder concatenation to RxJava's raw Func2 through a shared singleton.
 */
package com.zenderia.app;

import rx.functions.Func2;

public final class StringBuilderAppender implements Func2 {

  public static final StringBuilderAppender INSTANCE = new StringBuilderAppender();

  StringBuilderAppender() {
  }

  /**
   * Mutates and returns the first builder: "ab" and "cd" give "abcd" in it, leaving the second
   * unchanged.
   */
  public final StringBuilder append(StringBuilder builder, StringBuilder other) {
    builder.append(other);
    return builder;
  }

  @Override
  public Object call(Object first, Object second) {
    return append((StringBuilder) first, (StringBuilder) second);
  }
}
