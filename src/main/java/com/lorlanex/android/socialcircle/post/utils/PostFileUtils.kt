package com.lorlanex.android.socialcircle.post.utils

import java.io.File

/** Names and extensions of the files attached to posts. */
object PostFileUtils {

    /** The extension of [fileName] without the dot; empty when it has none. */
    @JvmStatic
    fun getSuffix(fileName: String?): String = fileName?.substringAfterLast('.', "").orEmpty()

    @JvmStatic
    fun getFileName(file: File): String? = file.name

    /** The extension of [file]; null when its name has none. */
    @JvmStatic
    fun getFileType(file: File): String? = getSuffix(file.name).ifEmpty { null }
}
