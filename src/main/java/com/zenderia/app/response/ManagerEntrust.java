/*
 * Wraps one integer read from the JSON key data on top of BaseResponse, with value-style copy,
 * equality, hash and text forms. The no-argument constructor passes mask 1 to the mask
 * constructor, so data starts at 0 until Gson or a caller supplies another value.
 */
package com.zenderia.app.response;

import com.zenderia.app.model.BaseResponse;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ManagerEntrust
    extends BaseResponse {

  @SerializedName("data")
  private final int data;

  // Default-argument constructor: bit 0 of the mask selects the default value 0
  public ManagerEntrust(int data, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0 : data);
  }

  public ManagerEntrust(int data) {
    this.data = data;
  }

  public final int getData() {
    return this.data;
  }

  public final int component1() {
    return this.data;
  }

  @NotNull
  public final ManagerEntrust copy(int data) {
    return new ManagerEntrust(data);
  }

  // Copy with default arguments: bit 0 of the mask keeps the current value
  public static ManagerEntrust copy$default(ManagerEntrust entrust, int data, int mask, Object unused) {
    // Example: copy$default(e, 9, 1, null) ignores the 9 and copies e's data, while mask 0 gives a
    // new instance with data 9.
    if ((mask & 1) != 0) {
      data = entrust.data;
    }

    return entrust.copy(data);
  }

  @Override
  public int hashCode() {
    // Returns data unchanged, so instances that are equal always share a hash; data 42 hashes to
    // 42.
    return this.data;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof ManagerEntrust) {
        ManagerEntrust entrust = (ManagerEntrust)other;
        if (this.data == entrust.data) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  @NotNull
  public String toString() {
    return "ManagerEntrust(data=" + this.data + ")";
  }

  public ManagerEntrust() {
    this(0, 1, (DefaultConstructorMarker)null);
  }
}
