package com.zaltenex.newclass.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The folders downloads are saved in. Private folders are the app's internal storage; public
 * folders are the app's folder on the external storage (the private one when that is not mounted).
 */
object DownloadPathUtils {

    private fun dir(parent: File, name: String): String {
        val dir = File(parent, name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    private fun publicRoot(context: Context): File {
        val external = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
            context.getExternalFilesDir(null) else null
        return external ?: context.filesDir
    }

    @JvmStatic
    fun getPrivateDir(context: Context): String = dir(context.filesDir, "download")

    @JvmStatic
    fun getPublicDir(context: Context): String = dir(publicRoot(context), "download")

    /** Lesson videos. */
    @JvmStatic
    fun getDefaultDownloadDir(context: Context): String = dir(publicRoot(context), "video")

    /** Documents such as handouts and e-books. */
    @JvmStatic
    fun getDocumentDownloadDir(context: Context): String = dir(publicRoot(context), "document")

    /** Teaching files of user type 1. */
    @JvmStatic
    fun getMaterialDir(context: Context): String = dir(File(getPrivateDir(context)), "material")

    /** Teaching files of the other user types. */
    @JvmStatic
    fun getAlternateMaterialDir(context: Context): String = dir(File(getPublicDir(context)), "material")
}
