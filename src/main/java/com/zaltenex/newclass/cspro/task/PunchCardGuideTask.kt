/*
 * Shows a one-image guide overlay and sets a flag in CSProSpHelper under a fixed key. The key is
 * not tied to any user. awaitResult returns that flag, and doWork shows the guide only when param
 * is exactly false; any other value calls trigNextTask at once. Tapping the image completes the
 * GuideStepController and then calls trigNextTask.
 */
package com.zaltenex.newclass.cspro.task

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.zaltenex.newclass.utils.CSProSpHelper
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.task.Task
import com.yy.android.educommon.log.Logger
import com.yy.android.educommon.widget.GuideDialog
import com.yy.android.educommon.widget.GuideStepController
import kotlinx.coroutines.CoroutineScope

class PunchCardGuideTask(context: FragmentActivity, priority: Int) : Task(context) {


    val activity: FragmentActivity = context
    private val priority: Int = priority
    private var guideView: GuideDialog? = null

    private fun showGuide() {
        try {
            guideView = GuideDialog(activity) { pedometer, step ->
                return@GuideDialog createGuideView(this,pedometer,step)
            }
            guideView!!.show(activity.window.decorView)
            // Written only after show returns, so an exception during show leaves the flag unset.
            CSProSpHelper.putFlag(activity, guideCacheKey)
        } catch (exception: java.lang.Exception) {
            Logger.e(this,  " StudyGoodsDetailcontext showGuide ",exception)
            // Logs the failure and still calls trigNextTask so the task finishes even when the
            // overlay cannot be shown.
            this.dismissGuide()
        }
    }

    /**
     * 创建遮罩布局p2
     */
    private fun createGuideView(task: PunchCardGuideTask, pedometer: GuideStepController, step: Int): View? {
        // Only step 0 produces a view; any other step returns null.
        var view: View? = null
        when (step) {
            0 -> {
                view = LayoutInflater.from(task.activity).inflate(StudyCenterResources.LayoutRes2.cspro_guide_image_layout, null)
                val ivGuide = view.findViewById<ImageView>(StudyCenterResources.IdRes.iv_guide_image)
                ivGuide.setImageResource(StudyCenterResources.StudyCenterIcons.punch_card_guide)

                // Decodes the drawable as a bitmap so BitmapUtils2 can size the ImageView to its
                // proportions.
                BitmapUtils2.fitImageViewToBitmap(task.activity, ivGuide, BitmapFactory.decodeResource(task.activity.resources, StudyCenterResources.StudyCenterIcons.punch_card_guide))
                ivGuide.setOnClickListener { v -> onCompleteClick(pedometer, task, v) }
            }
        }
        return view
    }

    private fun onCompleteClick(pedometer: GuideStepController, task: PunchCardGuideTask, v: View?) {
        pedometer.onComplete()
        task.dismissGuide()
    }

    private fun dismissGuide() {
        trigNextTask()
    }

    private val guideCacheKey: String?
        private get() = "displayed_punch_card_guide"

    override fun getPriority():Int{
        return priority
    }

    override suspend fun awaitResult(): Boolean {
        return CSProSpHelper.getFlag(activity, guideCacheKey)
    }

    override fun doWork(param: Any?, scope: CoroutineScope) {
        // Compares against Boolean false, so null or true both skip the guide.
        if (param == false) {
            showGuide()
        } else {
            dismissGuide()
        }
    }
}
