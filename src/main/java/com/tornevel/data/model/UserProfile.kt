/*
 * Holds one user's profile as a record that Gson fills from the snake_case JSON keys in
 * @SerializedName and that Realm can store as a RealmModel. It combines contact and company
 * details, budget and house requirements, lists of amenities and market-area labels, verification
 * flags, and feedback.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel

open class UserProfile(
    @SerializedName("id")
    open var id: Long = 0L,
    @SerializedName("full_name")
    open var fullName: String? = null,
    @SerializedName("email")
    open var email: String? = null,
    @SerializedName("phone_number")
    open var phoneNumber: String? = null,
    @SerializedName("avatar")
    open var avatar: Avatar? = null,
    @SerializedName("top_priorities")
    var topPriorities: RealmList<Amenity>? = null,
    @SerializedName("nice_to_have")
    var niceToHave: RealmList<Amenity>? = null,
    @SerializedName("registration_complete")
    open var registrationComplete: Boolean? = null,
    @SerializedName("min_budget_cents")
    open var minBudgetCents: Long? = null,
    @SerializedName("max_budget_cents")
    open var maxBudgetCents: Long? = null,
    @SerializedName("user_type")
    open var userType: String? = null,
    @SerializedName("company_name")
    open var companyName: String? = null,
    @SerializedName("company_phone")
    open var companyPhone: String? = null,
    @SerializedName("primary_address")
    open var primaryAddress: String? = null,
    @SerializedName("secondary_address")
    open var secondaryAddress: String? = null,
    @SerializedName("city")
    open var city: String? = null,
    @SerializedName("zip")
    open var zip: String? = null,
    @SerializedName("state_license_number")
    open var stateLicenseNumber: String? = null,
    @SerializedName("birth_on")
    var birthOn: String? = null,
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
    @SerializedName("pro_buyer")
    var proBuyer: Boolean? = null,
    @SerializedName("settings")
    var settings: NotificationSettings? = NotificationSettings(),
    @SerializedName("primary_market_areas")
    var primaryMarketAreas: RealmList<Label>? = null,
    var emailVerified: Boolean = false,
    var phoneVerified: Boolean = false,
    var feedback: Feedback? = null
) : RealmModel
