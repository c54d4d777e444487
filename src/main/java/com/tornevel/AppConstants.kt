package com.tornevel

import java.util.concurrent.atomic.AtomicLong

/**
 * App-wide constants. Ids use -1 for "none"; masks use the MaskedEditText syntax (9 = a digit).
 */
object AppConstants {

    const val NO_ID = -1L
    val defaultId = NO_ID
    fun defaultId(): Long = NO_ID
    fun defaultHouseId(): Long = NO_ID
    fun defaultRoomId(): Long = NO_ID
    fun defaultMemberId(): Long = NO_ID
    fun defaultFeedbackId(): Long = NO_ID

    /** The house id to open amenities with while a team is being made: none, so the selection comes back. */
    fun newTeamHouseId(): Long = NO_ID

    /** No list position chosen. */
    const val PAGE_INFO = -1
    val noPage = PAGE_INFO

    const val PRICE_FORMAT_PATTERN = "#,###"
    fun priceFormatPattern(): String = PRICE_FORMAT_PATTERN
    fun currencySymbol(): String = "$"

    val emailScheme = "mailto"
    fun getMailScheme(): String = emailScheme
    val supportEmail = "support@tourhub.example"

    fun termsUrl(): String = "https://app.tourhub.example/terms"
    fun privacyUrl(): String = "https://app.tourhub.example/privacy"

    /** Below this many members a members list wraps its content. */
    const val MAX_MEMBERS_COUNT = 5
    val membersWrapLimit = MAX_MEMBERS_COUNT

    fun phoneMask(): String = "(999) 999-9999"
    fun getMask(): String = phoneMask()
    fun birthDateMask(): String = "99/99/9999"

    /** What a birth date field shows under its mask before anything is typed. */
    fun emptyBirthDate(): String = "__/__/____"

    /** Folder under the cache dir that holds cached bitmaps. */
    const val CACHE_DIRECTORY_NAME = "bitmaps"

    // Local ids are negative, so they never meet a server id; seeding from the clock keeps them
    // apart from the ids of earlier runs.
    private val lastLocalId = AtomicLong(-System.currentTimeMillis())

    /** A new id for a note made on this device. */
    fun nextLocalId(): Long = lastLocalId.decrementAndGet()

    object AppConfig {
        const val priceFormat = PRICE_FORMAT_PATTERN
        fun getPriceFormat(): String = priceFormat

        /** The format tour dates are sent to and read from the server in. */
        fun getDateFormat(): String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

        fun getDefaultTourId(): Long = NO_ID
        fun maxCenteredMembers(): Int = MAX_MEMBERS_COUNT
        fun animationDuration(): Long = 400L
    }
}
