package com.lorlanex.android.platform.share.xhs

import android.app.Activity
import app.params.RouteParams
import callback.ResultCallback
import com.lorlanex.android.platform.share.xhs.model.XhsNoteModel
import sharecallback.XhsShareCallback
import sharemodel.XhsErrorModel

/** Posts a note (text and images) to Xiaohongshu and reports the result to the callback. */
object XhsShareHelper {

    @JvmStatic
    fun share(activity: Activity, model: XhsNoteModel, callback: XhsShareCallback) {
        XhsShareUtils.shareNote(activity, model, object : ResultCallback {
            override fun onError(params: RouteParams) {
                callback.onError(XhsErrorModel(-1, "分享失败"))
            }

            override fun onSuccess(message: String?) {
                callback.onSuccess(message)
            }
        })
    }
}
