/*
 * Each team side carries its capitalized string form in value.
 */
package com.tornevel.data.model

enum class TeamType(type: String) {
    BUYERS("Buyers"),
    SELLERS("Sellers");

    val value: String = type
}
