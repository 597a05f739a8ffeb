/*
 * Fetches knowledge-mastery data for a plan from CSProTaskRepository. When the response asks for a
 * mastery popup, it shows a CSProDeleteBaseDialog whose content is a ReStudyTipsHolder built from
 * that response. The holder's two choices forward to saveReStudyListener and
 * noSaveReStudyListener. When a popup is shown, the task calls dismissTask only on the dialog's
 * dismissal; otherwise it calls it at once.
 */
package com.zaltenex.newclass.cspro.task.v2

import androidx.fragment.app.FragmentActivity
import com.velrono.data.server.response.CSProKnowledgeMasterRes
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.zaltenex.newclass.cspro.task.CSProTaskRepository
import com.zaltenex.newclass.cspro.widget.delete.CSProDeleteBaseDialog
import com.zaltenex.newclass.cspro.widget.delete.ReStudyTipsHolder
import com.lorlanex.android.task.Task
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CoroutineScope

class ReStudyMasterTask(
    val activity: FragmentActivity,
    private val priority: Int,
    val planType: Int,
    val studyPlanId: Long,
    val saveReStudyListener: () -> Unit,
    val noSaveReStudyListener: () -> Unit,
) : Task(activity) {

    private fun dismissTask() {
        trigNextTask()
    }

    override fun getPriority(): Int = priority

    override suspend fun awaitResult(): Any? {
        return CSProTaskRepository.getKnowledgeMaster(planType, studyPlanId)
    }

    /**
     * res is unwrapped only when it is an SCBaseResponseRes whose data is a
     * CSProKnowledgeMasterRes. Any other type, or null data, leaves this null and the task ends
     * without a dialog.
     */
    override fun doWork(res: Any?, coroutineScope: CoroutineScope) {
        var cSProKnowledgeMaster: CSProKnowledgeMasterRes? = null
        if (res is SCBaseResponseRes<*>) {
            cSProKnowledgeMaster = res.data as? CSProKnowledgeMasterRes
        }
        Logger.info(this, """
            keepon handleResultInnerInMainThread result=$cSProKnowledgeMaster
        """.trimIndent())
        // A response with isNeedMasterPopup false ends the task just like a missing response.
        if (cSProKnowledgeMaster != null && cSProKnowledgeMaster.isNeedMasterPopup) {
            val dialog = CSProDeleteBaseDialog(activity)
            dialog.setContentHolder {
                createReStudyHolder(cSProKnowledgeMaster)
            }
            dialog.setOnDismissListener {
                dismissTask()
            }
            dialog.show()
        } else {
            dismissTask()
        }
    }

    private fun createReStudyHolder(cSProKnowledgeMaster: CSProKnowledgeMasterRes): ReStudyTipsHolder {
        val holder = ReStudyTipsHolder()
        // These callbacks only forward to the constructor listeners; this class does not dismiss
        // the dialog from them.
        holder.setSaveReStudy(::onSaveReStudy)
        holder.setNoSaveReStudy(::onNoSaveReStudy)
        holder.setContentText(cSProKnowledgeMaster)
        return holder
    }

    private fun onSaveReStudy() {
        saveReStudyListener.invoke()
    }

    private fun onNoSaveReStudy() {
        noSaveReStudyListener.invoke()
    }
}
