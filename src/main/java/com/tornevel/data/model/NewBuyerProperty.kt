/*
 * Maps each property kind to the lower-case string its getValue returns, such as "mid_rise" for
 * MID_RISE.
 */
package com.tornevel.data.model

enum class NewBuyerProperty(buyerType: String) {
    SINGLE("single"),
    MULTI("multi"),
    TOWN_HOUSE("townhouse"),
    MID_RISE("mid_rise"),
    LOTS("lots"),
    HOMES("homes");

    private val value: String = buyerType
    fun getValue(): String = value
}
