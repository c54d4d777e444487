/*
 * Generic envelope: Gson fills the payload from the response's "data" key, and getData returns it
 * unchanged.
 */
package com.tornevel.api.response2;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse<T> {
  @SerializedName(
   value = "data"
  )
  private T data;

  public final T getData() {
    return this.data;
  }
}
