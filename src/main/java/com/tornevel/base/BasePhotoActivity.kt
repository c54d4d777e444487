/*
 * Resolves a picked or captured image to a File and URI before handing both to the subclass. Two
 * fields carry state across the round trip to another app: photoUri holds the picked content URI
 * or the FileProvider URI of the camera target, and photoPath holds the camera temp file path.
 * Both are saved and restored with the instance state, so they survive recreation while the other
 * app runs. onActivityResult branches on the request code and, for gallery picks, on the URI kind
 * to derive a file path.
 */
package com.tornevel.base

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.support.v4.content.FileProvider

import com.tornevel.R
import com.tornevel.dialog.DialogListener
import com.tornevel.getDataColumn
import com.tornevel.isDownloadsDocument
import com.tornevel.isExternalStorageDocument
import com.tornevel.isGooglePhotosUri
import com.tornevel.isMediaDocument
import com.tbruyelle.rxpermissions.RxPermissions

import java.io.File

/**
 * Photo flow: onTakePhoto takes a picture with the camera and onPickFromGallery picks one from the
 * gallery. Both ask for a storage permission first, and both end in onPhotoReady with the file and
 * its URI.
 */
abstract class BasePhotoActivity<T : BasePresenter, G : ViewDataBinding>: BaseActivity<T, G>(), DialogListener {
    companion object {
        /**
         * Request codes that onActivityResult uses to tell a camera result from a gallery result;
         * they only need to differ from each other and from codes that subclasses use.
         */
        private const val TAKE_PICTURE = 345
        private const val SELECT_PICTURE = 456
    }

    private var photoUri: Uri? = null
    /**
     * Set by createImageFile before the camera starts, and read when the TAKE_PICTURE result
     * arrives.
     */
    private var photoPath: String? = null
    abstract fun onPhotoReady(file: File, fileUri: Uri )

    /**
     * Clears only the URI; photoPath keeps the last camera file path.
     */
    override fun onRemovePhoto() {
        photoUri = null
    }

    override fun onTakePhoto() {
        // RxPermissions emits a granted flag for the request, and a denial is reported with the
        // generic base_error message.
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ granted ->
                    if (granted) {
                        startCamera()
                    } else {
                        showErrorRes(R.string.base_error)
                    }
                })
    }

    override fun onPickFromGallery() {
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe({ granted ->
                    if (granted) {
                        openGallery()
                    } else {
                        showErrorRes(R.string.base_error)
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SELECT_PICTURE -> if (intent != null) {
                    val selectedImageUri = intent.data
                    if (selectedImageUri != null) {
                        // The picked URI is recorded even if no path can be resolved below.
                        photoUri = selectedImageUri
                        val selectedImagePath: String?

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(this, selectedImageUri)) {
                            // ExternalStorageProvider
                            if (isExternalStorageDocument(selectedImageUri)) {
                                val docId = DocumentsContract.getDocumentId(selectedImageUri)
                                // The document id is split on ':'. For example,
                                // "primary:DCIM/a.jpg" gives type "primary" and the path <external
                                // storage>/DCIM/a.jpg, while any other volume gives null.
                                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                val type = split[0]

                                selectedImagePath = if ("primary".equals(type, ignoreCase = true)) {
                                    Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                                } else {
                                    null
                                }
                            } else if (isDownloadsDocument(selectedImageUri)) {
                                // DownloadsProvider
                                val id = DocumentsContract.getDocumentId(selectedImageUri).toLongOrNull()
                                val contentUri = id?.let { ContentUris.withAppendedId(
                                        Uri.parse("content://downloads/public_downloads"), it) }
                                selectedImagePath = contentUri?.let { getDataColumn(this, it, null, null) }
                            } else if (isMediaDocument(selectedImageUri)) {
                                // MediaProvider
                                val docId = DocumentsContract.getDocumentId(selectedImageUri)
                                // For example, "image:42" gives type "image", so the MediaStore
                                // images table is queried with _id = 42.
                                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                val type = split[0]
                                var contentUri: Uri? = null
                                when (type) {
                                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                }
                                val selection = "_id=?"
                                val selectionArgs = arrayOf(split[1])
                                selectedImagePath = getDataColumn(this, contentUri!!, selection, selectionArgs)
                            } else {
                                selectedImagePath = null
                            }
                        } // MediaStore (and general)
                        else if ("content".equals(selectedImageUri.scheme, ignoreCase = true)) {

                            // For Google Photos URIs the last path segment is used as the path.
                            if (isGooglePhotosUri(selectedImageUri)) {
                                selectedImagePath = selectedImageUri.lastPathSegment
                            } else {
                                selectedImagePath = getDataColumn(this, selectedImageUri, null, null)
                            }
                        } // File
                        else if ("file".equals(selectedImageUri.scheme, ignoreCase = true)) {
                            selectedImagePath = selectedImageUri.path
                        } else {
                            selectedImagePath = null
                        }
                        // Any unresolved path ends in a message asking the user to download the
                        // file, and onPhotoReady is not called.
                        if (selectedImagePath != null) {
                            onPhotoReady(File(selectedImagePath), selectedImageUri)
                        } else {
                            showMessageRes(R.string.str_please_download_this_file)
                        }
                    }
                }

                TAKE_PICTURE -> {
                    val file = File(photoPath)
                    onPhotoReady(file, Uri.fromFile(file))
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // The keys "File" and "File_Camera" must match the ones read in onRestoreInstanceState.
        photoUri?.let { outState?.putString("File", it.toString()) }
        outState?.putString("File_Camera", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the values saved above so that the result branches can still read them after
        // the activity is recreated.
        photoUri = savedInstanceState?.getString("File")?.let { Uri.parse(it) }
        photoPath = savedInstanceState?.getString("File_Camera")
    }

    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // Wrapping the intent in a chooser lets the user pick a gallery app every time.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.str_select_picture)), SELECT_PICTURE)
    }

    private fun startCamera() {
        // The authority is packageName + ".provider", which must match a FileProvider declared for
        // the app with a path covering the external Pictures directory. createImageFile also sets
        // photoPath as a side effect.
        photoUri = FileProvider.getUriForFile(this, packageName + ".provider",
                createImageFile())

        if (photoUri != null) {
            launchCameraIntent()
        } else {
            showSnackbar(R.string.base_error)
        }
    }

    private fun launchCameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Each activity that can handle the capture intent gets read and write access to photoUri,
        // so the camera app can write the picture there.
        grantIntentPermissions(intent)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, TAKE_PICTURE)
    }

    private fun grantIntentPermissions(intent: Intent) {
        val resInfoList = context.packageManager.
                queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val packageName = resInfoList.map { it.activityInfo.packageName }

        packageName.forEach {
            context.grantUriPermission(it, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    private fun createImageFile(): File {
        // createTempFile inserts a generated part between prefix and suffix, so each capture gets
        // a new file in the app-specific external Pictures directory.
        val image = File.createTempFile("temp_file", ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        photoPath = image.absolutePath
        return image
    }
}
