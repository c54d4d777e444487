package com.tornevel

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Birth dates: typed and shown as MM/dd/yyyy (the "99/99/9999" mask), sent to the server as
 * yyyy-MM-dd (birth_on).
 */
object DateFormats {
    val birthDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun serverFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    fun displayFormat() = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    fun inputFormat() = SimpleDateFormat("MM/dd/yyyy", Locale.US)
}
