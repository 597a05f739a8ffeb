package com.lorlanex.android.socialcircle.post.pickfile

/** The kinds of file a post can carry, by file extension. */
object PostFileType {
    private val SUPPORTED = setOf(
        "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt",
        "mp3", "m4a", "wav", "mp4", "mov", "jpg", "jpeg", "png"
    )

    @JvmStatic
    fun isSupported(extension: String): Boolean = extension.lowercase() in SUPPORTED
}
