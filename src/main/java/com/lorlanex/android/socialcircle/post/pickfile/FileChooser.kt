package com.lorlanex.android.socialcircle.post.pickfile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import com.lorlanex.android.socialcircle.post.utils.PostFileUtils
import java.io.File

/**
 * Lets the user pick a file for a post with the system's document picker; the activity hands its results
 * to [onActivityResult]. A file of a kind posts can't carry is refused with a tip.
 */
class FileChooser(private val activity: Activity, private val listener: Listener) {

    interface Listener {
        fun onTip(tips: String)

        fun onFileSelected(fileInfo: PostFileInfoModel)
    }

    /** Opens the picker on [from] for files of [mimeType]. */
    fun choose(from: Activity, mimeType: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(mimeType)
            .addCategory(Intent.CATEGORY_OPENABLE)
        from.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return
        }
        val uri = data?.data ?: return
        var name = uri.lastPathSegment.orEmpty()
        var size = 0L
        activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) name = cursor.getString(nameIndex) ?: name
                if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
            }
        }
        // A picker's file:// answer has no provider to ask: the file itself gives its size.
        if (size == 0L && uri.scheme == "file") size = File(uri.path.orEmpty()).length()
        val type = PostFileUtils.getSuffix(name)
        if (!PostFileType.isSupported(type)) {
            listener.onTip("暂不支持${type}文件类型")
            return
        }
        listener.onFileSelected(PostFileInfoModel("", fileName = name, path = uri.toString(), fileSize = size, fileType = type))
    }

    private companion object {
        const val REQUEST_CODE = 0x3F1
    }
}
