/*
 * Builds a scrolling page in code, with a column of subject rows above a column of questions.
 * Subject rows come from the categories extra. When that extra is missing or empty, a goods id
 * yields 全部科目 plus the subjects saved by CSProSpHelper; with no goods id there is one row, named
 * by the caller. Tapping a row sets categoryId and rebuilds the rows. With a goods id, each
 * rebuild requests that subject's questions, and a reply is shown only if its subject is still the
 * chosen one.
 */
package com.zaltenex.newclass.faq

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import api.CSProService
import com.didi.drouter.annotation.Router
import com.lorlanex.android.account.util.AccountUtils
import com.velrono.data.DataManager
import com.velrono.data.server.faq.FaqCourseApi
import com.velrono.data.server.faq.entity.FAQQuestion
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean
import com.zaltenex.newclass.utils.CSProSpHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The FAQ (试题答疑) list of a course period: one tab row per subject, the chosen one marked;
 * a tap on another subject chooses it. Opened by the route "/faqList" for a course (extra_goods_id), the rows
 * are 全部科目 and the course's saved FAQ subjects, and the chosen subject's questions of the course show below.
 */
@Router(path = "/faqList")
class FaqListActivity : AppBaseActivity() {

    companion object {
        private const val EXTRA_PERIOD_ID = "period_id"
        private const val EXTRA_CATEGORIES = "categories"
        private const val EXTRA_CATEGORY_ID = "category_id"
        private const val EXTRA_CATEGORY_NAME = "category_name"
        private const val EXTRA_FROM = "from"

        /**
         * Of these extras, onCreate reads the category id, the categories and the name. The goods
         * id is read from extra_goods_id, which start does not set, so a page opened through start
         * makes no question request.
         */
        fun start(
            context: Context,
            periodId: Long,
            categories: ArrayList<FaqCategoryBean>,
            categoryId: Int,
            categoryName: String,
            from: Int
        ) {
            val intent = Intent(context, FaqListActivity::class.java)
            intent.putExtra(EXTRA_PERIOD_ID, periodId)
            intent.putParcelableArrayListExtra(EXTRA_CATEGORIES, categories)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_CATEGORY_NAME, categoryName)
            intent.putExtra(EXTRA_FROM, from)
            context.startActivity(intent)
        }
    }

    /**
     * The chosen subject. 0 is also the id of the 全部科目 row.
     */
    private var categoryId = 0
    /**
     * 0 means no course, and then no questions are requested.
     */
    private var goodsId = 0
    private var listLayout: LinearLayout? = null
    private var questionLayout: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "试题答疑"
        // The extra set by start wins. The route's extra_category_id comes next, and 0 is the last
        // fallback.
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, intent.getIntExtra("extra_category_id", 0))
        goodsId = intent.getIntExtra("extra_goods_id", 0)
        val scrollView = ScrollView(this)
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        content.addView(list)
        val questions = LinearLayout(this)
        questions.orientation = LinearLayout.VERTICAL
        content.addView(questions)
        scrollView.addView(content)
        listLayout = list
        questionLayout = questions
        setContentView(scrollView)
        showCategories()
    }

    private fun showCategories() {
        val list = listLayout ?: return
        // Rows are rebuilt from scratch on each call, so colours and click handlers follow the
        // current categoryId.
        list.removeAllViews()
        val categories: List<FaqCategoryBean> =
            intent.getParcelableArrayListExtra<FaqCategoryBean>(EXTRA_CATEGORIES) ?: emptyList()
        // Without the subjects, the one the caller named is the only row.
        val rows = categories.ifEmpty {
            // With goods 100, no categories extra, and saved subjects A (id 7) and B (id 9), the
            // rows are 全部科目 (0), A and B.
            if (goodsId != 0) {
                listOf(FaqCategoryBean("全部科目", 0)) +
                    CSProSpHelper.getFaqCategories(this).map { FaqCategoryBean(it.name, it.id) }
            } else {
                listOf(FaqCategoryBean(intent.getStringExtra(EXTRA_CATEGORY_NAME), categoryId))
            }
        }
        rows.forEach { category ->
            val textView = TextView(this)
            textView.text = category.categoryName ?: ""
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            // Matched by id, so when no row carries the current categoryId, no row is marked.
            val chosen = category.categoryId == categoryId
            textView.setTextColor(Color.parseColor(if (chosen) "#2A7BF6" else "#333333"))
            // Padding values are pixels, not dp.
            textView.setPadding(48, 30, 48, 30)
            textView.setOnClickListener {
                categoryId = category.categoryId
                showCategories()
            }
            list.addView(textView)
        }
        // Every rebuild, the first one and each tap, requests the chosen subject's questions
        // again.
        if (goodsId != 0) {
            loadQuestions(categoryId)
        }
    }

    /** The questions asked about the course in the subject [id] (0: all subjects), with their answers. */
    private fun loadQuestions(id: Int) {
        // The request carries the passport, the goods id, extra_product_id (0 if absent) and the
        // subject id. The captured id lets a late reply to an earlier tap be dropped instead of
        // overwriting the list for the newer subject.
        compositeSubscription.add(DataManager.getInstance().createService(CSProService.baseUrl, FaqCourseApi::class.java)
            .getCategoryQuestions(AccountUtils.getPassport(), goodsId, intent.getLongExtra("extra_product_id", 0), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> if (id == categoryId) showQuestions(if (res.isSuccessful) res.data else null) },
                { if (id == categoryId) showQuestions(null) }))
    }

    private fun showQuestions(questions: List<FAQQuestion>?) {
        val list = questionLayout ?: return
        list.removeAllViews()
        // A failed response or an error arrives as null and shows the same 暂无答疑 line as an empty
        // list.
        if (questions.isNullOrEmpty()) {
            addText(list, "暂无答疑")
            return
        }
        questions.forEach { question ->
            addText(list, question.title ?: question.content?.text ?: "")
            val answer = question.question_answer?.content?.text
            // A missing or empty answer shows 待老师解答. Otherwise the answer follows the 答： prefix.
            addText(list, if (answer.isNullOrEmpty()) "待老师解答" else "答：$answer")
        }
    }

    private fun addText(list: LinearLayout, text: String) {
        val textView = TextView(this)
        textView.text = text
        textView.setPadding(36, 12, 36, 12)
        list.addView(textView)
    }
}
