/*
 * Shows an entrance-assessment result page: ids read from the launch intent go to the presenter,
 * and onGetPaperReportSuccess fills in accuracy, counts, time and a donut chart. That callback
 * also requests study advice and numbers each question by its place in the full id list. It marks
 * right and wrong questions and builds a knowledge list that shows two entries, with the rest
 * behind an expand/collapse row. The bottom buttons and answer-card taps read the stored
 * paperReport, so they do nothing until a report has loaded. initData runs a free equity-card
 * promotion whose EquityCardManager callbacks share freeCardReady and freeCardSaleBean with the
 * promotion button's click handler.
 */
package com.lorlanex.android.tiku.ui.assessment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.answercard.AnswerCardAdapter
import callback.Action
import com.android.tiku.fireman.R
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil
import com.lorlanex.android.platform.viewholder.ExpandCollapseHolder
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.platform.widgets.TitleBar
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaperReport
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker
import com.lorlanex.android.tiku.ui.report.response.entity.KnowledgeReportsBean
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import com.lorlanex.android.tiku.widgets.CustomScrollView
import com.lorlanex.android.tiku.widgets.EntranceAssessmentShareLayout
import com.lorlanex.android.tiku.widgets.ShareImageContentView
import com.lorlanex.android.tiku.widgets.ShareLayout
import app.ui.binding.AssessmentReportBinding
import expand.ExpandCollapseConfig
import reportitem.KnowledgeReportItem
import account.AccountNavigation
import assessment.presenter.EntranceAssessmentPaperReportPresenter
import presenter.EntranceAssessmentReportContract

/**
 * Report screen built on BaseReportActivity: the base class calls the overridden hooks here for
 * content, sharing, theme and loading, and the presenter calls back through the contract's View
 * methods.
 */
