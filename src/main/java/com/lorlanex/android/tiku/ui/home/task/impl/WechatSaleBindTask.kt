/*
 * Binds a stored bind code to a course assistant and may open the WeChat sale screen. awaitResult
 * sends the bind request only when a bind code is stored, choosing the module by package name.
 * doWork opens the screen for a successful first-time binding that carries JSON, then triggers the
 * next task. Every other outcome resumes the continuation.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import android.text.TextUtils
import account.AccountNavigation
import com.velrono.data.server.wechatsale.entity.WechatSaleModule
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskListener
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import com.lorlanex.android.tiku.utils.UserHelper
import kotlinx.coroutines.CoroutineScope

class WechatSaleBindTask @JvmOverloads constructor(
    context: Context,
    private val taskPriority: Int,
    listener: TaskListener? = null
) : Task(context) {

    /**
     * Holds the listener in this class; the overridden setCallback and getCallback below read and
     * write only this field.
     */
    private var taskListener: TaskListener? = listener

    override fun setCallback(listener: TaskListener?) {
        taskListener = listener
    }

    override fun getCallback(): TaskListener? {
        return taskListener
    }

    override fun getPriority(): Int {
        return taskPriority
    }

    /**
     * An empty bind code returns null with no request. A non-numeric code makes toInt throw
     * NumberFormatException.
     */
    override suspend fun awaitResult(): Any? {
        val bindCode = SpStorage.getInstance().getBindCode(getContext())
        if (!TextUtils.isEmpty(bindCode)) {
            // Only the package com.android.tiku.union uses MODULE_TK_SY; every other package uses
            // MODULE_TKOTHER_SY.
            val wechatSaleModule: String =
                if (getContext().packageName == "com.android.tiku.union") {
                    WechatSaleModule.MODULE_TK_SY.wechatModule
                } else {
                    WechatSaleModule.MODULE_TKOTHER_SY.wechatModule
                }
            return HomeTaskApi.bindCourseAssist(
                UserHelper.getAuthorization(),
                bindCode.toInt(),
                wechatSaleModule
            )
        }

        return null
    }

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        // Covers null from awaitResult as well as any other response type.
        if (value !is BindWechatSaleRes) {
            resumeContinuationSafely()
            return
        }

        val res = value
        val result = res.data
        // All five checks must hold. A repeat binding where isFirst is false, for instance,
        // resumes without showing anything.
        if (res.isSuccessful && null != result
            && result.isFirst && null != result.wechatSaleBean &&
            !TextUtils.isEmpty(res.data.wechatSaleBean.jsonString)
        ) {
            AccountNavigation.showWechatSale(
                getContext(),
                res.data.wechatSaleBean.jsonString,
                "选择切换考试意向"
            )
            // The next task is triggered right after the navigation call, not on any dismissal.
            trigNextTask()
        } else {
            resumeContinuationSafely()
        }
    }


}
