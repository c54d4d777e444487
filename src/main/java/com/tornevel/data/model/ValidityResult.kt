/*
 * Carries one nullable validity flag from JSON, defaulting to false.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName

class ValidityResult(
        @SerializedName("validity")
        var validity: Boolean? = false
)
