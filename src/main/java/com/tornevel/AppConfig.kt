package com.tornevel

object AppConfig {
    const val phoneMask = "(999) 999-9999"
    const val dateMask = "99/99/9999"
    /** What the birth date field shows under dateMask before anything is typed. */
    const val birthDatePlaceholder = "__/__/____"

    const val defaultFeedbackId = -1L
    const val defaultReporterId = -1L

    const val priceFormatPattern = "#,###"
    fun currencySymbol(): String = "$"

    const val animFadeIn = 400L

    fun phoneUriPrefix(): String = "tel:"
}
