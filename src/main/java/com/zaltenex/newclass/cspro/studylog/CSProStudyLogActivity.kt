/*
 * Builds one equal-width tab per category from the intent, then loads the first page of the study
 * log for the category named in the params, and again for each tapped tab. select recolours the
 * tabs, disposes the previous load and starts a new one, so an answer for an earlier tab can't
 * overwrite the newer one. Each successful answer clears the container and refills it with rows
 * built by CSProPlanningFragment.taskRow, under a summary of the total. Requests run on IO
 * threads, answer on the main thread and are added to mCompositeSubscription.
 */
package com.zaltenex.newclass.cspro.studylog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import account.AccountManager
import com.lorlanex.android.studycenter.R
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.fragment.CSProPlanningFragment
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The study log of a CSPro course, by category: the tasks the user has studied in the chosen category, each with
 * how far the user is; a tab for each category of the course switches the log.
 */
class CSProStudyLogActivity : StudyCenterBaseActivity() {

    /**
     * Assigned at the start of onCreate, before the first select reads its ids.
     */
    private lateinit var params: CSProParams
    /**
     * Kept so select can pair tab i with categories[i].
     */
    private var categories: List<CSProCategoryRes.CSProCategory> = emptyList()
    /**
     * The log request in flight, disposed when another tab is chosen.
     */
    private var loadDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_study_list)
        // A missing extra gives default params, whose category and product ids drive the first
        // load.
        params = intent.getParcelableExtra("extra_params") ?: CSProParams()
        @Suppress("UNCHECKED_CAST")
        categories = intent.getSerializableExtra("extra_categories") as? ArrayList<CSProCategoryRes.CSProCategory> ?: emptyList()
        findViewById<TextView>(R.id.study_list_title_view).text = "学习记录"
        findViewById<View>(R.id.study_list_back_view).setOnClickListener { finish() }
        val tabs = findViewById<LinearLayout>(R.id.study_list_tabs)
        for (category in categories) {
            val tab = TextView(this)
            tab.text = category.categoryAliasOrName ?: category.categoryName
            tab.gravity = Gravity.CENTER
            tab.setPadding(24, 16, 24, 16)
            // Each tab captures its own category's ids.
            tab.setOnClickListener { select(category.categoryId, category.productId) }
            // Width 0 with weight 1 splits the row evenly; four categories get a quarter each.
            tabs.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // If the params' category matches no tab, no tab is highlighted, but its log still loads.
        select(params.categoryId, params.productId)
    }

    /**
     * Requests page 1 with PAGE_SIZE only. The summary shows the server's total while the rows
     * show at most one page: a total of 80 reads "已学习 80 个任务" above 50 rows.
     */
    private fun select(categoryId: Int, productId: Long) {
        val tabs = findViewById<LinearLayout>(R.id.study_list_tabs)
        for (i in categories.indices) {
            // getChildAt(i) expects the tab row to hold exactly the tabs added in onCreate, in
            // category order.
            tabs.getChildAt(i).isSelected = categories[i].categoryId == categoryId
            (tabs.getChildAt(i) as TextView).setTextColor(if (categories[i].categoryId == categoryId) 0xFF4F46E5.toInt() else 0xFF666666.toInt())
        }
        // Disposing here drops the earlier tab's answer before it can refill the list.
        loadDisposable?.dispose()
        mCompositeSubscription.add(
            DataManager.getInstance().getCSProService()
                .getStudyLogPaged(AccountManager.getInstance().passport, categoryId.toLong(), 1, PAGE_SIZE, productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val summary = findViewById<TextView>(R.id.study_list_summary_view)
                    val list = findViewById<LinearLayout>(R.id.study_list_container)
                    // The list is cleared before the success check, so a failed answer leaves it
                    // empty with only the message.
                    list.removeAllViews()
                    if (!res.isSuccessful || res.data == null) {
                        summary.text = res.message ?: "加载失败"
                        return@subscribe
                    }
                    // A total of 0 gets its own empty-state text instead of a count.
                    summary.text = if (res.data.total == 0) "还没有学习记录" else "已学习 ${res.data.total} 个任务"
                    // A null list adds no rows.
                    for (task in res.data.list ?: emptyList()) {
                        list.addView(CSProPlanningFragment.taskRow(layoutInflater, list, task))
                    }
                }, {
                    YLog.error(this, "getStudyLogPaged failed", it)
                    // A thrown error changes only the summary; the previous tab's rows stay.
                    findViewById<TextView>(R.id.study_list_summary_view).text = "加载失败"
                }).also { loadDisposable = it }
        )
    }

    companion object {
        /**
         * Rows per request. Only the first page is ever asked for.
         */
        private const val PAGE_SIZE = 50

        @JvmStatic
        fun start(context: Context, params: CSProParams, categories: ArrayList<CSProCategoryRes.CSProCategory>) {
            // Params go in as a Parcelable and categories as a Serializable list, matching how
            // onCreate reads them back.
            val intent = Intent(context, CSProStudyLogActivity::class.java)
            intent.putExtra("extra_params", params)
            intent.putExtra("extra_categories", categories)
            context.startActivity(intent)
        }
    }
}
