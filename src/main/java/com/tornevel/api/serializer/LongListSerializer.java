/*
 * Writes a Realm list of Timestamp objects as a flat JSON array of their values, for registration
 * as a Gson serializer. serialize casts the raw object and forwards to serializeLongs.
 */
package com.tornevel.api.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.tornevel.data.model.Timestamp;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Iterator;

public final class LongListSerializer implements JsonSerializer {
  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    return this.serializeLongs((RealmList)src, typeOfSrc, context);
  }

  public JsonElement serializeLongs(RealmList<Timestamp> src, Type typeOfSrc, JsonSerializationContext context) {
    JsonArray array = new JsonArray();
    // A null list yields an empty array rather than JSON null, so the key still carries [].
    if(src != null) {
      Iterator iterator = ((Iterable)src).iterator();

      while(iterator.hasNext()) {
        Timestamp item = (Timestamp)iterator.next();
        // Only the wrapped value is written, so a list holding Timestamp(3) and Timestamp(7)
        // becomes [3,7].
        array.add(item.getTimestamp());
      }
    }

    return (JsonElement)array;
  }
}
