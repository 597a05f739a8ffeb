/*
 * Shows a one-time assistant guide popup below an anchor view. awaitResult answers true when
 * AssistantUtils has not recorded the guide key as shown. doWork shows the popup only for a
 * Boolean true and otherwise calls dismissTask at once. After the popup is shown, the key is
 * written as true into the "assistant_prefs" shared preferences. Dismissing the popup, or any
 * exception while building or showing it, calls dismissTask.
 */
package com.zaltenex.newclass.cspro.task.v2

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.popwindow.CustomPopupWindow
import com.lorlanex.android.studycenter.assistant.ui.utils.AssistantUtils
import com.lorlanex.android.task.Task
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CoroutineScope
import resources.AppResources

class GuideAssistantTask(
    context: FragmentActivity,
    private val priority: Int,
    private val anchorView: View
) : Task(context) {

    val activity: FragmentActivity = context

    private fun dismissTask() {
        trigNextTask()
    }

    override fun getPriority(): Int = priority

    override suspend fun awaitResult(): Any? {
        return !AssistantUtils.isGuideShown(activity, AssistantUtils.getGuideKey())
    }

    override fun doWork(res: Any?, coroutineScope: CoroutineScope) {
        Logger.info(this, """
            keepon handleResultInnerInMainThread res=$res
        """.trimIndent())
        // A null or non-Boolean res is treated like false, so the guide is skipped.
        if(res is Boolean && res == true){
            showGuide()
        } else {
            dismissTask()
        }
    }

    private fun showGuide() {
        try {
            val popupWindow = CustomPopupWindow.PopupWindowBuilder(activity)
                    .setView(AppResources.LayoutIds.cspro_v7_guide_assistant)
                    .setOnDismissListener { dismissTask() }
                    .create()
            // The x offset of 145dp is converted to pixels for the screen density, and the y
            // offset is 0.
            popupWindow.showAsDropDown(anchorView, DensityUtils.dp2px(activity, 145f), 0)
            // The flag is written only after showAsDropDown returns. If creating or showing the
            // popup throws, the key stays unset.
            activity.applicationContext.getSharedPreferences("assistant_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean(AssistantUtils.getGuideKey(), true).apply()
        } catch (e: Exception) {
            Logger.e(this," CSProV7GuideAssistantWindowTask showGuide failed ", e)
            dismissTask()
        }
    }
}
