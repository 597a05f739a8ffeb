/*
 * Shows a category's study plan from today onward. The title and the target's finished/total task
 * count come from the Intent, then getStudyPlanListV7 is asked for the plan between today and
 * PLAN_DAYS days later. Each returned day adds a date label to the list container, followed by one
 * row per task built by CSProPlanningFragment.taskRow. The summary starts with the target count
 * and is replaced by a message when loading fails or no plan comes back. start writes the extras
 * that onCreate reads.
 */
package com.zaltenex.newclass.cspro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import account.AccountManager
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.tiku.utils.DateUtils
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProTargetRes
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.cspro.fragment.CSProPlanningFragment
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The whole study plan of a CSPro category, with its targets; opened from the home's plan page: the tasks of the
 * plan from today on, day by day, under the category's progress.
 */
class CSProStudyPlanActivity : StudyCenterBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_study_list)
        findViewById<TextView>(R.id.study_list_title_view).text = intent.getStringExtra("extra_category_name") ?: "学习计划"
        findViewById<View>(R.id.study_list_back_view).setOnClickListener { finish() }
        val target = intent.getSerializableExtra("extra_target") as? CSProTargetRes.TargetBean
        val summary = findViewById<TextView>(R.id.study_list_summary_view)
        if (target != null) {
            // With finishTaskCount 4 and totalTaskCount 10 this shows "已完成任务 4/10个"; without a
            // target the layout's own text stays.
            summary.text = "已完成任务 ${target.finishTaskCount}/${target.totalTaskCount}个"
        }
        // Read once, so both ends of the date range are measured from the same instant.
        val now = System.currentTimeMillis()
        // The category id was stored as Int by start, so it is read with getIntExtra and widened.
        // The end date is PLAN_DAYS × 86400000L ms after now; the Long literal keeps 60 ×
        // 86,400,000 = 5,184,000,000, which is beyond Int range, from overflowing.
        mCompositeSubscription.add(
            DataManager.getInstance().getCSProService().getStudyPlanListV7(
                AccountManager.getInstance().passport, intent.getIntExtra("extra_category_id", 0).toLong(),
                DateUtils.format(now, "yyyy-MM-dd"), DateUtils.format(now + PLAN_DAYS * 86400000L, "yyyy-MM-dd"),
                intent.getLongExtra("extra_product_id", 0)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val list = findViewById<LinearLayout>(R.id.study_list_container)
                    // A refused request shows the server's message, or the fallback text, and adds
                    // no rows.
                    if (!res.isSuccessful) {
                        summary.text = res.message ?: "加载失败"
                        return@subscribe
                    }
                    // A null list only changes the summary; the loop below then iterates an empty
                    // list.
                    if (res.data == null) {
                        summary.text = "还没有学习计划"
                    }
                    for (day in res.data ?: emptyList()) {
                        val date = TextView(this)
                        date.text = day.date
                        date.setPadding(0, 24, 0, 0)
                        list.addView(date)
                        // A day with a null task list still gets its date label.
                        for (task in day.studyPlanList ?: emptyList()) {
                            list.addView(CSProPlanningFragment.taskRow(layoutInflater, list, task))
                        }
                    }
                }, { YLog.error(this, "getStudyPlanListV7 failed", it); summary.text = "加载失败" })
        )
    }

    companion object {
        /** How far ahead the whole plan is shown. */
        private const val PLAN_DAYS = 60

        @JvmStatic
        fun start(
            context: Context?, categoryId: Int, categoryName: String?, secondCategoryId: Int,
            secondCategoryName: String?, goodsId: Int, goodsName: String?, productId: Long, orderId: Long,
            targetBean: CSProTargetRes.TargetBean?
        ) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, CSProStudyPlanActivity::class.java)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_category_name", categoryName)
            intent.putExtra("extra_second_category_id", secondCategoryId)
            intent.putExtra("extra_second_category_name", secondCategoryName)
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_goods_name", goodsName)
            intent.putExtra("extra_product_id", productId)
            intent.putExtra("extra_order_id", orderId)
            intent.putExtra("extra_target", targetBean)
            context.startActivity(intent)
        }
    }
}