open class EntranceAssessmentReportActivity : BaseReportActivity<EntranceAssessmentReportContract.Presenter<EntranceAssessmentReportContract.View>>(),
    EntranceAssessmentReportContract.View {
    companion object {
        private const val EXTRA_USER_ANSWER_ID = "extra_user_answer_id"
        private const val EXTRA_PAPER_ID = "extra_paper_id"

        // 是否跳转到首页参数
        private const val EXTRA_IS_JUMP_TO_HOME = "extra_is_jump_to_home"

        /**
         * isJumpToHome defaults to false, so callers that leave it out get a plain finish on exit.
         * The category id goes under a literal key, while the other extras use the constants
         * above.
         */
        @JvmStatic
        fun start(
            context: Context, paperId: Long, userAnswerId: Long,
            categoryId: Int, isJumpToHome: Boolean = false
        ) {
            val intent = Intent(context, EntranceAssessmentReportActivity::class.java)
            intent.putExtra(EXTRA_USER_ANSWER_ID, userAnswerId)
            intent.putExtra(EXTRA_PAPER_ID, paperId)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra(EXTRA_IS_JUMP_TO_HOME, isJumpToHome)
            context.startActivity(intent)
        }
    }

    /**
     * Both ids default to 0 when the extra is missing, and loadData then sends 0 to the presenter
     * unchanged.
     */
    private var paperId: Long = 0
    private var userAnswerId: Long = 0
    /**
     * Assigned only in getContentView. getScrollView, initData, applyLightTheme and onDestroy all
     * read it, so any of them running before inflation would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AssessmentReportBinding
    // 知识点列表默认展示的条数
    private val initialVisibleCount = 2
    private var freeCardSaleBean: ISaleBean? = null
    /**
     * Set to true only inside the second fetchFreeGoods callback. The promotion button uses it to
     * choose between claiming the card and opening the home tab.
     */
    var freeCardReady = false
    /**
     * Null until the first successful report. Every solution-screen launch checks it first, so
     * taps made earlier are ignored.
     */
    var paperReport: EntranceAssessmentPaperReport? = null

    // 关闭页面时是否先回到首页
    var jumpToHome = false
    override fun getScrollView(): CustomScrollView {
        return binding.scrollView
    }

    /**
     * Inflates the layout and wires the two analysis buttons. Each opens the solution screen with
     * the report's ids and question lists plus a fixed pair of arguments: 2 and 0 for wrong
     * questions, 3 and -1 for all questions. Each launch needs its own list to be non-empty.
     */
    override fun getContentView(): View {
        binding = AssessmentReportBinding.inflate(layoutInflater)
        binding.layoutBottom.tvWrongAnalysis.setOnClickListener {
            paperReport?.let { report ->
                if (!report.wrongQuestionIdList.isNullOrEmpty()) {
                    EntranceAssessmentSolutionActivity.start(
                        this@EntranceAssessmentReportActivity,
                        report.categoryId,
                        report.paperId.toString(),
                        report.userAnswerId,
                        report.wrongQuestionIdList,
                        report.allQuestionIdList,
                        2,
                        0
                    )
                }
            }
        }

        binding.layoutBottom.tvAllAnalysis.setOnClickListener {
            paperReport?.let { report ->
                if (!report.allQuestionIdList.isNullOrEmpty()) {
                    EntranceAssessmentSolutionActivity.start(
                        this@EntranceAssessmentReportActivity,
                        report.categoryId,
                        report.paperId.toString(),
                        report.userAnswerId,
                        report.wrongQuestionIdList,
                        report.allQuestionIdList,
                        3,
                        -1
                    )
                }
            }
        }
        return binding.root
    }

    override fun onShareButtonClick() {
        showShareDialog()
    }

    /**
     * The centered title text is visible only in the light style. The base class then applies the
     * rest of the style.
     */
    override fun updateTitleStyle(useLightStyle: Boolean) {
        if(useLightStyle){
            mTitleBar.middleTextView.visibility = View.VISIBLE
        }else{
            mTitleBar.middleTextView.visibility = View.GONE
        }
        super.updateTitleStyle(useLightStyle)
    }

    /**
     * On advice failure the whole suggestion block stays hidden; the error itself is not shown.
     */
    override fun onAdviceError(throwable: Throwable) {
        binding.studySuggestLayout.visibility = View.GONE
    }

    override fun onAdviceSucceed(paperAdviceInfo: PaperAdviceInfo) {
        binding.studySuggestLayout.visibility = View.VISIBLE
        binding.studySuggestLayout.setBelongPageAndSeat("入学报告页","入学报告页推荐位")
        binding.studySuggestLayout.setSuggestData(paperAdviceInfo)
    }

    /**
     * The superclass reads its extras first. A missing user-answer or paper id becomes 0, and a
     * missing jump flag becomes false.
     */
    override fun readIntentExtras(intent: Intent) {
        super.readIntentExtras(intent)
        userAnswerId = intent.getLongExtra(EXTRA_USER_ANSWER_ID, 0)
        paperId = intent.getLongExtra(EXTRA_PAPER_ID, 0)
        jumpToHome = intent.getBooleanExtra(EXTRA_IS_JUMP_TO_HOME, false)
    }

    /**
     * Decodes the card background resource anew on each call, so each share gets a fresh Bitmap.
     */
    override fun getShareBitmap(): Bitmap {
        return BitmapFactory.decodeResource(
            resources,
            R.drawable.share_entrace_assessment_miniogram_card_bg
        )
    }

    override fun createShareImageView(showRemark: Boolean): ShareImageContentView {
        return ShareImageContentView(this@EntranceAssessmentReportActivity)
    }

    /**
     * Clears the disk-cache entry under the solution cache key each time the page initializes,
     * then sets the title and wires the promotion.
     */
    override fun initData() {
        super.initData()
        val cache = SimpleDiskLruCache(this)
        cache.remove("entrance_assessment_solution_cache")
        pageTitle = "入学评测结果"
        // The title bar's back arrow goes through exitPage, so it matches the system back button.
        mTitleBar.setOnLeftClickListener { _: View?, _: TitleBar? -> exitPage() }

        val equityCardManager = EquityCardManager.getInstance()
        val userEquityCardInfo = equityCardManager.userEquityCard
        val equityCardInfo = equityCardManager.equityCardInfo

        // The promotion appears only when both card records exist, free goods are offered and the
        // user has not opened the card; any other case hides the block.
        if (userEquityCardInfo != null && equityCardInfo != null
            && equityCardInfo.hasFreeGoods() && !userEquityCardInfo.isOpenedEquityCard()
        ) {
            binding.layoutPlus.visibility = View.VISIBLE
            binding.plusDesc.visibility = View.VISIBLE
            // fetchFreeGoods takes two callbacks. The first switches the block to the "立即开通" form,
            // hides the description and fixes the height at 198dp. The second marks the free card
            // ready, shows its text and then asks for a sale code.
            equityCardManager.fetchFreeGoods(
                this,
                {
                    binding.plusName.text = "立即开通"
                    binding.plusDesc.visibility = View.GONE
                    binding.layoutPlus.layoutParams.height = DensityUtils.dp2px(this, 198f)
                },
                {
                    freeCardReady = true
                    // If freeGoods or its day count is null, the text is built with an empty day
                    // count.
                    val effectiveDays = equityCardInfo.freeGoods?.effectiveDays ?: ""
                    binding.plusName.text = "¥0.00 领取 $effectiveDays 天特权体验卡"
                    binding.plusDesc.text = "无任何费用"
                    // The failure callback for the sale code is empty, so the free-card texts set
                    // just above stay in place.
                    equityCardManager.fetchSaleCode(this, { bean: ISaleBean? ->
                        freeCardSaleBean = bean
                        // freeCardSaleBean is stored even when null, and the click handler tests it. The
                        // texts change only once the free card is ready.
                        if (bean != null && freeCardReady) {
                            val wechatSaleAddConfig = bean.microMarketingAddConfig
                            if (wechatSaleAddConfig != null && !TextUtils.isEmpty(
                                    wechatSaleAddConfig.title
                                )
                            ) {
                                binding.plusDesc.text = wechatSaleAddConfig.title
                            } else {
                                binding.plusDesc.text = "送你一张题库权益卡，请联系助教领取"
                            }
                            binding.plusName.text = "立即领取"
                        }
                    }, {})
                })

            // Three outcomes on tap. If the card is ready and a sale bean arrived,
            // openEntranceTest runs. If the card is ready without a bean, the free goods are
            // claimed directly. If the card is not ready, home tab 3 opens.
            binding.layoutPlusSubmit.setOnClickListener(View.OnClickListener {
                if (freeCardReady) {
                    if (freeCardSaleBean != null) {
                        equityCardManager.openEntranceTest(this@EntranceAssessmentReportActivity)
                    } else {
                        equityCardManager.receiveFreeGoods(
                            this,
                            {
                                ToastUtils.showShort(this, "领取成功")
                                // Disabling the button after success stops a second claim from the
                                // same screen; a failure leaves it enabled so the user can retry.
                                binding.layoutPlusSubmit.isEnabled = false
                                binding.plusName.text = "已领取"
                            },
                            { errMsg: String ->
                                ToastUtils.showShort(this, "领取失败$errMsg")
                            }
                        )
                    }
                } else {
                    HomeActivity.launchWithTab(this@EntranceAssessmentReportActivity, 3)
                }
            })
        } else {
            binding.layoutPlus.visibility = View.GONE
        }
    }

    override fun createShareLayout(): ShareLayout {
        return EntranceAssessmentShareLayout(this)
    }

    override fun getMiniProgramPathTips(): String {
        return getString(R.string.share_mini_program_path_tips)
    }

    /**
     * Both branches finish this activity; with jumpToHome the home screen is opened first, so the
     * user lands there instead of the previous screen.
     */
    private fun exitPage() {
        if (jumpToHome) {
            AccountNavigation.navigationHome(this, false)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Back presses go through the same exit rule as the title bar's back arrow.
     */
    override fun onBackPressed() {
        exitPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The transparentTheme flag makes the top-bar color and dark status bar apply only once. The
     * economist-variant background images are set again on every call.
     */
    override fun applyLightTheme() {
        if (!transparentTheme) {
            transparentTheme = true
            mTopBar.setBackgroundColor(Color.parseColor("#20253E"))
            StatusBarUtil.setDarkMode(this, true)
        }
        if(AppVariantChecker.isEconomistApp(this))
        {
            binding.imageBg1.setImageResource(R.mipmap.entrance_assessment_one_bg_economist)
            binding.imageBg2.setImageResource(R.mipmap.entrance_assessment_two_bg_economist)
        }
    }

    /**
     * Stops the suggestion layout's refresh when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.studySuggestLayout.stopRefresh()
    }

    override fun getShareSource(): String = "入学报告页"

    /**
     * The presenter gets both API clients and is attached to this view at creation, before
     * loadData can call it.
     */
    override fun createMainPresenter(): EntranceAssessmentReportContract.Presenter<EntranceAssessmentReportContract.View> {
        return EntranceAssessmentPaperReportPresenter<EntranceAssessmentReportContract.View>(
            ApiFactory.getInstance().jApi,
            ApiFactory.getInstance().tikuApi
        ).also { presenter ->
            presenter.onAttach(this)
        }
    }

    /**
     * Requests the report with the current authorization and the ids read from the intent.
     */
    override fun loadData() {
        mPresenter.getPaperReport(
            UserHelper.getAuthorization(),
            paperId,
            userAnswerId
        )
    }

    override fun onGetPaperReportSuccess(data: EntranceAssessmentPaperReport) {
        // The suggestion block is hidden again on each report; onAdviceSucceed shows it once the
        // advice request below returns.
        binding.studySuggestLayout.visibility = View.GONE
        paperReport = data
        // Wrong-question analysis is disabled when the report lists no wrong questions; its click
        // handler checks the same list.
        binding.layoutBottom.tvWrongAnalysis.isEnabled = !(data.wrongQuestionIdList.isNullOrEmpty())
        // The report's category replaces the one from the intent, and the advice request below
        // uses it together with the right rate.
        categoryId = data.categoryId
        advicePresenter.getPaperAdvice(
            UserHelper.getAuthorization(),
            categoryId,
            secondCategoryId,
            1,
            data.rightRate
        )
        // The rate is shown with a percent sign and also drives the donut progress; the other
        // values are shown as raw numbers.
        binding.accuracyValue.text = data.rightRate.toString() + "%"
        binding.rightCountValue.text = data.right_question_total.toString()
        binding.totalCountValue.text = data.questionTotal.toString()
        binding.spendTimeValue.text = data.totalTimes.toString()
        binding.donutProgress.setProgress(data.rightRate)

        // Tapping an answer card opens the solution screen at that card's questionPosition, with a
        // fixed mode argument of 1.
        val cardListener = object : AnswerCardAdapter.OnCardClickListener {
            override fun onCardSelected(answerItem: IAnswerCard) {
                // 处理答题卡点击事件
                paperReport?.let { report ->
                    if (!report.allQuestionIdList.isNullOrEmpty()) {
                        EntranceAssessmentSolutionActivity.start(
                            this@EntranceAssessmentReportActivity,
                            report.categoryId,
                            report.paperId.toString(),
                            report.userAnswerId,
                            report.wrongQuestionIdList,
                            report.allQuestionIdList,
                            1,
                            answerItem.questionPosition
                        )
                    }
                }
            }
        }

        val adapter = EntranceAssessmentReportAdapter(this, cardListener, {})

        val knowledgeRoports = data.knowledgeRoports
        val allQuestionIdList = data.allQuestionIdList
        val wrongQuestionIdList = data.wrongQuestionIdList
        val rightQuestionIdList = data.rightQuestionIdList

        // childIndex is the question's position in allQuestionIdList. For example, with all ids
        // [11, 7, 9], question 7 gets 1 in every knowledge report that contains it. The index
        // still advances for ids that match no item.
        var index = 0
        // 给每道题设置index 和 答案正确错误的状态
        for (questionId in allQuestionIdList) {
            var knowledgeReportBean: KnowledgeReportsBean
            var questionBean: ReportQuestionItem
            for (knowledgeReportBean_ in knowledgeRoports) {
                knowledgeReportBean = knowledgeReportBean_
                for (questionBean_ in knowledgeReportBean.questionItems) {
                    questionBean = questionBean_
                    if (questionId == questionBean.questionId) {
                        questionBean.childIndex = index
                    }
                }
            }
            index++
        }
        // Right ids set isCorrect to 2, and wrong ids set it to 0 afterwards. An id in both lists
        // therefore ends at 0, and items in neither list keep the value they already had.
        rightQuestionIdList?.forEach { questionId ->
            var knowledgeReportBean: KnowledgeReportsBean
            var questionBean: ReportQuestionItem
            for (knowledgeReportBean_ in knowledgeRoports) {
                knowledgeReportBean = knowledgeReportBean_
                for (questionBean_ in knowledgeReportBean.questionItems) {
                    questionBean = questionBean_
                    if (questionId == questionBean.questionId) {
                        questionBean.isCorrect = 2
                    }
                }
            }
        }
        wrongQuestionIdList?.forEach { questionId ->
            var knowledgeReportBean: KnowledgeReportsBean
            var questionBean: ReportQuestionItem
            for (knowledgeReportBean_ in knowledgeRoports) {
                knowledgeReportBean = knowledgeReportBean_
                for (questionBean_ in knowledgeReportBean.questionItems) {
                    questionBean = questionBean_
                    if (questionId == questionBean.questionId) {
                        questionBean.isCorrect = 0
                    }
                }
            }
        }

        // The knowledge section appears only when the report has at least one knowledge report.
        if (data.knowledgeRoports != null && data.knowledgeRoports.size > 0) {
            binding.layoutKnowledge.visibility = View.VISIBLE
            val expandItemModels = mutableListOf<ListItemModel>()
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter

            // The adapter starts empty, so the first initialVisibleCount reports are added
            // directly and the rest are held back. For example, with five reports, two are shown
            // and three wait in expandItemModels.
            for (report in data.knowledgeRoports) {
                val knowledgeReportItem = KnowledgeReportItem(report)
                if (adapter.itemCount >= initialVisibleCount) {
                    expandItemModels.add(knowledgeReportItem)
                } else {
                    adapter.addData(knowledgeReportItem)
                }
            }

            // Built even when nothing is held back, but it is attached to a config only when at
            // least one item is hidden.
            val itemExpand = ExpandCollapseItem(expandItemModels, adapter)
            if (expandItemModels.size > 0) {
                val expandCollapseConfig = ExpandCollapseConfig()
                expandCollapseConfig.setCollapseText("点击收起")
                expandCollapseConfig.setExpandText("展开更多")
                expandCollapseConfig.setExpandIconRes(R.mipmap.icon_item_expand)
                expandCollapseConfig.setCollapseIconRes(R.mipmap.icon_item_collapse)
                expandCollapseConfig.setExpandCollapseItem(itemExpand)
                // The config is linked to the last visible item, read before the config itself is
                // added to the adapter.
                expandCollapseConfig.setItemModel(adapter.getItem(adapter.itemCount - 1))
                adapter.addData(expandCollapseConfig)
            }
            // One full refresh after all additions, because items were added while the adapter was
            // already attached to the list.
            adapter.notifyDataSetChanged()
        } else {
            binding.layoutKnowledge.visibility = View.GONE
        }

        // The share layout is shown only after a report loads, so sharing reflects the filled-in
        // page.
        showShareLayout()
    }

    /**
     * Gives ExpandCollapseHolder the report adapter and the held-back knowledge items to insert on
     * expand and remove on collapse. onCollapseItems only delegates to the base behaviour.
     */
    class ExpandCollapseItem(
        private val expandItems: MutableList<ListItemModel>,
        private val adapter: EntranceAssessmentReportAdapter
    ) :
        ExpandCollapseHolder<ListItemModel>() {
        override fun getAdapter(): AbstractMultiRecycleViewAdapter<*> {
            return adapter
        }

        override fun getExpandItems(): MutableList<ListItemModel> {
            return expandItems
        }

        override fun onCollapseItems(position: Int) {
            super.onCollapseItems(position)
        }
    }
}
