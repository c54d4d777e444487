package com.tornevel.data.source.base

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import io.realm.RealmObject

/**
 * Gson exclusion strategy that skips fields declared by [RealmObject].
 */
class RealmExclusionStrategy : ExclusionStrategy {
    /**
     * This is an exact class match, so fields declared in subclasses of RealmObject are still serialized.
     */
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.declaringClass == RealmObject::class.java
    }

    /**
     * No whole class is excluded; only fields are filtered.
     */
    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }
}
