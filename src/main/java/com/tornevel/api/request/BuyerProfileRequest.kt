/*
 * Gson request body for a buyer profile. Every constructor parameter is a nullable var defaulting
 * to null, so callers set only the fields they need by name, and each JSON key comes from its
 * @SerializedName. Budgets travel as Long cents, and bath and bed counts as Float, so a value such
 * as 2.5 is allowed. Nice-to-have and top-priority choices are arrays of ids. Market areas are a
 * RealmList of Label, and settings are a nested SettingsAttributes. Nothing here checks that the
 * min budget or year is at most the max.
 */
package com.tornevel.api.request

import com.google.gson.annotations.SerializedName
import com.tornevel.data.model.Label
import com.tornevel.data.model.SettingsAttributes
import io.realm.RealmList

/**
 * Declared open because Kotlin classes are final by default. Example: a 500,000 max budget is
 * passed as maxBudgetCents = 50_000_000, at 100 cents per unit, leaving every other field null.
 */
open class BuyerProfileRequest(@SerializedName("full_name")
                          var fullName: String? = null,
                          @SerializedName("min_budget_cents")
                          var minBudgetCents: Long? = null,
                          @SerializedName("max_budget_cents")
                          var maxBudgetCents: Long? = null,
                          @SerializedName("user_type")
                          var userType: String? = null,
                          @SerializedName("required_baths_amount")
                          var requiredBathsAmount: Float? = null,
                          @SerializedName("required_beds_amount")
                          var requiredBedsAmount: Float? = null,
                          @SerializedName("house_size")
                          var houseSize: Int? = null,
                          @SerializedName("lot_size")
                          var lotSize: Int? = null,
                          @SerializedName("min_year_built")
                          var minYearBuilt: Int? = null,
                          @SerializedName("max_year_built")
                          var maxYearBuilt: Int? = null,
                          @SerializedName("birth_on")
                          var birthOn: String? = null,
                          @SerializedName("pro_buyer")
                          var proBuyer: Boolean? = null,
                          @SerializedName("phone_number")
                          var phoneNumber: String? = null,
                          @SerializedName("email")
                          var email: String? = null,
                          @SerializedName("settings_attributes")
                          var settingsAttributes: SettingsAttributes? = null,
                          @SerializedName("new_buyer_property")
                          var newBuyerProperty: String? = null,
                          @SerializedName("pro_buyer_property")
                          var proBuyerProperty: String? = null,
                          @SerializedName("nice_to_have_ids")
                          var niceToHaveIds: Array<Long>? = null,
                          @SerializedName("top_priority_ids")
                          var topPriorityIds: Array<Long>? = null,
                          @SerializedName("primary_market_areas")
                          var primaryMarketAreas: RealmList<Label>? = null)
