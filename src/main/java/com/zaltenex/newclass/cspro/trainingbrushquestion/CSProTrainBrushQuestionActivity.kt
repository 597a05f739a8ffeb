/*
 * First checks that the user's training for the goods is active, then loads the user's categories
 * into tabs and selects the first. Selecting a category fetches its chapters and then each
 * chapter's questions one after another, and shows them only once all have arrived and that
 * category is still selected. A chapter row opens the questions not yet mastered, or all of them
 * when none are left; a question row opens that one question. Answers go to the CSPro answering
 * page with source type 2009. Coming back to this screen reloads the selected category, so the
 * states follow what was handed in.
 */
package com.zaltenex.newclass.cspro.trainingbrushquestion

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
import com.velrono.data.server.cspro.response.CSProQuestionListRes
import com.velrono.data.server.cspro.response.CSProStudyPlanRes
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivityV2
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Guided training practice (集训带学) of a CSPro course: once the user is in the course's training camp, a tab for each
 * subject lists its chapters and their questions with the user's state in each (mastered, studied, not done); a chapter
 * opens its questions not yet mastered, a question opens itself, on the CSPro answering page as training (source 2009).
 */
class CSProTrainBrushQuestionActivity : StudyCenterBaseActivity() {

    /**
     * Read from the intent; supplies the goods for every request and the goods and second category
     * for the answering page.
     */
    private lateinit var params: CSProParams
    /**
     * Filled by loadCategories. Tab i stands for categories[i].
     */
    private var categories: List<CSProCategoryRes.CSProCategory> = emptyList()
    /**
     * The category on show, compared by identity so late answers for another tab are dropped.
     */
    private var selected: CSProCategoryRes.CSProCategory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_study_list)
        // A missing extra gives default params, so requests go out with their default goods id.
        params = intent.getParcelableExtra("extra_params") ?: CSProParams()
        findViewById<TextView>(R.id.study_list_title_view).text = "集训带学"
        findViewById<View>(R.id.study_list_back_view).setOnClickListener { finish() }
        // Only data exactly true counts as active. A successful answer with anything else shows
        // the not-opened text; an unsuccessful one shows the server message.
        mCompositeSubscription.add(
            DataManager.getInstance().getStudyCenterApi().isTrainUserActivate(AccountManager.getInstance().passport, params.goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful && res.data == true) {
                        loadCategories()
                    } else {
                        showSummary(if (res.isSuccessful) "本课程未开通集训带学" else res.message ?: "加载失败")
                    }
                }, {
                    YLog.error(this, "isTrainUserActivate failed", it)
                    showSummary("加载失败")
                })
        )
    }

    /**
     * onRestart runs when the stopped activity comes back, as after the answering page. Before the
     * categories load, selected is null and nothing reloads.
     */
    override fun onRestart() {
        super.onRestart()
        // Back from answering: the questions' states follow what was handed in.
        selected?.let { select(it) }
    }

    private fun showSummary(text: String) {
        findViewById<TextView>(R.id.study_list_summary_view).text = text
    }

    /**
     * The tabs are built here once; later selections only recolour them.
     */
    private fun loadCategories() {
        mCompositeSubscription.add(
            DataManager.getInstance().getCSProService().getUserCategories(AccountManager.getInstance().passport, params.goodsId, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    categories = res.data ?: emptyList()
                    // A successful but empty list shows the server message if it has one, else the
                    // no-data text.
                    if (!res.isSuccessful || categories.isEmpty()) {
                        showSummary(res.message ?: "暂无数据")
                        return@subscribe
                    }
                    val tabs = findViewById<LinearLayout>(R.id.study_list_tabs)
                    for (category in categories) {
                        val tab = TextView(this)
                        tab.text = category.categoryAliasOrName ?: category.categoryName
                        tab.gravity = Gravity.CENTER
                        tab.setPadding(24, 16, 24, 16)
                        // Each tab captures its own category object, which select later compares
                        // by identity.
                        tab.setOnClickListener { select(category) }
                        tabs.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                    // Safe to index because the empty case returned above.
                    select(categories[0])
                }, {
                    YLog.error(this, "getUserCategories failed", it)
                    showSummary("加载失败")
                })
        )
    }

    /** The subject's chapters, then each chapter's questions; shown together once all have come. */
    private fun select(category: CSProCategoryRes.CSProCategory) {
        // Set before the request, so an answer that lands after another tab is chosen fails the
        // identity check and is dropped.
        selected = category
        val tabs = findViewById<LinearLayout>(R.id.study_list_tabs)
        // Tab i is matched with categories[i] by identity, not by id.
        for (i in categories.indices) {
            (tabs.getChildAt(i) as TextView).setTextColor(if (categories[i] === category) 0xFF4F46E5.toInt() else 0xFF666666.toInt())
        }
        val passport = AccountManager.getInstance().passport
        val api = DataManager.getInstance().getCSProService()
        // A chapters answer with isSuccessful false is turned into an error carrying the server
        // message, so it ends at the error handler like a network failure.
        mCompositeSubscription.add(
            api.getSelfTaskChapter(passport, category.categoryId.toLong(), category.productId)
                .flatMap { res ->
                    if (!res.isSuccessful) throw IllegalStateException(res.message)
                    // concatMap keeps the chapters in server order and runs one question request
                    // at a time. toList gathers every pair into one list, so nothing shows until
                    // every chapter has answered, and any failed chapter fails the whole load.
                    // Null chapter data gives an empty list and no question requests.
                    Observable.fromIterable(res.data ?: emptyList())
                        .concatMap { chapter ->
                            api.getQuestionsList(passport, category.categoryId.toLong(), chapter.objId, 1, 0).map { questions ->
                                if (!questions.isSuccessful) throw IllegalStateException(questions.message)
                                // Null question data counts as a chapter with no questions.
                                Pair(chapter, questions.data ?: emptyList())
                            }
                        }
                        .toList().toObservable()
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ chapters -> if (selected === category) showChapters(category, chapters) }, {
                    YLog.error(this, "training questions failed", it)
                    // Errors show even if another tab was chosen since, because this handler skips
                    // the selected check.
                    showSummary(it.message ?: "加载失败")
                })
        )
    }

    /**
     * Redraws the whole container for one category. The summary and rows are built from the same
     * chapters list, so their counts agree.
     */
    private fun showChapters(
        category: CSProCategoryRes.CSProCategory,
        chapters: List<Pair<CSProStudyPlanRes.StudyPlan, List<CSProQuestionListRes.GetData>>>
    ) {
        val list = findViewById<LinearLayout>(R.id.study_list_container)
        list.removeAllViews()
        val total = chapters.sumOf { it.second.size }
        // State 1 is mastered. For example, chapters with 3 and 2 questions, two of them mastered,
        // show "已掌握 2/5 题".
        val mastered = chapters.sumOf { pair -> pair.second.count { it.state == 1 } }
        showSummary(if (total == 0) "暂无集训题目" else "已掌握 $mastered/$total 题")
        for ((chapter, questions) in chapters) {
            // Questions not yet mastered, which the chapter row opens and counts.
            val left = questions.filter { it.state != 1 }
            val header = layoutInflater.inflate(R.layout.item_cspro_study_task, list, false)
            header.findViewById<TextView>(R.id.task_title_view).text = chapter.objName
            header.findViewById<TextView>(R.id.task_status_view).text =
                if (left.isEmpty()) "已刷完" else "开始刷题（${left.size}题）"
            header.setOnClickListener {
                // When every question is mastered, the chapter reopens all of them. A chapter with
                // no questions passes an empty list, which openAnswer ignores.
                openAnswer(category, chapter, ArrayList((if (left.isEmpty()) questions else left).map { it.questionId }))
            }
            list.addView(header)
            for ((index, question) in questions.withIndex()) {
                val row = layoutInflater.inflate(R.layout.item_cspro_study_task, list, false)
                // A left padding of 24 indents question rows under their chapter; the vertical
                // padding is kept.
                row.setPadding(24, row.paddingTop, 0, row.paddingBottom)
                // Numbering restarts at 1 in each chapter.
                row.findViewById<TextView>(R.id.task_title_view).text = "${index + 1}. ${question.content}"
                // 1 is mastered, 2 is not mastered, and any other state, including 0, shows as not
                // done.
                row.findViewById<TextView>(R.id.task_status_view).text = when (question.state) {
                    1 -> "已掌握"
                    2 -> "未掌握"
                    else -> "未做"
                }
                row.setOnClickListener { openAnswer(category, chapter, arrayListOf(question.questionId)) }
                list.addView(row)
            }
        }
    }

    /**
     * Builds the answering page's params: category and product come from the tab, while the second
     * category and goods come from the intent params.
     */
    private fun openAnswer(category: CSProCategoryRes.CSProCategory, chapter: CSProStudyPlanRes.StudyPlan, questionIds: ArrayList<Long>) {
        // An empty id list opens nothing.
        if (questionIds.isEmpty()) return
        val p = CSProBaseQuestionParams()
        p.setQuestionIds(questionIds)
        // 2009 is the source type the answering page receives for this training.
        p.setSourceType(2009)
        p.setCategoryId(category.categoryId)
        p.setCategoryName(category.categoryName)
        p.setProductId(category.productId)
        p.setSecondCategoryId(params.secondCategoryId)
        p.setGoodsId(params.goodsId)
        p.setGoodsName(params.goodsName)
        // The chapter id goes along with the question ids, so the answering page knows which
        // chapter they belong to.
        p.setChapterId(chapter.objId)
        CSProHomeworkAnswerActivityV2.launch(this, p)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, params: CSProParams) {
            val intent = Intent(context, CSProTrainBrushQuestionActivity::class.java)
            // Only the params travel; the categories are fetched after the activation check.
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }
}
