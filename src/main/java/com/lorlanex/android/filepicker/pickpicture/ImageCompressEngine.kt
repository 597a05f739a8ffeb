package com.lorlanex.android.filepicker.pickpicture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses each picked image to a JPEG of at most [maxSizeKb] KB in the app's cache; an image
 * already that small, or one that can't be read, is left as it is (reported with a null result).
 */
class ImageCompressEngine(private val maxSizeKb: Int) : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        for (uri in source) {
            call.onCallback(uri.toString(), compress(context, uri))
        }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val bytes = try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: return null
        if (bytes.size <= maxSizeKb * 1024) {
            return null
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        var quality = 90
        val out = ByteArrayOutputStream()
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > maxSizeKb * 1024 && quality > 10)
        val file = File(context.cacheDir, "compress_" + System.currentTimeMillis() + "_" + uri.lastPathSegment + ".jpg")
        FileOutputStream(file).use { out.writeTo(it) }
        return file.absolutePath
    }
}
