/*
 * Carries a memo text with result and cause strings as decoded from JSON. extra has no
 * SerializedName, is tagged GsonRule.Exclude and is the only field with a setter, so its value
 * comes from callers after decoding.
 */
package com.zenderia.app.response;

import com.zenderia.app.util.GsonRule;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.Nullable;

public final class MemoResponse {

  @SerializedName("result")
  @Nullable
  private String result;

  @SerializedName("cause")
  @Nullable
  private String cause;

  @SerializedName("memo")
  @Nullable
  private String memo;

  @GsonRule.Exclude
  @Nullable
  private String extra;

  @Nullable
  public final String getResult() {
    return this.result;
  }

  @Nullable
  public final String getCause() {
    return this.cause;
  }

  @Nullable
  public final String getMemo() {
    return this.memo;
  }

  @Nullable
  public final String getExtra() {
    return this.extra;
  }

  public final void setExtra(@Nullable String extra) {
    this.extra = extra;
  }
}
