package com.lorlanex.android.platform.share.xhs

import android.app.Activity
import app.params.RouteParams
import callback.ResultCallback
import com.lorlanex.android.platform.share.xhs.model.XhsNoteModel

/** Posts a note through the Xiaohongshu SDK, which is a stand-in here: every share fails. */
object XhsShareUtils {

    @JvmStatic
    fun shareNote(activity: Activity, model: XhsNoteModel, callback: ResultCallback) {
        callback.onError(RouteParams())
    }
}
