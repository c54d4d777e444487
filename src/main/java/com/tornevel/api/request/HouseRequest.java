/*
 * Holds the values of a house create or update request as fields that Gson maps to JSON names
 * through SerializedName. Every field is fixed in the constructor, and only houseId can be read
 * back.
 */
package com.tornevel.api.request;

import com.google.gson.annotations.SerializedName;
import com.tornevel.data.model.NotificationAttributes;

public final class HouseRequest {

  public final long getHouseId() {
    return this.houseId;
  }

  /**
   * Has no SerializedName, so it carries no explicit JSON key.
   */
  private long houseId;

  @SerializedName("name") private String name;
  @SerializedName("members_ids") private Long[] membersIds;
  @SerializedName("houses_ids") private Long[] housesIds;
  @SerializedName("amenities_ids") private Long[] amenitiesIds;
  @SerializedName("settings_attributes")
  private NotificationAttributes settingsAttributes;

  public HouseRequest(long houseId, String name, Long[] membersIds,
      Long[] housesIds, Long[] amenitiesIds,
      NotificationAttributes settingsAttributes) {
    super();
    this.houseId = houseId;
    this.name = name;
    this.membersIds = membersIds;
    this.housesIds = housesIds;
    this.amenitiesIds = amenitiesIds;
    this.settingsAttributes = settingsAttributes;
  }
}
