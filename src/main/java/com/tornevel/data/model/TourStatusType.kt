/*
 * Each tour verdict carries its lowercase string form in value.
 */
package com.tornevel.data.model

enum class TourStatusType(type: String) {
    LIKE("like"),
    DISLIKE("dislike"),
    MAYBE("maybe");

    val value: String = type
}
