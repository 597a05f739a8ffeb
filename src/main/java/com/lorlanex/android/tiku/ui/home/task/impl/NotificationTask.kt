/*
 * Prompts the user to turn on notifications when they are off and at least 72 hours have passed
 * since the last prompt. The new show time is stored before the dialog appears. The open button
 * either requests permission through the hosting PermissionHelper or goes to notification
 * settings, and dismissing the dialog calls trigNextTask. When no prompt is due,
 * resumeContinuationSafely is called instead.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.permission.PermissionHelper
import com.lorlanex.android.platform.widgets.NotificationTipsDialog
import com.lorlanex.android.task.Task
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.NotificationUtils
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CoroutineScope

/**
 *  N天内是否去开启过消息通知：不存在-二级提示弹窗
 */
class NotificationTask(
    context: Context,
    private val priority: Int
) : Task(context) {

    override fun getPriority(): Int = priority

    override fun doWork(data: Any?, coroutineScope: CoroutineScope) {
        val lastShowTime = SpStorage.getInstance().getNotificationTipsShowTime()
        // The gap is 72 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an Int. A prompt shown at
        // time T can next appear at T + 259,200,000 ms.
        val curTime = System.currentTimeMillis()
        // 如果通知权限没有开启
        if (!NotificationUtils.isNotificationEnabledV2(context) && curTime - lastShowTime >= 72 * 60 * 60 * 1000) {
            Logger.warn(this@NotificationTask, "Notification unable!")
            // 更新一下最新弹窗时间
            SpStorage.getInstance().setNotificationTipsShowTime(curTime)
            val dialog = NotificationTipsDialog(context)
            dialog.setOnOpenClickListener { onEnableNotificationClicked() }
                .setButtonBackgroundResource(R.drawable.shape_theme_primary_color_round_20dp)
                .setThemeColor(context.resources.getColor(R.color.theme_primary_color))
            dialog.setOnDismissListener { onTipsDialogDismissed() }
            dialog.show()
        } else {
            resumeContinuationSafely()
        }
    }

    private fun onEnableNotificationClicked() {
        // 先判断接口上权限有没有开，如果接口上权限没有开，按之前接口权限流程
        if (!NotificationUtils.isNotificationPermissionEnabled(context)) {
            // If the context does not implement PermissionHelper, as? yields null, and the tap
            // does nothing.
            val activity = context as? PermissionHelper?
            activity?.notificationByCheckPermission(NotificationPermissionCallback())
        } else {
            // 如果接口上权限已经开了，直接跳转到通知设置
            NotificationUtils.goToNotificationSettings(context)
        }
    }

    private fun onTipsDialogDismissed() {
        trigNextTask()
    }

    private inner class NotificationPermissionCallback : PermissionHelper.PermissionCallback {
        /**
         * A denial does nothing further here and returns false to PermissionHelper.
         */
        override fun onDenied(otherDenied: Boolean?): Boolean = false

        /**
         * Even after a grant, the settings screen opens only when isNotificationEnabled still
         * reports notifications off.
         */
        override fun onGrant() {
            if (!NotificationUtils.isNotificationEnabled(context)) {
                NotificationUtils.goToNotificationSettings(context)
            }
        }
    }
}
