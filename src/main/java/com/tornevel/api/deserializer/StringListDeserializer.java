/*
 * Turns a JSON array of strings into a Realm list of Label objects, one per element and in the
 * same order, for use as a Gson deserializer. deserialize only forwards to deserializeStrings, and
 * StringListSerializer performs the reverse mapping.
 */
package com.tornevel.api.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.tornevel.data.model.Label;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.lang.reflect.Type;

public final class StringListDeserializer implements JsonDeserializer {
  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    return this.deserializeStrings(json, typeOfT, context);
  }

  public RealmList<Label> deserializeStrings(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    RealmList list = new RealmList();
    // Parsing uses a fresh Gson instead of the passed context, so the caller's registered adapters
    // are bypassed; for example, ["a", "b"] becomes Label("a") followed by Label("b").
    String[] items = (String[])((new Gson()).fromJson(json, String[].class));
    int index = 0;

    for(int count = items.length; index < count; ++index) {
      String item = items[index];
      list.add((RealmModel)(new Label(item)));
    }

    return list;
  }
}
