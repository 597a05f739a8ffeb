/*
 * Handles the storage permission result for saving a shared picture: on grant it writes the bitmap
 * to the album through the handler's activity, and shows the 保存成功 toast only when the save reports
 * success.
 */
package com.zaltenex.newclass.studycenter.homework.widget

import android.graphics.Bitmap
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.PermissionHelper

/** Saves the shared question picture to the album once storage access is granted. */
class SaveAlbumGrantCallback(private val handler: QuestionShareHandler, private val bitmap: Bitmap) :
    PermissionHelper.PermissionCallback {
    override fun onGrant() {
        if (BitmapUtils2.saveToAlbum(handler.activity, bitmap)) {
            ToastUtils2.showMessage(handler.activity, "保存成功")
        }
    }

    override fun onDenied(neverAskAgain: Boolean?): Boolean = false
}
