/*
 * Handles the share sheet's callbacks for the ranking poster. A chosen channel shares the sheet's
 * own bitmap, and a reported success shows a toast and dismisses the sheet.
 */
package com.lorlanex.android.socialcircle.activerank

import android.app.Activity
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.SharePopWindow2
import com.lorlanex.android.platform.model.ShareChannel
import com.umeng.socialize.bean.SHARE_MEDIA

/** Closes the ranking's share sheet once the poster has been shared. */
class ShareListener(
    private val popWindow: SharePopWindow2,
    private val activity: Activity
) : SharePopWindow2.ShareActionListener {

    /**
     * Publishing to the community is ignored here.
     */
    override fun onPublishToCommunityClick(bottomContent: String?) {}

    override fun onShareClick(shareTypeModel: ShareChannel) {
        popWindow.shareWeChatImg(activity, popWindow.shareBitmap, shareTypeModel.shareMedia)
    }

    /**
     * This listener dismisses the sheet only here, after a reported success.
     */
    override fun onShareSuccess(share_media: SHARE_MEDIA?) {
        ToastUtils2.show(activity, "分享成功")
        popWindow.dismiss()
    }
}
