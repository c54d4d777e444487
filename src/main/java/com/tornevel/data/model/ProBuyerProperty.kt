/*
 * Each buyer property kind carries its lowercase string form in value.
 */
package com.tornevel.data.model

enum class ProBuyerProperty(buyerProperty: String) {
    NEW_PLACE("new_place"), HOME_AWAY("home_away"), INVESTMENT("investment");

    val value: String = buyerProperty
}
