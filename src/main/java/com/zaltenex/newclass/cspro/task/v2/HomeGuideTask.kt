/*
 * Shows a home guide popup at an anchor view once per user. The guide key is KEY_HOME_GUIDE
 * followed by the current user id. awaitResult returns true when AppInfoHolder has not recorded
 * that key. showGuide skips the popup when the anchor is not visible; otherwise it marks the key
 * as shown before creating the popup. Popup dismissal, an invisible anchor, a non-true result and
 * any exception each lead to dismissTask.
 */
package com.zaltenex.newclass.cspro.task.v2

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.widgets.popwindow.CustomPopupWindow
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.task.Task
import com.yy.android.educommon.log.Logger
import appinfo.AppInfoHolder
import kotlinx.coroutines.CoroutineScope

class HomeGuideTask(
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
        return !AppInfoHolder.isGuideShown(activity, buildGuideKey())
    }

    override fun doWork(res: Any?, coroutineScope: CoroutineScope) {
        if (res is Boolean && res == true) {
            showGuide()
        } else {
            dismissTask()
        }
    }

    private fun showGuide() {
        try {
            // INVISIBLE and GONE both skip the popup without marking the key, so the guide can
            // still appear on a later run.
            if (anchorView.visibility != View.VISIBLE) {
                dismissTask()
                return
            }

            // The key is marked before the popup is built. A failure in create or showAtAnchor
            // therefore still counts as shown.
            AppInfoHolder.setGuideShown(
                activity, buildGuideKey()
            )

            val popupWindow = CustomPopupWindow.PopupWindowBuilder(activity)
                .setView(StudyCenterResources.LayoutRes2.cspro_v7_home_guide)
                .setOnDismissListener { onPopupDismissed() }
                .create()
            popupWindow.showAtAnchor(anchorView)
        } catch (e: Exception) {
            Logger.e(this, " cSProGuide showGuide failed ", e)
            dismissTask()
        }
    }

    /**
     * 指引弹窗消失时的回调
     */
    private fun onPopupDismissed() {
        dismissTask()
    }

    /**
     * For example, user id 42 gives "cspro_v7_home_guide_142", so each account has its own flag.
     */
    private fun buildGuideKey(): String {
        return KEY_HOME_GUIDE + AccountUtils.getUserId()
    }

    companion object {
        const val KEY_HOME_GUIDE = "cspro_v7_home_guide_1"
    }
}
