/*
 * Shows a summary with the goods name and the days to the exam, then one row per category passed
 * in the intent, each filled in by its own progress request. The params and the category list
 * arrive as Serializable extras written by start; a missing or wrong-typed extra falls back to
 * empty params or an empty list, which leaves only the summary. When the params carry a count of
 * zero, a second request fetches the count using the first category's product and category, then
 * rewrites the summary. All requests run on IO threads, answer on the main thread and are held in
 * mCompositeSubscription.
 */
package com.zaltenex.newclass.cspro.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import account.AccountManager
import com.lorlanex.android.studycenter.R
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.cspro.report.model.CSProGeneralReportParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The general study report of a CSPro course over its categories: the days to the exam, then for each category
 * the tasks finished, the knowledge points mastered and the pass rate, as the server counts them.
 */
class CSProGeneralReportActivity : StudyCenterBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_study_list)
        // A missing extra gives default params: goodsName null and examCountDown 0, so the count
        // request below is tried.
        val params = intent.getSerializableExtra("extra_params") as? CSProGeneralReportParams ?: CSProGeneralReportParams()
        @Suppress("UNCHECKED_CAST")
        val categories = intent.getSerializableExtra("extra_categories") as? ArrayList<CSProCategoryRes.CSProCategory> ?: arrayListOf()
        findViewById<TextView>(R.id.study_list_title_view).text = "学习报告"
        findViewById<View>(R.id.study_list_back_view).setOnClickListener { finish() }
        val summary = findViewById<TextView>(R.id.study_list_summary_view)
        // The lambda rebuilds the whole text each time, so a later count replaces the first one. A
        // null name becomes an empty first line; name "X" with 30 days gives "X" then "距离考试还有 30
        // 天" on the next line.
        val showCountDown = { days: Int -> summary.text = (params.goodsName ?: "") + "\n距离考试还有 " + days + " 天" }
        showCountDown(params.examCountDown)
        // Zero is read as no count, so a real count of zero also asks again. With no categories
        // there is no product to ask with, and the summary keeps 0.
        if (params.examCountDown == 0 && categories.isNotEmpty()) {
            // Opened by a link, the params carry no count: asked for as the course home asks for its subject's.
            mCompositeSubscription.add(
                DataManager.getInstance().eduServerApi.getAlCountDown(AccountManager.getInstance().passport,
                    params.secondCategoryId, categories[0].productId, categories[0].categoryId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ res ->
                        if (res.isSuccessful && res.data != null) {
                            // Only a successful answer with data replaces the summary; otherwise
                            // the first count stays.
                            showCountDown(res.data.countDown)
                        }
                    }, { YLog.error(this, "getAlCountDown failed", it) })
            )
        }
        val list = findViewById<LinearLayout>(R.id.study_list_container)
        for (category in categories) {
            // Inflated against the container for its layout params but not attached; it is added
            // right below, so rows keep category order whatever order the answers come in.
            val row = layoutInflater.inflate(R.layout.item_cspro_study_task, list, false)
            // The title uses the alias-or-name first, then the alias, then the plain name.
            row.findViewById<TextView>(R.id.task_title_view).text = category.categoryAliasOrName ?: category.categoryAlias ?: category.categoryName
            list.addView(row)
            // One request per category. Each answer writes only into the row its closure captured,
            // so answers can arrive in any order.
            mCompositeSubscription.add(
                DataManager.getInstance().getCSProService()
                    .getUserAllPlanProgress(AccountManager.getInstance().passport, category.categoryId.toLong(), category.productId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ res ->
                        val target = res.data
                        // For example, 3 of 10 tasks, 5 of 20 points and a pass rate of 60 show
                        // "任务 3/10  知识点 5/20  通过率 60%".
                        row.findViewById<TextView>(R.id.task_status_view).text = if (res.isSuccessful && target != null) {
                            "任务 ${target.finishTaskCount}/${target.totalTaskCount}  知识点 ${target.masteryKnowledgeCount}/${target.totalKnowledgeCount}  通过率 ${target.passRate}%"
                        } else {
                            // An unsuccessful answer shows the server's message, or the generic
                            // failure text when there is none.
                            res.message ?: "加载失败"
                        }
                    }, {
                        YLog.error(this, "getUserAllPlanProgress failed", it)
                        // A thrown error only marks this row; the other rows keep loading.
                        row.findViewById<TextView>(R.id.task_status_view).text = "加载失败"
                    })
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, params: CSProGeneralReportParams, categories: List<CSProCategoryRes.CSProCategory>?) {
            // Categories are copied into an ArrayList so they travel as a Serializable extra; null
            // becomes an empty list.
            val intent = Intent(context, CSProGeneralReportActivity::class.java)
            intent.putExtra("extra_params", params)
            intent.putExtra("extra_categories", ArrayList(categories ?: emptyList()))
            context.startActivity(intent)
        }
    }
}
