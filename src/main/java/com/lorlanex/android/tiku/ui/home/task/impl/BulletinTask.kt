/*
 * Shows at most one announcement popup on the home screen from the user's popup message list.
 * awaitResult requests the list for the stored second category id and the current user id. doWork
 * then picks the first message of type 1 that has a body. Its button navigates by bodyType and
 * marks the message read. Dismissing the dialog calls trigNextTask, while an empty, failed or
 * unmatched list calls resumeContinuationSafely instead.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Dialog
import android.content.Context
import android.view.View
import com.android.tiku.fireman.R
import com.velrono.data.server.msgcenter.MessageListRes
import com.lorlanex.android.platform.widgets.BulletinDialog
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskListener
import com.lorlanex.android.tiku.msgcenter.MessageDetailActivity
import com.lorlanex.android.tiku.service.MyIntentService
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import com.lorlanex.android.tiku.utils.AppRedirecter
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.UserHelper
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope

class BulletinTask @JvmOverloads constructor(
    context: Context,
    private val priority: Int,
    private var callback: TaskListener? = null
) : Task(context) {

    override suspend fun awaitResult(): Any? {
        return HomeTaskApi.getPopMsgList(
            SpStorage.getInstance().getSecondCategoryId(context),
            UserHelper.getUserId().toLong()
        )
    }

    override fun setCallback(callback: TaskListener?) {
        this.callback = callback
    }

    override fun getCallback(): TaskListener? = callback

    override fun getPriority(): Int = priority

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        val msgListRes = value as? MessageListRes
        if (msgListRes == null || !msgListRes.isSuccessful || msgListRes.data == null || msgListRes.data.size <= 0) {
            resumeContinuationSafely()
            return
        }

        for (message in msgListRes.data) {
            // Messages of other types, or without a body, are passed over; the loop stops at the
            // first match.
            if (message.type == 1 && message.haveBody) {
                val dialog: Dialog = BulletinDialog(context)
                    .setTitleText("公告")
                    .setButtonBackground(R.drawable.shape_theme_primary_color_round_20dp)
                    .setContentText(message.title)
                    .setOnButtonClickListener { v: View ->
                        when (message.bodyType) {
                            // Body types 2 and 3 hand message.body to AppRedirecter; a body type
                            // other than 1, 2 or 3 navigates nowhere but is still marked read.
                            2, 3 -> AppRedirecter.redirect(
                                v.context,
                                message.body,
                                null,
                                "消息中心页",
                                "消息详情",
                                null
                            )
                            1 -> MessageDetailActivity.start(
                                v.context, message.id
                            )
                        }
                        // Read state is set on the local message object and also sent through
                        // MyIntentService.
                        message.setReaded()
                        MyIntentService.markMessageRead(
                            v.context, message.id.toString()
                        )
                    }
                // Touching outside does not close the popup, but the back key still can, and
                // either way of closing reaches the dismiss listener.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(true)
                dialog.setOnDismissListener {
                    trigNextTask()
                }
                dialog.show()
                return
            }
        }

        resumeContinuationSafely()
    }

}
