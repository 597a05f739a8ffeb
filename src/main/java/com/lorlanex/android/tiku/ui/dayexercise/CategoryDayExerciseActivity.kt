/*
 * Hosts the daily exercise screen on BaseCategoryTabActivity, building a DayExerciseFragment from
 * each question box in createFragment. initViews adds a right title-bar action that opens the
 * clock-in settings and reads the is_widget extra into fromWidget. That flag triggers a tracking
 * event when the screen opens and a calendar widget refresh in finish.
 */
package com.lorlanex.android.tiku.ui.dayexercise

import android.content.Context
import android.content.Intent
import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.TitleBar
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.widgets.CalendarAppWidget
import tracker.EquityCardTracker

class CategoryDayExerciseActivity : BaseCategoryTabActivity() {

    private var fromWidget: Boolean = false

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CategoryDayExerciseActivity::class.java)
            // NEW_TASK allows launching from a non-Activity context. start never sets is_widget,
            // so launches through it leave fromWidget false.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * 打卡设置
         */
        private fun openClockSettings(view: View, title: TitleBar) {
            DayExerciseClockSettingActivity.launch(view.context)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_category_dayexercise
    }

    override fun initViews() {
        super.initViews()

        setTitleText("每日一练")

        titleBar.setRightText("打卡设置")
        titleBar.setRightTextColor(resources.getColor(android.R.color.white))
        titleBar.setOnRightClickListener { view, title -> CategoryDayExerciseActivity.openClockSettings(view, title) }

        fromWidget = intent.getBooleanExtra("is_widget", false)
        if (fromWidget) {
            EquityCardTracker.track(this, "手机桌面组件","手机桌面")
        }
    }

    override fun isUIFullScreen(): Boolean {
        return true
    }

    override fun createFragment(box: QuestionBox?): AppScreenAutoBaseFragment {
        // A null box gives paper id 0L, category id 0 and an empty title, so a fragment is still
        // created.
        val categoryId = box?.safeCategoryId ?: 0
        val categoryName = box?.pageTitle ?: ""
        val paperId = box?.id ?: 0L
        return DayExerciseFragment.newInstance(paperId, categoryId, categoryName)
    }

    override fun finish() {
        // Only launches flagged with is_widget refresh the calendar widget on finish.
        if (fromWidget) {
            CalendarAppWidget.refreshCalendarWidget(this)
        }
        super.finish()
    }
}
