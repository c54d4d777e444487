/*
 * Builds the JSON body for a buyer profile update from a BuyerProfileRequest, mapping each getter
 * to a snake_case key, for use as a Gson serializer. String and Boolean fields are written only
 * when set, so a partial request simply leaves those keys out. The numeric fields, the three
 * context-serialized fields and the market-area array are written every time, even for a null
 * request. Market areas are flattened from Label objects to their string values.
 */
package com.tornevel.api.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.tornevel.api.request.BuyerProfileRequest;
import com.tornevel.data.model.Label;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Iterator;

import kotlin.Unit;

public final class ProfileRequestSerializer implements JsonSerializer {
  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    return this.serializeProfile((BuyerProfileRequest)src, typeOfSrc, context);
  }

  public JsonElement serializeProfile(BuyerProfileRequest request, Type typeOfSrc, JsonSerializationContext context) {
    // Each block below checks request for null on its own, so a null request does not throw and
    // produces an object holding only the always-written keys.
    JsonObject json = new JsonObject();
    JsonElement v;
    if(request != null) {
      String fullName;
      // A null value is skipped entirely, so the server receives no full_name key rather than a
      // null. The same pattern applies to every field down to pro_buyer.
      if((fullName = request.getFullName()) != null) {
        json.addProperty("full_name", (String)fullName);
        Unit unit = Unit.INSTANCE;
      }
    }

    if(request != null) {
      String birthOn;
      if((birthOn = request.getBirthOn()) != null) {
        json.addProperty("birth_on", (String)birthOn);
        Unit unit = Unit.INSTANCE;
      }
    }

    if(request != null) {
      String email;
      if((email = request.getEmail()) != null) {
        json.addProperty("email", (String)email);
        Unit unit = Unit.INSTANCE;
      }
    }

    if(request != null) {
      String phoneNumber;
      if((phoneNumber = request.getPhoneNumber()) != null) {
        json.addProperty("phone_number", (String)phoneNumber);
        Unit unit = Unit.INSTANCE;
      }
    }

    if(request != null) {
      String userType;
      if((userType = request.getUserType()) != null) {
        json.addProperty("user_type", (String)userType);
        Unit unit = Unit.INSTANCE;
      }
    }

    if(request != null) {
      Boolean proBuyer;
      if((proBuyer = request.getProBuyer()) != null) {
        json.addProperty("pro_buyer", proBuyer);
        Unit unit = Unit.INSTANCE;
      }
    }

    if(request != null) {
      String newBuyerProperty;
      if((newBuyerProperty = request.getNewBuyerProperty()) != null) {
        // These two strings go through the context, so any adapter registered for String applies;
        // with a null context, the key is stored as JSON null.
        v = context != null?context.serialize(newBuyerProperty):null;
        json.add("new_buyer_property", v);
        Unit unit = Unit.INSTANCE;
      }
    }

    if(request != null) {
      String proBuyerProperty;
      if((proBuyerProperty = request.getProBuyerProperty()) != null) {
        v = context != null?context.serialize(proBuyerProperty):null;
        json.add("pro_buyer_property", v);
        Unit unit = Unit.INSTANCE;
      }
    }

    // Unlike the fields above, these keys are always added. A null request or a null getter value
    // is stored as JSON null, so a request with only min_budget_cents = 50000 still carries
    // max_budget_cents as null.
    json.addProperty("min_budget_cents", (Number)(request != null?request.getMinBudgetCents():null));
    json.addProperty("max_budget_cents", (Number)(request != null?request.getMaxBudgetCents():null));
    json.addProperty("required_baths_amount", (Number)(request != null?request.getRequiredBathsAmount():null));
    json.addProperty("required_beds_amount", (Number)(request != null?request.getRequiredBedsAmount():null));
    json.addProperty("house_size", (Number)(request != null?request.getHouseSize():null));
    json.addProperty("lot_size", (Number)(request != null?request.getLotSize():null));
    json.addProperty("min_year_built", (Number)(request != null?request.getMinYearBuilt():null));
    json.addProperty("max_year_built", (Number)(request != null?request.getMaxYearBuilt():null));
    // Nested values are handed to the context so that their own serializers or default reflection
    // shape them; a null request or a null context leaves JSON null under the key.
    JsonElement serialized = context != null?context.serialize(request != null?request.getSettingsAttributes():null):null;
    json.add("settings_attributes", serialized);
    serialized = context != null?context.serialize(request != null?request.getNiceToHaveIds():null):null;
    json.add("nice_to_have_ids", serialized);
    serialized = context != null?context.serialize(request != null?request.getTopPriorityIds():null):null;
    json.add("top_priority_ids", serialized);
    // The array is built by hand instead of through the context so that Label objects come out as
    // plain strings. The key is always present, holding an empty array when the request or its
    // list is null.
    JsonArray marketAreas = new JsonArray();
    RealmList<Label> areas;
    if(request != null && (areas = request.getPrimaryMarketAreas()) != null) {
      Iterator iterator = ((Iterable)areas).iterator();

      while(iterator.hasNext()) {
        Label area = (Label)iterator.next();
        marketAreas.add(area.getValue());
      }
    }

    json.add("primary_market_areas", (JsonElement)marketAreas);
    return (JsonElement)json;
  }
}
