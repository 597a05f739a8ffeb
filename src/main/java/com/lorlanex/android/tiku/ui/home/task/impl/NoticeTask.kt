/*
 * The task needs a logged-in user. awaitResult fetches the pop-up message list for the stored exam
 * category and the user id, and doWork receives that result. The first unread type 2 message of a
 * successful response becomes a bulletin dialog; any other outcome calls resumeContinuationSafely
 * at once. With a dialog, that call waits until the dialog is dismissed.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Dialog
import android.content.Context
import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.BulletinDialog
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskListener
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import com.lorlanex.android.tiku.utils.AppRedirecter
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.service.MyIntentService
import com.velrono.data.server.msgcenter.MessageListRes
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up task for notices (公告) of the message centre: the first unread notice is shown once; its
 * button opens what the notice links to and marks it read.
 */
class NoticeTask @JvmOverloads constructor(
    context: Context,
    private val taskPriority: Int,
    listener: TaskListener? = null
) : Task(context) {

    init {
        setCallback(listener)
    }

    override fun getPriority(): Int = taskPriority

    override suspend fun awaitResult(): Any? {
        // When logged out the result is null, and doWork's safe cast turns that into no notice.
        if (!UserHelper.isLogined()) {
            return null
        }
        return HomeTaskApi.getPopMsgList(SpStorage.getInstance().getSecondCategoryId(mContext), UserHelper.getUserId().toLong())
    }

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        val res = value as? MessageListRes
        // Only unread type 2 messages count; a failed response, empty data or an all-read list
        // gives null.
        val notice = res?.takeIf { it.isSuccessful }?.data?.firstOrNull { it.type == 2 && !it.isReaded }
        if (notice == null) {
            resumeContinuationSafely()
            return
        }
        val dialog: Dialog = BulletinDialog(mContext)
            .setTitleText("通知")
            .setButtonBackground(R.drawable.shape_theme_primary_color_round_20dp)
            .setContentText(notice.title)
            .setOnButtonClickListener { v: View ->
                if (!notice.body.isNullOrEmpty()) {
                    // A notice without a body skips the redirect and is only marked read; with a
                    // body it redirects first, tagged with the home and notice source labels.
                    AppRedirecter.redirect(v.context, notice.body, null, "首页", "通知", null)
                }
                // The read flag is set on the local item and also sent by id through the service.
                notice.setReaded()
                MyIntentService.markMessageRead(v.context, notice.id.toString())
            }
        // Resumes on any dismissal, whether or not the button was tapped.
        dialog.setOnDismissListener { resumeContinuationSafely() }
        dialog.show()
    }
}
