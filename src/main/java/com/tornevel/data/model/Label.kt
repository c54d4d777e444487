/*
 * Wraps one string value as a Realm model, defaulting to empty.
 */
package com.tornevel.data.model

import io.realm.RealmModel

open class Label(
    var value: String = ""
) : RealmModel
