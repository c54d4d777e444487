/*
 * Two-level bitmap lookup: getBitmap first looks for a file in a named folder under the app cache
 * directory and, on a miss, downloads the image, decodes it, saves it as PNG and returns it.
 * isCached, loadCachedBitmap and saveBitmap share that directory and cacheFileName, so thumbnails
 * and full-size copies of the same name are stored apart.
 */
package com.tornevel.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tornevel.AppConstants
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

object BitmapCache {
    /**
     * The name without File.pathSeparator or File.separator, plus 0 for a thumbnail or 1 for full
     * size, e.g. "logo" gives "logo0". Saving, the cache check and loading all use it.
     */
    private fun cacheFileName(name: String, isThumbnail: Boolean): String =
        name.replace(File.pathSeparator, "").replace(File.separator, "").plus(if (isThumbnail) 0 else 1)

    /**
     * Returns null whenever any step throws, such as a bad url, a failed connection or a failed
     * read, so callers see no exception.
     */
    fun getBitmap(contextRef: Context?, name: String, url: String?, isThumbnail: Boolean): Bitmap? {
        var bitmap: Bitmap? = null

        try {
            // check in cache first...
            if (isCached(contextRef, name, isThumbnail)) {
                bitmap = loadCachedBitmap(contextRef, name, isThumbnail)
            } else {
                // download and store
                val urlConnection = URL(url).openConnection()
                urlConnection.doInput = true
                urlConnection.connect()
                val input = urlConnection.getInputStream()
                // The stream is closed once decoding ends, even on failure.
                val tempBitmap = input.use { BitmapFactory.decodeStream(it) }
                // Saving happens before returning, so the next call with the same name and size
                // flag hits the cache.
                saveBitmap(contextRef, name, tempBitmap, isThumbnail)
                bitmap = tempBitmap
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    fun saveBitmap(contextRef: Context?, name: String, bitmap: Bitmap, isThumbnail: Boolean) {
        // Without a context nothing is written and no error is reported.
        if (contextRef != null) {
            try {
                val mainDir = File(contextRef.cacheDir, AppConstants.CACHE_DIRECTORY_NAME)
                // Creates the folder if it is absent; for an existing folder mkdir returns false,
                // which is ignored.
                mainDir.mkdir()
                val bitmapPath = File(mainDir, cacheFileName(name, isThumbnail))

                bitmapPath.createNewFile()
                val fos = FileOutputStream(bitmapPath)
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            } catch (ioEx: IOException) {
                ioEx.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun isCached(contextRef: Context?, name: String, isThumbnail: Boolean): Boolean {
        try {
            val mainDir = File(contextRef?.cacheDir, AppConstants.CACHE_DIRECTORY_NAME)
            // Checking for a file also creates the folder as a side effect.
            mainDir.mkdir()
            val bitmapPath = File(mainDir, cacheFileName(name, isThumbnail))
            return bitmapPath.exists()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    fun loadCachedBitmap(contextRef: Context?, name: String, isThumbnail: Boolean): Bitmap? {
        try {
            val mainDir = File(contextRef?.cacheDir, AppConstants.CACHE_DIRECTORY_NAME)
            mainDir.mkdir()
            val bitmapPath = File(mainDir, cacheFileName(name, isThumbnail))

            if (bitmapPath.exists()) {
                return FileInputStream(bitmapPath).use { BitmapFactory.decodeStream(it) }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }
}
