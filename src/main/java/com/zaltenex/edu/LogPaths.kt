package com.zaltenex.edu

import android.os.Environment
import java.io.File

/**
 * Where the shared edu libraries keep their log files for an app: the folder named after the app id
 * on shared storage, newest file first.
 */
object LogPaths {

    @JvmStatic
    fun getPaths(appId: String?): List<String> {
        val dir = File(Environment.getExternalStorageDirectory(), "${appId ?: ""}/logs")
        return dir.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() }
            ?.map { it.absolutePath } ?: emptyList()
    }
}
