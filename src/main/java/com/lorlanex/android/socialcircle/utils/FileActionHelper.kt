package com.lorlanex.android.socialcircle.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import com.lorlanex.android.platform.utils.ToastUtils2

/** Opens a circle file in another app. */
object FileActionHelper {

    /**
     * Opens [fileUrl] as the MIME type of [fileType], the file's suffix (pdf; any type when
     * unknown); with [chooser] the user picks the app every time.
     */
    @JvmStatic
    fun openFile(activity: Activity, fileUrl: String?, fileType: String?, chooser: Boolean) {
        if (fileUrl.isNullOrEmpty()) {
            ToastUtils2.show(activity, "文件地址无效")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(fileUrl),
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType?.lowercase()) ?: "*/*")
        try {
            activity.startActivity(if (chooser) Intent.createChooser(intent, null) else intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils2.show(activity, "没有可以打开此文件的应用")
        }
    }
}
