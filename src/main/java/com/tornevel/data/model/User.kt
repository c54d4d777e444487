/*
 * Describes the app's user: contact details, account type, notification settings and home-search
 * criteria such as budget, sizes and year range, all mapped from JSON by Gson. A User is built
 * either by Gson or from a UserProfile through createUser, which copies each constructor field
 * across. Helper methods report whether the user is an agent and list the names of the user's
 * market areas.
 */
package com.tornevel.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel

/**
 *  Main App user model
 */
open class User(

    @SerializedName("id") open var id: Long = 0,
    @SerializedName("full_name") open var fullName: String? = null,
    @SerializedName("email") open var email: String? = null,
    @SerializedName("avatar") open var avatar: Avatar? = null,
    @SerializedName("phone_number") open var phoneNumber: String? = null,
    @SerializedName("user_type") open var userType: String? = null,
    @SerializedName("company_name") open var companyName: String? = null,
    @SerializedName("company_phone") open var companyPhone: String? = null,
    @SerializedName("primary_address") open var primaryAddress: String? = null,
    @SerializedName("secondary_address") open var secondaryAddress: String? = null,
    @SerializedName("city") open var city: String? = null,
    @SerializedName("zip") open var zip: String? = null,
    @SerializedName("settings") var settings: NotificationSettings? = NotificationSettings(),
    @SerializedName("state_license_number") open var stateLicenseNumber: String? = null,
    @SerializedName("registration_complete") open var registrationComplete: Boolean = false,

    @SerializedName("top_priorities") var topPriorities: RealmList<Amenity>? = null,
    @SerializedName("nice_to_have") var niceToHave: RealmList<Amenity>? = null,
    @SerializedName("required_baths_amount") var requiredBathsAmount: Float? = null,
    @SerializedName("required_beds_amount") var requiredBedsAmount: Float? = null,
    @SerializedName("house_size") var houseSize: Int? = null,
    @SerializedName("lot_size") var lotSize: Int? = null,
    @SerializedName("min_year_built") var minYearBuilt: Int? = null,
    @SerializedName("max_year_built") var maxYearBuilt: Int? = null,
    @SerializedName("pro_buyer") var proBuyer: Boolean? = null,
    @SerializedName("birth_on") var birthOn: String? = null,
    @SerializedName("min_budget_cents") open var minBudgetCents: Long? = null,
    @SerializedName("max_budget_cents") open var maxBudgetCents: Long? = null,
    @SerializedName("primary_market_areas") var primaryMarketAreas: RealmList<Label>? = null
) : RealmModel {
    // Declared outside the constructor, so createUser never copies it and it keeps its false
    // starting value there.
    var active: Boolean = false

    // Matches only when the stored userType equals the agent value, so any other type counts as
    // not an agent.
    fun isAgent(): Boolean {
        return userType == UserType.AGENT.value
    }

    // Returns null when primaryMarketAreas is null and an empty list when it is empty. Otherwise
    // it gives one entry per Label, in list order, taken from that Label's value.
    fun getPrimaryMarketAreaNames(): List<String>? {
        return primaryMarketAreas?.map { it.value }
    }

    companion object {
        /**
         * Copies each constructor field from the profile. settings is overwritten with the
         * profile's value, replacing the default NotificationSettings that User() creates.
         */
        fun createUser(member: UserProfile): User = User().apply {
            id = member.id
            fullName = member.fullName
            email = member.email
            avatar = member.avatar
            phoneNumber = member.phoneNumber
            userType = member.userType
            companyName = member.companyName
            companyPhone = member.companyPhone
            primaryAddress = member.primaryAddress
            secondaryAddress = member.secondaryAddress
            city = member.city
            zip = member.zip
            settings = member.settings
            stateLicenseNumber = member.stateLicenseNumber
            // The profile's value may be null while this field is a non-null Boolean, so null
            // becomes false.
            registrationComplete = member.registrationComplete ?: false

            topPriorities = member.topPriorities
            niceToHave = member.niceToHave
            requiredBathsAmount = member.requiredBathsAmount
            requiredBedsAmount = member.requiredBedsAmount
            houseSize = member.houseSize
            lotSize = member.lotSize
            minYearBuilt = member.minYearBuilt
            maxYearBuilt = member.maxYearBuilt
            proBuyer = member.proBuyer

            birthOn = member.birthOn
            minBudgetCents = member.minBudgetCents
            maxBudgetCents = member.maxBudgetCents
            primaryMarketAreas = member.primaryMarketAreas
        }
    }
}
