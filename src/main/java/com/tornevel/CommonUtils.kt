package com.tornevel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.support.annotation.ColorRes
import android.support.annotation.DimenRes
import android.support.design.widget.TextInputEditText
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.rd.PageIndicatorView
import com.tornevel.data.model.Amenity
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun CharSequence.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** The digits only, or null when there are none, e.g. "1,200" gives 1200. */
fun CharSequence.parseIntSafe(): Int? = filter { it.isDigit() }.toString().toIntOrNull()

fun Iterable<Amenity>.getAmenityIds(): LongArray = map { it.id }.toLongArray()

/**
 * The items of [list] from index [from], at most [count] of them; the part of that range that
 * lies outside the list is left out (a negative from, as page 0 gives, or an end past the list).
 */
fun <T> safeSubList(list: List<T>, from: Int, count: Int): List<T> {
    val start = from.coerceIn(0, list.size)
    val end = (from + count).coerceIn(start, list.size)
    return list.subList(start, end).toList()
}

// Numbers and prices

fun formatLong(value: Long): String = DecimalFormat(AppConstants.PRICE_FORMAT_PATTERN).format(value)

@JvmName("formatLongOf")
fun Long.formatLong(): String = formatLong(this)

/** Short form of a count or price: 950, 150K, 1.5M. */
fun abbreviateCount(count: Int): String {
    val format = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
    return when {
        count >= 1_000_000 -> format.format(count / 1_000_000.0) + "M"
        count >= 1_000 -> format.format(count / 1_000.0) + "K"
        else -> count.toString()
    }
}

@JvmName("abbreviateCountOf")
fun Int.abbreviateCount(): String = abbreviateCount(this)

/** Rewrites the field's number with thousands separators ("1234567" becomes "1,234,567"). */
fun formatNumberWithSeparators(editText: EditText) {
    val text = editText.text.toString()
    val digits = text.filter { it.isDigit() }
    val formatted = if (digits.isEmpty()) "" else NumberFormat.getNumberInstance(Locale.US).format(BigInteger(digits))
    // Only a change is written back, so a text watcher that calls this settles.
    if (formatted != text) {
        editText.setText(formatted)
        editText.setSelection(formatted.length)
    }
}

/** The number in the field, separators allowed; throws ParseException when there is none. */
@Throws(ParseException::class)
fun getDigitsAsLong(editText: EditText): Long =
        NumberFormat.getNumberInstance(Locale.US).parse(editText.text.toString()).toLong()

/**
 * Same as getDigitsAsLong(EditText), but an empty field gives 0 (no bound). Java's RangeCombiner
 * calls it on a TextInputEditText outside a try, so this one leaves the exception undeclared.
 */
fun getDigitsAsLong(editText: TextInputEditText): Long =
        if (editText.text.none { it.isDigit() }) 0L else getDigitsAsLong(editText as EditText)

@JvmName("digitsAsLong")
@Throws(ParseException::class)
fun EditText.getDigitsAsLong(): Long = getDigitsAsLong(this)

/** "5551234567" becomes "(555) 123-4567"; anything other than ten digits stays as it is. */
fun formatPhoneNumber(number: String): String {
    val digits = number.filter { it.isDigit() }
    if (digits.length != 10) return number
    return "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
}

// Dates. The server sends times in AppConstants.AppConfig.getDateFormat().

private fun String.convertDateFormat(pattern: String): String? = try {
    val date = SimpleDateFormat(AppConstants.AppConfig.getDateFormat(), Locale.US).parse(this)
    SimpleDateFormat(pattern, Locale.getDefault()).format(date)
} catch (e: ParseException) {
    null
}

/** A tour time as shown on a tour row, e.g. "May 12, 2017 2:30 PM"; null if it does not parse. */
fun String.convertDateFormatPrimary(): String? = convertDateFormat("MMM d, yyyy h:mm a")

/** A photo's date, e.g. "05/12/2017"; null if it does not parse. */
fun String.convertDateFormatSecondary(): String? = convertDateFormat("MM/dd/yyyy")

/** A note's date, e.g. "May 12, 2017"; null if it does not parse. */
fun String.convertDateFormatTertiary(): String? = convertDateFormat("MMM d, yyyy")

/** A date as a note shows it (the same form as convertDateFormatTertiary). */
fun formatDate(date: Date): String = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(date)

// Views and screens

fun ImageView.setTintColor(@ColorRes color: Int) {
    setColorFilter(ContextCompat.getColor(context, color))
}

fun View.getDimensionOffset(@DimenRes dimen: Int): Int = resources.getDimensionPixelOffset(dimen)

/** A font from the app's assets, by file name. */
fun View.loadFontFromAssets(name: String): Typeface = Typeface.createFromAsset(context.assets, name)

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun PageIndicatorView.bindPageIndicator(count: Int, pager: ViewPager) {
    this.count = count
    setViewPager(pager)
}

fun Activity.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Activity.openCustomTab(url: String) = openUrl(url)

@JvmName("openCustomTabFor")
fun openCustomTab(activity: Activity, url: String) = activity.openUrl(url)

// Picked images

fun isExternalStorageDocument(uri: Uri): Boolean = "com.android.externalstorage.documents" == uri.authority

fun isDownloadsDocument(uri: Uri): Boolean = "com.android.providers.downloads.documents" == uri.authority

fun isMediaDocument(uri: Uri): Boolean = "com.android.providers.media.documents" == uri.authority

fun isGooglePhotosUri(uri: Uri): Boolean = "com.google.android.apps.photos.content" == uri.authority

/** The _data column (the file path) of the first row the query finds, or null. */
fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
    val column = MediaStore.MediaColumns.DATA
    context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            return cursor.getString(cursor.getColumnIndexOrThrow(column))
        }
    }
    return null
}

/**
 * The rotation, in degrees clockwise, that the image at [uri] needs to stand upright, read from
 * the EXIF orientation of its file; 0 when the file or its orientation cannot be read.
 */
fun Context.getImageRotation(uri: Uri): Int {
    return try {
        val path = if ("file".equals(uri.scheme, ignoreCase = true)) uri.path else getDataColumn(this, uri, null, null)
        if (path == null) return 0
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }
}
