/* Stand-in for the Xiaohongshu (RED) note-sharing SDK's share entry, which the app calls under its own package:
 * the Xiaohongshu app is not installed, so every share reports an error to its callback. */
package com.lorlanex.android.platform.share.xhs

import android.app.Activity
import app.params.RouteParams
import callback.ResultCallback
import com.lorlanex.android.platform.share.xhs.model.XhsNoteModel

/** Posts a note through Xiaohongshu. */
object XhsShareUtils {

    @JvmStatic
    fun shareNote(activity: Activity, model: XhsNoteModel, callback: ResultCallback) {
        callback.onError(RouteParams())
    }
}
