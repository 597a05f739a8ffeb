/*
 * start packs the category, second category, goods and plan into extras. onCreate reads them back
 * to fill the title, the welcome summary and a single start row. Tapping the row passes every
 * extra on to CSProV7StudySettingActivity.start with the final flag set to true, then closes this
 * screen. The extra keys must stay the same in start and in onCreate.
 */
package com.zaltenex.newclass.cspro.v2.studyplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.studycenter.R
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/**
 * The welcome to planning a CSPro course's study, shown before the first plan is made: its start opens the first
 * study setting of the category (the plan's product).
 */
class CSProV7StudySettingWelcomeActivity : StudyCenterBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_study_list)
        // A missing category name leaves the title empty instead of showing null.
        findViewById<TextView>(R.id.study_list_title_view).text = intent.getStringExtra("extra_category_name") ?: ""
        findViewById<View>(R.id.study_list_back_view).setOnClickListener { finish() }
        findViewById<TextView>(R.id.study_list_summary_view).text =
            "欢迎加入" + (intent.getStringExtra("extra_goods_name") ?: "") + "，先制定一份适合你的学习计划吧。"
        val list = findViewById<LinearLayout>(R.id.study_list_container)
        // The list is passed only for layout params; attachToRoot is false, and the row is added
        // explicitly after its listener is set.
        val start = layoutInflater.inflate(R.layout.item_cspro_study_task, list, false)
        start.findViewById<TextView>(R.id.task_title_view).text = "制定学习计划"
        start.setOnClickListener {
            // Missing numeric extras arrive as 0, while missing names are passed on as null.
            CSProV7StudySettingActivity.start(
                this, intent.getIntExtra("extra_category_id", 0), intent.getStringExtra("extra_category_name"),
                intent.getIntExtra("extra_second_category_id", 0), intent.getStringExtra("extra_second_category_name"),
                intent.getIntExtra("extra_goods_id", 0), intent.getStringExtra("extra_goods_name"),
                intent.getLongExtra("extra_plan_id", 0), true
            )
            // Finishing removes the welcome screen, so pressing back from the setting screen does
            // not return here.
            finish()
        }
        list.addView(start)
    }

    companion object {
        /**
         * Every argument goes in as an extra under the key that onCreate and the start row read it
         * back by.
         */
        @JvmStatic
        fun start(
            context: Context, categoryId: Int, categoryName: String?, secondCategoryId: Int,
            secondCategoryName: String?, goodsId: Int, goodsName: String?, planId: Long
        ) {
            val intent = Intent(context, CSProV7StudySettingWelcomeActivity::class.java)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_category_name", categoryName)
            intent.putExtra("extra_second_category_id", secondCategoryId)
            intent.putExtra("extra_second_category_name", secondCategoryName)
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_goods_name", goodsName)
            intent.putExtra("extra_plan_id", planId)
            context.startActivity(intent)
        }
    }
}
