package com.lorlanex.android.platform.share

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import com.lorlanex.android.platform.model.ShareTypeModel

/**
 * Opens the share dialog page for a picture or a link: the channels offered, the listener of the
 * page that shares, and the lifecycle callbacks that page gives to adjust the dialog's views while
 * it is open.
 */
class ShareHelper private constructor() {

    /** The share the dialog page now open (or opening) shows. */
    class PendingShare(
        val listener: OnShareListener,
        val shareTypes: List<ShareTypeModel>,
        val shareUrl: String?,
        val bitmap: Bitmap?,
        val lifecycleCallbacks: Application.ActivityLifecycleCallbacks?
    )

    var pendingShare: PendingShare? = null
        private set

    private var openDialogs = 0

    fun showShareDialog(
        activity: Activity,
        listener: OnShareListener,
        shareTypes: ArrayList<ShareTypeModel>,
        shareUrl: String?,
        bitmap: Bitmap?,
        lifecycleCallbacks: Application.ActivityLifecycleCallbacks?
    ) {
        pendingShare?.lifecycleCallbacks?.let { activity.application.unregisterActivityLifecycleCallbacks(it) }
        pendingShare = PendingShare(listener, shareTypes, shareUrl, bitmap, lifecycleCallbacks)
        openDialogs++
        if (lifecycleCallbacks != null) {
            activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        activity.startActivity(Intent(activity, ShareDialogActivity::class.java))
    }

    /** The last open dialog page closed: its share and callbacks are dropped. */
    fun onShareDialogClosed(activity: Activity) {
        openDialogs = maxOf(openDialogs - 1, 0)
        if (openDialogs > 0) return
        pendingShare?.lifecycleCallbacks?.let { activity.application.unregisterActivityLifecycleCallbacks(it) }
        pendingShare = null
    }

    companion object {
        private val instance = ShareHelper()

        @JvmStatic
        fun getInstance(): ShareHelper = instance
    }
}
