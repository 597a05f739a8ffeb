/*
 * Converts between the picker's LocalMedia and a post's PostImageInfo, copying path, type and size
 * fields one by one. The two extension functions at the end call the same methods.
 */
package com.lorlanex.android.socialcircle.post.publish

import com.lorlanex.android.socialcircle.data.entity.PostImageInfo
import com.luck.picture.lib.entity.LocalMedia

/** Between the picker's media and a post's pictures. */
object PostImageConverter {

    @JvmStatic
    fun toLocalMedia(info: PostImageInfo): LocalMedia {
        val media = LocalMedia()
        // An empty local path falls back to the server copy's url, so a picture already uploaded
        // can reopen in the picker.
        media.path = info.path.ifEmpty { info.origin?.url }
        media.mimeType = info.mimeType
        media.width = info.width
        media.height = info.height
        return media
    }

    @JvmStatic
    fun toPostImageInfo(media: LocalMedia): PostImageInfo {
        val info = PostImageInfo()
        // Prefers availablePath, then path, and stores "" when both are null.
        info.path = media.availablePath ?: media.path ?: ""
        info.fileName = media.fileName ?: ""
        info.fileSize = media.size
        info.mimeType = media.mimeType
        info.width = media.width
        info.height = media.height
        return info
    }
}

fun PostImageInfo.toLocalMedia(): LocalMedia = PostImageConverter.toLocalMedia(this)

fun LocalMedia.toPostImageInfo(): PostImageInfo = PostImageConverter.toPostImageInfo(this)
