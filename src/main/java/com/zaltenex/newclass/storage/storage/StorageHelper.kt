package com.zaltenex.newclass.storage.storage

import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File

/**
 * Where the app keeps downloaded files: its folder on the external storage when that is mounted,
 * else its internal files folder.
 */
class StorageHelper private constructor() {

    /** A storage folder and its free space. */
    class Storage(val path: String) {

        /** The free space, in units of 1024 bytes. */
        fun getAvailableSize(): Double {
            return try {
                StatFs(path).availableBytes / 1024.0
            } catch (e: IllegalArgumentException) {
                0.0
            }
        }
    }

    /** The storage downloads go to now; null when no folder can be made. */
    fun getCurrentStorage(context: Context?): Storage? {
        val appContext = context?.applicationContext ?: return null
        val external = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
            appContext.getExternalFilesDir(null) else null
        val dir: File = external ?: appContext.filesDir ?: return null
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        return Storage(dir.absolutePath)
    }

    companion object {
        @Volatile
        private var instance: StorageHelper? = null

        /** The helper of the app's own folders; packageName is always the app's own package. */
        @JvmStatic
        fun getInstance(context: Context, packageName: String): StorageHelper {
            return instance ?: synchronized(this) {
                instance ?: StorageHelper().also { instance = it }
            }
        }
    }
}
