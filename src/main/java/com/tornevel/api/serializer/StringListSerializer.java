/*
 * Writes a Realm list of Label objects as a flat JSON array of their string values, for
 * registration as a Gson serializer. serialize casts the raw object and forwards to
 * serializeStrings.
 */
package com.tornevel.api.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.tornevel.data.model.Label;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Iterator;

public final class StringListSerializer implements JsonSerializer {
  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    return this.serializeStrings((RealmList)src, typeOfSrc, context);
  }

  public JsonElement serializeStrings(RealmList<Label> src, Type typeOfSrc, JsonSerializationContext context) {
    JsonArray array = new JsonArray();
    // A null list yields an empty array rather than JSON null, so the key still carries [].
    if(src != null) {
      Iterator iterator = ((Iterable)src).iterator();

      while(iterator.hasNext()) {
        Label item = (Label)iterator.next();
        // Only each label's value is written, so Label("a") and Label("b") become ["a","b"].
        array.add(item.getValue());
      }
    }

    return (JsonElement)array;
  }
}
