/*
 * Each user role carries its capitalized string form in value.
 */
package com.tornevel.data.model

enum class UserType(type: String) {
    CUSTOMER("Customer"),
    AGENT("Agent");

    val value: String = type
}
