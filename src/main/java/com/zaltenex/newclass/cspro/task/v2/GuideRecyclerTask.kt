/*
 * Runs a guide sequence on a GuideRecyclerView as a queued task, ignoring res. doWork hands
 * guideItems to the view with a completion listener. The task calls dismissTask when the view
 * reports onGuideComplete, or immediately if showGuide throws.
 */
package com.zaltenex.newclass.cspro.task.v2

import androidx.fragment.app.FragmentActivity
import com.lorlanex.android.task.Task
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CoroutineScope

class GuideRecyclerTask(
    context: FragmentActivity,
    private val priority: Int,
    private val guideRecyclerView: GuideRecyclerView,
    private val guideItems: List<GuideItem>
) : Task(context) {

    val activity: FragmentActivity = context

    private fun dismissTask() {
        trigNextTask()
    }

    override fun getPriority(): Int = priority

    override fun doWork(res: Any?, coroutineScope: CoroutineScope) {
        showGuide()
    }

    private fun showGuide() {
        try {
            guideRecyclerView.showGuide(
                guideItems,
                object : GuideRecyclerView.OnGuideCompleteListener {
                    override fun onGuideComplete() {
                        dismissTask()
                    }
                })
        } catch (e: java.lang.Exception) {
            Logger.e(this, " cSProGuide showGuide failed ", e)
            dismissTask()
        }
    }
}
