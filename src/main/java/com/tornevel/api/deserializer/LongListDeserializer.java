/*
 * Turns a JSON array of numbers into a Realm list of Timestamp objects, one per element and in the
 * same order, for use as a Gson deserializer. deserialize only forwards to deserializeLongs, and
 * LongListSerializer performs the reverse mapping.
 */
package com.tornevel.api.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.tornevel.data.model.Timestamp;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.lang.reflect.Type;

public final class LongListDeserializer implements JsonDeserializer {
  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    return this.deserializeLongs(json, typeOfT, context);
  }

  public RealmList<Timestamp> deserializeLongs(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    RealmList list = new RealmList();
    // Parsing uses a fresh Gson instead of the passed context, so adapters registered on the
    // caller's Gson do not apply here; for example, [3, 7] becomes Timestamp(3) followed by
    // Timestamp(7).
    Long[] items = (Long[])((new Gson()).fromJson(json, Long[].class));
    int index = 0;

    for(int count = items.length; index < count; ++index) {
      long item = items[index];
      list.add((RealmModel)(new Timestamp(item)));
    }

    return list;
  }
}
