package com.zaltenex.newclass.studycenter.homework.widget

import android.graphics.Bitmap
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.utils.permission.PermissionHelper

/** Saves the shared question picture to a file and opens it for the community once storage access is granted. */
class PublishCommunityGrantCallback(private val handler: QuestionShareHandler, private val bitmap: Bitmap) :
    PermissionHelper.PermissionCallback {
    override fun onGrant() {
        BitmapUtils2.saveToFile(handler.activity, bitmap, false, PublishCommunitySaveListener(handler))
    }

    override fun onDenied(neverAskAgain: Boolean?): Boolean = false
}
