package com.lorlanex.android.filepicker.pickpicture

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileOutputStream

/**
 * Makes picked pictures readable as plain files: a picture known only by a content uri is copied
 * into the app's cache and that copy becomes its real path.
 */
object PictureResultHandler {

    @JvmStatic
    fun handle(context: Context, result: List<LocalMedia>?) {
        result?.forEach { media ->
            if (!TextUtils.isEmpty(media.realPath)) {
                return@forEach
            }
            val path = media.path ?: return@forEach
            if (!path.startsWith("content://")) {
                media.realPath = path
                return@forEach
            }
            val file = File(context.cacheDir, "pick_" + System.currentTimeMillis() + "_" + (media.fileName ?: "image"))
            try {
                context.contentResolver.openInputStream(Uri.parse(path))?.use { input ->
                    FileOutputStream(file).use { input.copyTo(it) }
                    media.realPath = file.absolutePath
                }
            } catch (e: Exception) {
                // Left without a real path: the upload then uses the uri as its path.
            }
        }
    }
}
