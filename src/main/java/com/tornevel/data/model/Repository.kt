/*
 * Holds a repository's name, description, homepage, fork flag and counts, read by Gson and stored
 * through RealmObject.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Counts default to 0 and fork to null, and the all-default constructor keeps these values when
 * the JSON omits a key.
 */
open class Repository(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("name")
    open var name: String? = null,
    @SerializedName("description")
    open var description: String? = null,
    @SerializedName("homepage")
    var homepage: String? = null,
    @SerializedName("fork")
    var fork: Boolean? = null,
    @SerializedName("forks")
    var forks: Int = 0,
    @SerializedName("watchers")
    var watchers: Int = 0,
    @SerializedName("stargazers_count")
    var stargazersCount: Int = 0
) : RealmObject()
