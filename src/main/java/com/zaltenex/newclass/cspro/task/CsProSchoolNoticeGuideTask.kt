/*
 * Shows a five-step guide overlay and records it in PrefStore under a key tied to the current
 * user. awaitResult returns the negation of checkAndMarkOnce for that key, and showGuide calls
 * checkAndMarkOnce again once the overlay is shown. doWork shows the guide only when param is
 * exactly true and otherwise calls trigNextTask straight away. GuideDialog asks createGuideView
 * for each step's view, and every step's click handler moves the GuideStepController on. After the
 * last step it completes and calls trigNextTask.
 */
package com.zaltenex.newclass.cspro.task

import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.zaltenex.newclass.storage.PrefStore
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.task.Task
import com.yy.android.educommon.log.Logger
import com.yy.android.educommon.widget.GuideDialog
import com.yy.android.educommon.widget.GuideStepController
import appinfo.AppInfoHolder
import kotlinx.coroutines.CoroutineScope

class CsProSchoolNoticeGuideTask(context: FragmentActivity, priority: Int, val startTime:Long,
                                 val endTime:Long, val expireTime:Long) : Task(context) {


    val activity: FragmentActivity = context
    private val priority: Int = priority
    /**
     * Holds the overlay created in showGuide; a new GuideDialog replaces it on each call.
     */
    private var guideView: GuideDialog? = null

    private fun showGuide() {
        try {
            // The lambda receives the step controller and step index from GuideDialog and
            // delegates view creation to createGuideView.
            guideView = GuideDialog(activity) { pedometer, step ->
                return@GuideDialog createGuideView(this,pedometer,step)
            }
            guideView!!.show(activity.window.decorView)
            // Runs only after show returns without throwing, so a failed show leaves the key
            // unmarked.
            PrefStore.getInstance().checkAndMarkOnce(guideCacheKey)
        } catch (exception: java.lang.Exception) {
            Logger.e(this,  " StudyGoodsDetailcontext showGuide ",exception)
            // Any exception from building or showing the overlay is logged, and trigNextTask is
            // still called so the task does not stay pending.
            this.dismissGuide()
        }
    }

    /**
     * 创建遮罩布局p2
     */
    private fun createGuideView(task: CsProSchoolNoticeGuideTask, pedometer: GuideStepController, step: Int): View? {
        // Steps 0 to 4 each build a view; any other step value leaves view null and returns null.
        var view: View? = null
        when (step) {
            0 -> {
                view = LayoutInflater.from(task.activity).inflate(StudyCenterResources.LayoutRes2.cspro_guide_intro_layout, null)
                val title:TextView = view.findViewById(StudyCenterResources.IdRes.tv_guide_tip_first)
                val mountTips:TextView = view.findViewById(StudyCenterResources.IdRes.tv_guide_tip_second)
                val countTips:TextView = view.findViewById(StudyCenterResources.IdRes.tv_guide_tip_third)
                val actionButton:TextView = view.findViewById(StudyCenterResources.IdRes.tv_guide_action)

                // The logo is loaded only when the app icon string is non-empty, with the error
                // drawable shown if loading fails.
                var logoUrl:String? = AppInfoHolder.getAppIcon(task.activity)
                if(!TextUtils.isEmpty(logoUrl)){
                    val ivLogo = view.findViewById<ImageView?>(StudyCenterResources.IdRes.iv_guide_logo)
                    Glide.with(task.activity).load(logoUrl).error(StudyCenterResources.DrawableRes2.guide_logo_error).load(logoUrl).into(ivLogo)
                }

                var appName:String? = AppInfoHolder.getAppName(task.activity)
                // The button label depends on whether the app name contains the literal 云私塾; a
                // null name takes the second label.
                if (appName != null && appName.contains("云私塾")){
                    actionButton.text = "进入云私塾"
                }else{
                    actionButton.text = "开始学习"
                }

                // Highlights 4 characters from index 12, which are 智能推送; the next two calls
                // highlight 知识点掌握程度 from index 4 and 数据同步 from index 5.
                title.text = buildHighlightText("支持自定义学习计划，AI智能推送学习任务",12,4)
                mountTips.text = buildHighlightText("算法计算知识点掌握程度，针对复习更高效", 4, 7)
                countTips.text = buildHighlightText(
                    "支持跨商品数据同步，历史学习记录一目了然", 5, 4)
                actionButton.setOnClickListener { v -> onStepOneNextClick(pedometer, v) }
            }
            1 -> {
                // Steps 1 to 4 share one image layout and differ only in the drawable and in which
                // click handler they use.
                view = LayoutInflater.from(task.activity).inflate(StudyCenterResources.LayoutRes2.cspro_guide_image_layout, null)
                val ivGuide = view.findViewById<ImageView>(StudyCenterResources.IdRes.iv_guide_image)
                ivGuide.setImageResource(StudyCenterResources.StudyCenterIcons.cspro_guide_step_1)

                // The same drawable is decoded once more as a bitmap so BitmapUtils2 can fit the
                // ImageView to it.
                BitmapUtils2.fitImageViewToBitmap(task.activity, ivGuide, BitmapFactory.decodeResource(task.activity.resources, StudyCenterResources.StudyCenterIcons.cspro_guide_step_1))
                ivGuide.setOnClickListener { v -> onStepTwoNextClick(pedometer, v) }
            }
            2 -> {
                view = LayoutInflater.from(task.activity).inflate(StudyCenterResources.LayoutRes2.cspro_guide_image_layout, null)
                val ivGuide = view.findViewById<ImageView>(StudyCenterResources.IdRes.iv_guide_image)
                ivGuide.setImageResource(StudyCenterResources.StudyCenterIcons.cspro_guide_step_2)

                BitmapUtils2.fitImageViewToBitmap(task.activity, ivGuide, BitmapFactory.decodeResource(task.activity.resources, StudyCenterResources.StudyCenterIcons.cspro_guide_step_2))
                ivGuide.setOnClickListener { v -> onStepThreeNextClick(pedometer, v) }
            }
            3 -> {
                view = LayoutInflater.from(task.activity).inflate(StudyCenterResources.LayoutRes2.cspro_guide_image_layout, null)
                val ivGuide = view.findViewById<ImageView>(StudyCenterResources.IdRes.iv_guide_image)
                ivGuide.setImageResource(StudyCenterResources.StudyCenterIcons.cspro_guide_step_3)

                BitmapUtils2.fitImageViewToBitmap(task.activity, ivGuide, BitmapFactory.decodeResource(task.activity.resources, StudyCenterResources.StudyCenterIcons.cspro_guide_step_3))
                ivGuide.setOnClickListener { v -> onStepFourNextClick(pedometer, v) }
            }
            4 -> {
                view = LayoutInflater.from(task.activity).inflate(StudyCenterResources.LayoutRes2.cspro_guide_image_layout, null)
                val ivGuide = view.findViewById<ImageView>(StudyCenterResources.IdRes.iv_guide_image)
                ivGuide.setImageResource(StudyCenterResources.StudyCenterIcons.cspro_guide_step_4)

                BitmapUtils2.fitImageViewToBitmap(task.activity, ivGuide, BitmapFactory.decodeResource(task.activity.resources, StudyCenterResources.StudyCenterIcons.cspro_guide_step_4))
                // The last step is the only one whose handler completes the controller instead of
                // moving to the next step.
                ivGuide.setOnClickListener { v -> onFinishClick(pedometer, task, v) }
            }
        }
        return view
    }

    /**
     * The four next-step handlers are identical and ignore the clicked view.
     */
    private fun onStepOneNextClick(pedometer: GuideStepController, v: View?) {
        pedometer.onNext()
    }

    private fun onStepTwoNextClick(pedometer: GuideStepController, v: View?) {
        pedometer.onNext()
    }

    private fun onStepThreeNextClick(pedometer: GuideStepController, v: View?) {
        pedometer.onNext()
    }

    private fun onStepFourNextClick(pedometer: GuideStepController, v: View?) {
        pedometer.onNext()
    }

    /**
     * Calls onComplete on the controller first and then trigNextTask, so the task finishes only
     * after the final image is tapped.
     */
    private fun onFinishClick(pedometer: GuideStepController, task: CsProSchoolNoticeGuideTask, v: View?) {
        pedometer.onComplete()
        task.dismissGuide()
    }

    private fun dismissGuide() {
        trigNextTask()
    }

    override fun getPriority():Int{
        return priority
    }

    override suspend fun awaitResult(): Boolean {
        // Uses the same per-user key as showGuide, so the result changes if the account user id
        // changes.
        return !PrefStore.getInstance().checkAndMarkOnce(guideCacheKey)
    }

    private val guideCacheKey: String?
        private get() = "cspro_school_open_notice2_" + AccountUtils.getUserId()

    /**
     * start plus length must not be greater than the text length, or setSpan throws.
     * SPAN_INCLUSIVE_EXCLUSIVE also colours text inserted at the span's start.
     */
    private fun buildHighlightText(text: String, start: Int, length: Int):SpannableString {
        val spannableString = SpannableString(text)
        val color = activity.resources.getColor(StudyCenterResources.ColorRes.guide_highlight_color)
        spannableString.setSpan(
            ForegroundColorSpan(color), start, start + length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun doWork(param: Any?, scope: CoroutineScope) {
        // Compares against Boolean true, so null or any non-Boolean param takes the dismiss
        // branch.
        if (param == true) {
            showGuide()
        } else {
            dismissGuide()
        }
    }
}
