package com.lorlanex.android.filepicker.pickfile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import java.io.File
import java.io.FileOutputStream

/**
 * Picks a file with the system's document picker and hands it over as a plain file: the picked
 * document is copied into the app's cache, checked by the interceptor, then given to the callback.
 */
class FileSelector(
    private val activity: Activity,
    private var callback: FileSelectCallback,
    private val mimeTypes: Array<String>,
    private val interceptor: FileInterceptor?
) {

    interface FileSelectCallback {
        fun onFileSelected(file: File)

        /** The file was refused, with the reason to show. */
        fun onFileRejected(reason: String)
    }

    interface FileInterceptor {
        /** True when the file was refused (through [result]) and is not to be delivered. */
        fun interceptFile(file: File, result: FileResult): Boolean
    }

    /** Where an interceptor refuses a file. */
    inner class FileResult {
        fun reject(reason: String) {
            callback.onFileRejected(reason)
        }
    }

    object Config {
        private const val REQUEST_CODE = 0x4653

        @JvmStatic
        fun requestCode(): Int = REQUEST_CODE

        @JvmStatic
        fun allFileType(): Array<String> = arrayOf("*/*")
    }

    fun setCallback(callback: FileSelectCallback) {
        this.callback = callback
    }

    /** Opens the picker for [type] (with the selector's MIME types as the extra choices). */
    fun open(launcher: ActivityResultLauncher<Intent>?, type: String) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(type)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            activity.startActivityForResult(intent, Config.requestCode())
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != Config.requestCode() || resultCode != Activity.RESULT_OK) {
            return
        }
        val uri = data?.data ?: return
        val file = copy(uri) ?: return
        if (interceptor?.interceptFile(file, FileResult()) == true) {
            return
        }
        callback.onFileSelected(file)
    }

    private fun copy(uri: Uri): File? {
        if (uri.scheme == "file") {
            return uri.path?.let { File(it) }
        }
        var name = "file_" + System.currentTimeMillis()
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                val display = File(it.getString(0)).name
                if (display.isNotEmpty() && display != "." && display != "..") {
                    name = display
                }
            }
        }
        val file = File(activity.cacheDir, name)
        return try {
            activity.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            } ?: return null
            file
        } catch (e: Exception) {
            null
        }
    }
}
