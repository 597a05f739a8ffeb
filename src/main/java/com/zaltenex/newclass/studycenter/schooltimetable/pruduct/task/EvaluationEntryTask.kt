package com.zaltenex.newclass.studycenter.schooltimetable.pruduct.task

import androidx.fragment.app.FragmentActivity
import com.velrono.data.DataManager
import com.lorlanex.android.studycenter.model.IsShowEvaluationEntryAndResultData
import com.lorlanex.android.task.Task
import com.yy.android.educommon.log.Logger
import account.AccountManager
import kotlinx.coroutines.CoroutineScope

/**
 * Queued task: asks whether the course offers the admission assessment (source as the page gives
 * it) and hands the answer to the page, then lets the queue go on.
 */
class EvaluationEntryTask(
    activity: FragmentActivity,
    private val priority: Int,
    private val goodsId: Int,
    private val secondCategoryId: Int,
    private val source: Int,
    private val onResult: (IsShowEvaluationEntryAndResultData?) -> Unit
) : Task(activity) {

    override fun getPriority(): Int = priority

    /** Runs on the queue's background thread; a failed request gives null. */
    override suspend fun awaitResult(): Any? {
        return try {
            val res = DataManager.getInstance().csProService
                .getEvaluationEntry(AccountManager.getInstance().passport, goodsId, secondCategoryId, source)
                .blockingFirst()
            if (res.isSuccessful) res.data else null
        } catch (e: Exception) {
            Logger.e(this, "getEvaluationEntry failed", e)
            null
        }
    }

    override fun doWork(value: Any?, scope: CoroutineScope) {
        onResult(value as? IsShowEvaluationEntryAndResultData)
        trigNextTask()
    }
}
