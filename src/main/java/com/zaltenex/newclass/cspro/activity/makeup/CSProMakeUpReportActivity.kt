/*
 * Loads the category's self tasks with getSelfTaskChapter and lists the ones still needing
 * make-up, meaning doneCount is greater than masteryCount. The summary shows the server message
 * when the request is refused, and otherwise either the none-left text or the count. Each listed
 * task gets a row from item_cspro_study_task with its name and the difference. start writes the
 * category and product ids as Int, which onCreate reads with getIntExtra before widening them to
 * Long.
 */
package com.zaltenex.newclass.cspro.activity.makeup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import account.AccountManager
import com.lorlanex.android.studycenter.R
import com.velrono.data.DataManager
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The make-up (remediation) report of a CSPro category: the tasks whose studied questions are not all mastered
 * yet, each with how many are left to make up.
 */
class CSProMakeUpReportActivity : StudyCenterBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_study_list)
        findViewById<TextView>(R.id.study_list_title_view).text = "补学报告"
        findViewById<View>(R.id.study_list_back_view).setOnClickListener { finish() }
        val categoryId = intent.getIntExtra("extra_category_id", 0).toLong()
        val productId = intent.getIntExtra("extra_product_id", 0).toLong()
        mCompositeSubscription.add(
            DataManager.getInstance().getCSProService()
                .getSelfTaskChapter(AccountManager.getInstance().passport, categoryId, productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val list = findViewById<LinearLayout>(R.id.study_list_container)
                    // A null list counts as empty; a task with doneCount 10 and masteryCount 7 is
                    // kept, and one with 7 and 7 is not.
                    val left = (res.data ?: emptyList()).filter { it.doneCount > it.masteryCount }
                    findViewById<TextView>(R.id.study_list_summary_view).text = when {
                        // The refusal check comes first in the summary, while the rows below are
                        // still built from any data the response carried.
                        !res.isSuccessful -> res.message ?: "加载失败"
                        left.isEmpty() -> "没有需要补学的任务"
                        else -> "${left.size} 个任务需要补学"
                    }
                    for (task in left) {
                        val row = layoutInflater.inflate(R.layout.item_cspro_study_task, list, false)
                        row.findViewById<TextView>(R.id.task_title_view).text = task.objName
                        // For 10 done and 7 mastered this shows "待补学 3 题".
                        row.findViewById<TextView>(R.id.task_status_view).text = "待补学 ${task.doneCount - task.masteryCount} 题"
                        list.addView(row)
                    }
                }, {
                    // A transport error is logged and only the summary changes; no rows are added.
                    YLog.error(this, "getSelfTaskChapter failed", it)
                    findViewById<TextView>(R.id.study_list_summary_view).text = "加载失败"
                })
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context, categoryId: Int, goodsId: Int, productId: Int) {
            val intent = Intent(context, CSProMakeUpReportActivity::class.java)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_product_id", productId)
            context.startActivity(intent)
        }
    }
}
