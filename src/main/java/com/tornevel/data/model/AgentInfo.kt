/*
 * Holds an agent's identity, name parts, phone numbers and office details as nullable strings,
 * mapped from JSON keys by Gson and implementing Realm's RealmModel interface.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmModel

/**
 * Every field defaults to null, so any key missing from the JSON leaves that property null. The
 * keys mix camelCase and snake_case, so each annotation must match its key exactly.
 */
open class AgentInfo(
    @SerializedName("id") var id: String? = null,
    @SerializedName("mlsAgentID") var mlsAgentId: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("middleName") var middleName: String? = null,
    @SerializedName("company_name") var companyName: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("fullName") var fullName: String? = null,
    @SerializedName("cellPhone") var cellPhone: String? = null,
    @SerializedName("officePhone") var officePhone: String? = null,
    @SerializedName("officeName") var officeName: String? = null,
    @SerializedName("officeAddress") var officeAddress: String? = null
) : RealmModel
