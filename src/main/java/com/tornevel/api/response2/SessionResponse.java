/*
 * Payload of a login reply: Gson fills the user from the "user" key and the session token from the
 * "token" key. AuthService returns it inside ApiResponse.
 */
package com.tornevel.api.response2;

import com.google.gson.annotations.SerializedName;
import com.tornevel.data.model.User;

public final class SessionResponse {
  @SerializedName(
   value = "user"
  )
  private User user;
  @SerializedName(
   value = "token"
  )
  private String token;

  public final User getUser() {
    return this.user;
  }

  public final String getToken() {
    return this.token;
  }
}
