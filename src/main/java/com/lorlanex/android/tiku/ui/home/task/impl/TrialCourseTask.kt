/*
 * Offers a trial course dialog for the stored goods id. awaitResult requests the trial goods
 * groups only while the per-id shown flag is unset. doWork shows a dialog for the first returned
 * group and triggers the next task on dismissal. A missing or failed result resumes the task
 * instead.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import com.velrono.data.server.response.GoodsGroupRes
import com.lorlanex.android.task.Task
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.TrialCourseDialog
import kotlinx.coroutines.CoroutineScope

class TrialCourseTask(context: Context, private val taskPriority: Int) : Task(context) {
    override fun getPriority(): Int {
        return taskPriority
    }

    /**
     * The flag key embeds the goods id, so each id is tracked separately. The id is converted to
     * Int for the request, and the fixed 6 is passed as the last argument.
     */
    override suspend fun awaitResult(): Any? {
        var goodsId = SpStorage.getInstance().getGoodsId(getContext());
        // The dialog is only requested once per id
        if (!SpStorage.getBoolean(getContext(), "TRIAL_COURSE_DIALOG_SHOW_${goodsId}")) {
            return HomeTaskApi.getHomeTrialGoodsGroupList(
                UserHelper.getAuthorization(),
                goodsId.toInt(),
                6
            )
        }
        return null
    }

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        // The dialog is shown only for a successful GoodsGroupRes with a non-empty data list. A
        // null from awaitResult, for example, takes the else branch and resumes.
        if (value != null && value is GoodsGroupRes && value.isSuccessful
            && null != value.data && value.data.size > 0
        ) {
            val tgc = value.data.get(0)
            val dialog = TrialCourseDialog(getContext(), tgc)
            dialog.setOnDismissListener {
                trigNextTask()
            }
            dialog.show()
        } else {
            resumeContinuationSafely();
        }
    }
}
