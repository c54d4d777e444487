/*
 * Stores one Long timestamp as a Realm model, defaulting to 0.
 */
package com.tornevel.data.model

import io.realm.RealmModel

open class Timestamp(
    var timestamp :Long = 0L
) : RealmModel
