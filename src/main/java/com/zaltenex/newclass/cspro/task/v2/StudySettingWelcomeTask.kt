/*
 * Opens the study-setting welcome screen for a goods item only when the server reports first
 * planning. awaitResult returns null without a request when CSProSpHelper already records the
 * welcome as shown for this uid and goodsId. Otherwise it returns the result of
 * CSProTaskRepository.checkFirstPlanning. doWork starts CSProV7StudySettingWelcomeActivity only
 * for a successful CommonRes with isFirstPlanning set, then records the flag. dismissTask is
 * called in every case.
 */
package com.zaltenex.newclass.cspro.task.v2

import androidx.fragment.app.FragmentActivity
import com.velrono.data.server.response.CommonRes
import com.zaltenex.newclass.cspro.task.CSProTaskRepository
import com.zaltenex.newclass.cspro.v2.studyplan.CSProV7StudySettingWelcomeActivity
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.CSProSpHelper
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope
import account.AccountManager

class StudySettingWelcomeTask(
    val activity: FragmentActivity,
    private val priority: Int,
    val goodsId: Long,
    val secondCategoryId: Long,
    val mSecondCategoryName: String,
    val categoryId: Long,
    val mCategoryName: String,
    val mGoodsName: String,
    val planId: Long,
) : Task(activity) {

    private fun dismissTask() {
        trigNextTask()
    }

    override fun getPriority(): Int {
        return priority
    }

    override suspend fun awaitResult(): Any? {
        val flagFlowSPs = CSProSpHelper.isStudySettingWelcomeShown(
            activity, AccountManager.getInstance().uid, goodsId
        )
        return if (flagFlowSPs) {
            null
        } else {
            // Each toInt on these Long ids keeps only the low 32 bits. For example, 3000000000
            // becomes -1294967296.
            CSProTaskRepository.checkFirstPlanning(
                AccountUtils.getToken(),
                goodsId,
                secondCategoryId.toInt(),
                planId, categoryId.toInt()
            )
        }
    }

    override fun doWork(res: Any?, coroutineScope: CoroutineScope) {
        // A null res (the flag is already set), a failed response or a non-first planning result
        // skips the screen. In those cases the flag is left unchanged.
        if (res is CommonRes && res.isSuccessful && res.isFirstPlanning) {
            CSProV7StudySettingWelcomeActivity.start(
                activity,
                categoryId.toInt(),
                mCategoryName,
                secondCategoryId.toInt(),
                mSecondCategoryName,
                goodsId.toInt(),
                mGoodsName,
                planId
            )
            // The flag is set only on this branch. A failed check is therefore repeated the next
            // time the task runs.
            CSProSpHelper.setStudySettingWelcomeShown(
                activity, AccountManager.getInstance().uid, goodsId, true
            )
        }

        // The task ends right after the activity is started; it does not wait for that screen to
        // close.
        dismissTask()
    }
}
