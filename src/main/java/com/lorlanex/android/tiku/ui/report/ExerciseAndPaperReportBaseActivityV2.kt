/*
 * Base screen for exercise and paper reports: it draws the answer-card grid, a short
 * knowledge-point breakdown, study advice, a sales block and an equity-card promotion, and it can
 * stop the back action to show a dialog. getContentView must run first, because it assigns the
 * lateinit binding that every other method uses. createPresenter attaches a
 * KnowledgeReportPresenter, whose onGet* callbacks store results in fields and redraw the matching
 * views. Subclasses call bindReportData with a converter, and that call also binds any knowledge
 * reports that arrived earlier. Card taps and analysis buttons all go to onSelectionChanged, and
 * this activity registers itself on the shared ReportSelectionHolder in initListener and clears
 * that holder in onDestroy.
 */
package com.lorlanex.android.tiku.ui.report

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.answercard.AnswerCardAdapter
import app.answercard.PairAdapter
import app.ui.binding.ExerciseReportV2Binding
import com.android.tiku.fireman.R
import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.platform.utils.CollectionUtils
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CheckboxDialog
import com.lorlanex.android.platform.widgets.TitleBar
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo
import com.lorlanex.android.tiku.dataconverter.report.BaseReportConverter
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.lorlanex.android.tiku.ui.assessment.BaseReportActivity
import com.lorlanex.android.tiku.ui.equitycard.dialog.GetFreeEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import com.lorlanex.android.tiku.ui.report.response.entity.KnowledgeReportsBean
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.CustomScrollView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.yy.android.educommon.log.Logger
import knowledge.KnowledgeAdapter
import knowledgereport.KnowledgeReportContract
import knowledgereport.KnowledgeReportPresenter
import wechatsale.WechatAddClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.ChapterUnlockLauncher
import reportitem.KnowledgeReportItem

abstract class ExerciseAndPaperReportBaseActivityV2<P: MvpPresenter<out MvpView>> : BaseReportActivity<P>(),
    View.OnClickListener, KnowledgeReportContract.View, ReportSelectionHolder.OnSelectionChangeListener {

    /**
     * Read from the "extra_fromExercise" intent extra in readIntentExtras; both back-press checks
     * return false while this is false.
     */
    private var fromExercise: Boolean = false
    /**
     * Set to true only in the string-taking callback of fetchFreeGoods; it decides what the
     * promotion button does and whether the sale-code callback relabels the promotion.
     */
    var freeCardShown: Boolean = false
    lateinit var binding: ExerciseReportV2Binding

    private var paperAdviceInfo: PaperAdviceInfo? = null
    /**
     * Ids that the wrong-analysis button passes to onSelectionChanged; the button does nothing
     * when this is null or empty.
     */
    var questionIds: List<Long>? = null
    /**
     * When this is non-null at the moment knowledge reports arrive, they are bound at once;
     * otherwise bindReportData binds them later.
     */
    var dataConverter: BaseReportConverter? = null

    /**
     * Created and attached in createPresenter and detached in onDestroy.
     */
    private var presenter: KnowledgeReportContract.Presenter<KnowledgeReportContract.View>? =
        null

    /**
     * 是否查看过解析,包括查看整卷解析和查看错题解析
     */
    var viewedAnalysis: Boolean = false
    private var knowledgeReports: List<KnowledgeReportsBean>? = null

    /**
     * Called after both the advice callback and the sale callback, and it redraws both blocks from
     * the current fields, so the order in which the two results arrive does not matter.
     */
    private fun refreshWechatSale() {
        Logger.info(
            this@ExerciseAndPaperReportBaseActivityV2,
            "keepon  paperAdviceInfo " + paperAdviceInfo + "  wechatSaleBean=" + saleBean + " "
        )
        if (paperAdviceInfo != null) {
            binding.studySuggestLayout.visibility = View.VISIBLE
            binding.studySuggestLayout.setSuggestData(paperAdviceInfo)
        } else {
            binding.studySuggestLayout.visibility = View.GONE
        }
        // A CrmSaleCodeBean whose addFlag is 1 hides the sales block and returns before the
        // listener and bindSale run; the advice block above is already drawn, so it is not
        // affected.
        if (saleBean != null) {
            if (saleBean is CrmSaleCodeBean) {
                val codeBean = saleBean as CrmSaleCodeBean
                if (codeBean.addFlag == 1) {
                    binding.wechatSaleLayout.visibility = View.GONE
                    return
                }
            }
            binding.wechatSaleLayout.visibility = View.VISIBLE
            binding.wechatSaleLayout.setWechatAddClickListener(object :
                WechatAddClickListener {
                override fun onWechatAddClick(view: View, saleBean: ISaleBean) {
                    val appId: String = Manifest.getAppId(view.context)
                    val sCategoryId: String
                    val style: Int
                    // The app id picks one category id string and one style value, and that same
                    // string is passed twice to the launcher.
                    if (TextUtils.equals(appId, "tikuapp")) {
                        sCategoryId = "37"
                        style = 2
                    } else {
                        sCategoryId = "41"
                        style = 3
                    }
                    val context = view.context
                    ChapterUnlockLauncher.launch(
                        context,
                        secondCategoryId,
                        4,
                        sCategoryId, 2, style, sCategoryId, getStatPageName()
                    )
                }
            })
            // Binding happens after the click listener is set, so the bound view already has its
            // listener.
            binding.wechatSaleLayout.bindSale(
                saleBean,
                getShareSource(),
                getString(R.string.tiku_wechat_sale_report_title1),
                getString(R.string.tiku_wechat_sale_report_desc1)
            )
        } else {
            binding.wechatSaleLayout.visibility = View.GONE
        }
    }

    override fun getScrollView(): CustomScrollView {
        return binding.scrollView
    }

    override fun onGetReportKnowledgeFailed(throwable: Throwable) {
        Logger.error(this, "keepon onGetReportKnowledgeFailed ", throwable);
    }

    protected fun setKnowledgeReports(knowledgeReports: List<KnowledgeReportsBean>?) {
        this.knowledgeReports = knowledgeReports
    }

    protected fun getKnowledgeReports(): List<KnowledgeReportsBean>? = knowledgeReports

    /**
     * Fills each bean in place with its matching question items and right-answer counts, shows the
     * first items, and leaves the full list for the detail screen. An empty list returns before
     * layoutKnowledge is shown, so that view keeps its earlier visibility.
     */
    private fun bindKnowledgeReports(
        knowledgeReports: List<KnowledgeReportsBean>,
        dataConverter: BaseReportConverter
    ) {
        if (knowledgeReports.isEmpty()) return
        binding.layoutKnowledge.visibility = View.VISIBLE
        val items = ArrayList<ListItemModel>()
        val linearLayoutManager = LinearLayoutManager(this@ExerciseAndPaperReportBaseActivityV2)
        binding.knowledgeRecyclerView.setLayoutManager(linearLayoutManager)
        val knowledgeAdapter = KnowledgeAdapter(this@ExerciseAndPaperReportBaseActivityV2,
            object : AnswerCardAdapter.OnCardClickListener {
                // A tap forwards the item's childIndex with 1 and null, the same call the
                // answer-card grid makes in bindReportData.
                override fun onCardSelected(answerItem: IAnswerCard) {
                    if (answerItem is ReportQuestionItem) {
                        onSelectionChanged(
                            answerItem.childIndex,
                            1,
                            null
                        )
                    }
                }
            })

        // Ids that are not in the converter's question map are skipped and do not count toward the
        // total.
        knowledgeReports.forEach {
            val questionIds = it.questionIds
            val questionItemMap = dataConverter.getQuestionItemMap()
            val knowledgeQuestionItems = ArrayList<ReportQuestionItem>()
            var rightQuestionCount = 0
            questionIds.forEach {
                val questionItem = questionItemMap[it]
                if (questionItem != null) {
                    if (questionItem.isAnswerRight) {
                        rightQuestionCount++
                    }
                    knowledgeQuestionItems.add(questionItem)
                }
            }
            // Integer rate from right answers over found questions: 3 right of 4 gives 75, and 2
            // of 3 gives 66.66, which toInt cuts to 66. With no found questions, 0.0/0 is NaN and
            // toInt gives 0.
            it.knowledgeRightRate =
                (rightQuestionCount * 1.0 / knowledgeQuestionItems.size * 100).toInt()
            it.questionItems = knowledgeQuestionItems
            it.questionTotal = knowledgeQuestionItems.size
            it.rightQuestionTotal = rightQuestionCount
            items.add(KnowledgeReportItem(it))
        }
        // Shows at most two items here, for example subList(0, 2) for five reports and subList(0,
        // 1) for one; the "more" click gives the full list to the shared holder before opening
        // ReportKnowledgeActivity.
        knowledgeAdapter.setData(items.subList(0, 2.coerceAtMost(items.size)))
        binding.knowledgeRecyclerView.setAdapter(knowledgeAdapter)
        binding.tvKnowledgeMore.setOnClickListener {
            ReportSelectionHolder.getInstanceLazy().setItems(items)
            ReportKnowledgeActivity.start(it.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    /**
     * Assigns the lateinit binding, so it must run before any other method that touches the views;
     * both bottom buttons go to onClick.
     */
    override fun getContentView(): View {
        binding = ExerciseReportV2Binding.inflate(layoutInflater)
        binding.layoutBottom.tvAllAnalysis.setOnClickListener(this)
        binding.layoutBottom.tvWrongAnalysis.setOnClickListener(this)
        return binding.root
    }

    fun isFromExercise(): Boolean = fromExercise

    fun setFromExercise(fromExercise: Boolean) {
        this.fromExercise = fromExercise
    }

    fun getKnowledgeReportPresenter(): KnowledgeReportContract.Presenter<KnowledgeReportContract.View>? =
        presenter

    fun setKnowledgeReportPresenter(presenter: KnowledgeReportContract.Presenter<KnowledgeReportContract.View>?) {
        this.presenter = presenter
    }

    /**
     * The same fixed label is passed to bindSale for every subclass unless a subclass overrides
     * this.
     */
    override fun getShareSource(): String {
        return "练习报告页"
    }

    /**
     * 隐藏套题和章节名字等模块，对外提供隐藏套题和章节名字等模块的方法
     */
    fun hideReportViews() {
        binding.tvFinishedChapterName.visibility = View.GONE
        binding.tvSubmitPaperTime1.visibility = View.GONE
        binding.tvSubmitPaperTime2.visibility = View.GONE
        binding.tvPaperName.visibility = View.GONE
        binding.line1.visibility = View.GONE
        binding.tvLabel.visibility = View.GONE
    }

    /**
     * Fills the answer-card grid from the converter's pairs, then binds knowledge reports if they
     * arrived before this call.
     */
    protected fun bindReportData(exerciseReportDataConverter: BaseReportConverter) {
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        val pairAdapter = PairAdapter(
            object : AnswerCardAdapter.OnCardClickListener {
                override fun onCardSelected(answerItem: IAnswerCard) {
                    if (answerItem is ReportQuestionItem) {
                        onSelectionChanged(
                            answerItem.childIndex,
                            1,
                            null
                        )
                    }
                }
            },
            5
        )
        pairAdapter.mPairs = exerciseReportDataConverter.getPairs()
        binding.recyclerView.setAdapter(pairAdapter)
        // The adapter is told to redraw after mPairs is replaced, so cards from an earlier call do
        // not stay on screen.
        pairAdapter.notifyDataSetChanged()
        // The wrong-analysis button is enabled only when selectedIds is non-null and non-empty.
        binding.layoutBottom.tvWrongAnalysis.setEnabled(
            !(exerciseReportDataConverter.selectedIds == null || exerciseReportDataConverter.selectedIds.isEmpty())
        )
        knowledgeReports?.let {
            bindKnowledgeReports(
                it,
                exerciseReportDataConverter
            )
        }
    }

    override fun initData() {
        super.initData();
    }

    /**
     * Runs the request on the Default dispatcher and waits for it on Main, so showTrialCourses
     * runs on the main thread. A null or unsuccessful response is dropped without any message, and
     * lifecycleScope cancels the work when the activity is destroyed.
     */
    fun loadTrialCourse() {
        lifecycleScope.launch(Dispatchers.Default) {
            val res = async {
                HomeTaskApi.getHomeTrialGoodsGroupList(
                    UserHelper.getAuthorization(),
                    secondCategoryId,
                    2
                )
            }
            withContext(Dispatchers.Main) {
                val goodsGroupList = res.await()
                goodsGroupList?.takeIf { it.isSuccessful }?.run {
                    showTrialCourses(this.data)
                    Log.e(
                        "TAG",
                        "ExerciseAndPaperReportBaseActivityV2 getTrialCourse [] ${this}:"
                    )
                }
            }
        }
    }

    /**
     * Does nothing here; subclasses override it to show the trial courses.
     */
    open fun showTrialCourses(goodsGroupListBean: List<GoodsGroupListBean>) {

    }

    /**
     * Registers this activity on the shared selection holder, and onDestroy clears it again. The
     * title-bar back button runs only the unviewed-analysis check, while onBackPressed also runs
     * the equity-card check before it.
     */
    override fun initListener() {
        super.initListener()
        ReportSelectionHolder.getInstanceLazy().setOnSelectionChangeListener(this)

        this.initEquityCard()
        mTitleBar.setOnLeftClickListener l@{ view: View?, bar: TitleBar? ->
            if (shouldInterceptBackPress()) {
                showUnviewedAnalysisDialog()
                return@l
            }
            finish()
        }
    }

    /**
     * Intercepts only when opened from an exercise and no analysis was viewed. The
     * "report_back_show_dialog" flag must not be true: a stored true suppresses
     * the dialog for good. After that, the time check in TikuPrefs decides.
     */
    open fun shouldInterceptBackPress(): Boolean {
        if (fromExercise && !viewedAnalysis && !SpStorage
                .getBoolean(this, "report_back_show_dialog")
        ) {
            val showReportBackDialog = TikuPrefs.isReportBackDialogDue(this)
            Logger.info(
                this@ExerciseAndPaperReportBaseActivityV2,
                "keepon interceptBackPress showReportBackDialog $showReportBackDialog"
            )
            return showReportBackDialog
        }
        return false
    }

    /**
     * Records the show time through TikuPrefs before the dialog opens. The positive action clicks
     * tvAllAnalysis, which goes through onClick and sets viewedAnalysis. The checkbox writes its
     * state to "report_back_show_dialog", and a true value makes shouldInterceptBackPress return
     * false.
     */
    open fun showUnviewedAnalysisDialog() {
        TikuPrefs.markReportBackDialogTime(this)
        CheckboxDialog(
            this@ExerciseAndPaperReportBaseActivityV2,
            "",
            "本次练习解析还未查看哦，\n快去看看吧？",
            "查看解析",
            { view ->
                binding.layoutBottom.tvAllAnalysis.performClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }, { buttonView, isChecked ->
                SpStorage.getInstance()
                    .putBoolean(this@ExerciseAndPaperReportBaseActivityV2, "report_back_show_dialog", isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            },
            null
        ) { view ->
            viewedAnalysis = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }.show()
    }

    /**
     * Hides the promotion when the user or card info is missing, when there are no free goods, or
     * when the card is already opened. Otherwise it shows the promotion and calls fetchFreeGoods:
     * the first callback shows the open-now label with a 198dp height, and the second shows the
     * free-card text and then asks for a sale code.
     */
    private fun initEquityCard() {
        val manager: EquityCardManager = EquityCardManager.getInstance()
        val user: UserEquityCardModel? = manager.userEquityCard
        val info: EquityCardInfoModel? = manager.equityCardInfo
        if (user == null || info == null || !info.hasFreeGoods() || user.isOpenedEquityCard()) {
            binding.layoutPlus.visibility = View.GONE
            return
        }
        val equityCardInfo: EquityCardInfoModel? = manager.equityCardInfo
        binding.layoutPlus.visibility = View.VISIBLE
        if (equityCardInfo != null && equityCardInfo.hasFreeGoods()) {
            manager.fetchFreeGoods(
                this@ExerciseAndPaperReportBaseActivityV2,
                {
                    binding.tvPlusName.text = "立即开通"
                    binding.tvPlusDesc.visibility = View.GONE
                    binding.layoutPlus.layoutParams.height =
                        DensityUtils.dp2px(this@ExerciseAndPaperReportBaseActivityV2, 198.0f)
                }
            ) { _: String ->
                freeCardShown = true
                // A null effectiveDays leaves an empty gap; a value of 7 gives "¥0.00 领取 7
                // 天特权体验卡".
                binding.tvPlusName.text =
                    "¥0.00 领取 " + (equityCardInfo.freeGoods?.effectiveDays ?: "") + " 天特权体验卡"
                binding.tvPlusDesc.text = "无任何费用"
                // Stores the result in the shared saleBean field, which the submit click reads.
                // The description uses the marketing config title when it is non-empty and the
                // default text otherwise.
                manager.fetchSaleCode(this@ExerciseAndPaperReportBaseActivityV2, { saleBean ->
                    this@ExerciseAndPaperReportBaseActivityV2.saleBean = saleBean
                    if (this@ExerciseAndPaperReportBaseActivityV2.saleBean != null && freeCardShown) {
                        if (this@ExerciseAndPaperReportBaseActivityV2.saleBean?.microMarketingAddConfig != null && !TextUtils.isEmpty(
                                this@ExerciseAndPaperReportBaseActivityV2.saleBean?.microMarketingAddConfig?.title
                            )) {
                            binding.tvPlusDesc.text =
                                this@ExerciseAndPaperReportBaseActivityV2.saleBean?.microMarketingAddConfig?.title
                        } else {
                            binding.tvPlusDesc.text = "送你一张题库权益卡，请联系助教领取"
                        }
                        binding.tvPlusName.text = "立即领取"
                    }
                }) { _: String ->
                }
            }
        }
        // There are three paths. When freeCardShown is true and a sale bean exists, it opens the
        // entrance test. When freeCardShown is true and there is no sale bean, it claims the free
        // goods, and on success the button is disabled and relabelled. When freeCardShown is
        // false, it opens HomeActivity on tab 3.
        binding.layoutPlusSubmit.setOnClickListener { v: View? ->
            if (freeCardShown) {
                if (saleBean != null) {
                    manager.openEntranceTest(this@ExerciseAndPaperReportBaseActivityV2)
                } else {
                    manager.receiveFreeGoods(
                        this@ExerciseAndPaperReportBaseActivityV2,
                        {
                            ToastUtils.showShort(this@ExerciseAndPaperReportBaseActivityV2, "领取成功")
                            binding.layoutPlusSubmit.isEnabled = false
                            binding.tvPlusName.text = "已领取"
                        },
                        { message: String ->
                            ToastUtils.showShort(
                                this@ExerciseAndPaperReportBaseActivityV2,
                                "领取失败" + message
                            )
                        })
                }
            } else {
                HomeActivity.launchWithTab(
                    this@ExerciseAndPaperReportBaseActivityV2,
                    3
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Needs viewEquityCardFree to be visible. Unlike shouldInterceptBackPress, this method shows
     * its own dialog and records the time itself, and it returns true only when the dialog was
     * shown.
     */
    open fun shouldInterceptEquityCardBack(): Boolean {
        if (fromExercise && !viewedAnalysis && binding.viewEquityCardFree.visibility == View.VISIBLE) {
            val showDialog = TikuPrefs.isOpenFreePrivilegeCardDialogDue(this)
            Logger.info(
                this@ExerciseAndPaperReportBaseActivityV2,
                "keepon interceptEquityCardBackPress showDialog $showDialog"
            )
            if (showDialog) {
                GetFreeEquityCardDialog(this).show()
                TikuPrefs.markOpenFreePrivilegeCardDialogTime(this)
                return true
            }
        }
        return false
    }

    fun getKnowledgeSummary(): String {
        val isEmpty = CollectionUtils.isEmpty(knowledgeReports)
        var summary = ""
        if (!isEmpty) {
            var size = knowledgeReports!!.size
            if (size > 3) {
                size = 3
            }
            for (i in 0 until size) {
                val bean = knowledgeReports?.get(i)
                val line = if (i == size - 1) {
                    "\\u2705" + bean?.knowledgeName
                } else {
                    "\\u2705" + bean?.knowledgeName + "\n"
                }
                summary += line
            }
        }
        return summary
    }

    /**
     * The equity-card check runs first, so when it shows its dialog, the unviewed-analysis dialog
     * is not considered on that back press.
     */
    override fun onBackPressed() {
        if (shouldInterceptEquityCardBack()) {
            return
        }
        if (shouldInterceptBackPress()) {
            showUnviewedAnalysisDialog()
            return
        }
        super.onBackPressed()
    }

    override fun readIntentExtras(intent: Intent) {
        super.readIntentExtras(intent);
        // The current value is the default, so a value set earlier through setFromExercise stays
        // when the intent has no extra.
        fromExercise = intent.getBooleanExtra("extra_fromExercise", fromExercise)
    }

    /**
     * Both buttons set viewedAnalysis, even when the wrong-analysis branch then does nothing
     * because questionIds is null or empty. Every click, whatever its id, is passed to the
     * tracking call.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_all_analysis -> {
                viewedAnalysis = true
                onSelectionChanged(0, 3, null)
            }

            R.id.tv_wrong_analysis -> {
                viewedAnalysis = true
                if (questionIds != null) {
                    if (questionIds!!.size > 0) {
                        onSelectionChanged(
                            0,
                            2,
                            questionIds
                        )
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    /**
     * Clears the shared holder that initListener and the "more" click filled, detaches the
     * presenter and stops the study-suggestion refresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        ReportSelectionHolder.getInstanceLazy().clear()
        getKnowledgeReportPresenter()?.onDetach()
        binding.studySuggestLayout.stopRefresh()
    }

    /**
     * Stores the bean and redraws both blocks; the failure callback below does nothing, so the
     * earlier state stays.
     */
    override fun onGetWechatSaleSuccess(flag: Boolean, wechatSaleBean: ISaleBean?) {
        saleBean = wechatSaleBean
        refreshWechatSale()
    }

    override fun onGetWechatSaleFailed(flag: Boolean, throwable: Throwable?) {
    }

    override fun onGetPaperAdviceSuccess(paperAdviceInfo: PaperAdviceInfo) {
        this.paperAdviceInfo = paperAdviceInfo
        refreshWechatSale()
    }

    /**
     * Hides only the study-suggestion block; the sales block keeps its current state.
     */
    override fun onGetPaperAdviceFailed(throwable: Throwable) {
        binding.studySuggestLayout.visibility = View.GONE
    }

    /**
     * Reports can arrive before dataConverter is set. They are kept either way (the poster counts
     * them) and, in that case, bound later by bindReportData.
     */
    override fun onGetReportKnowledgeSuccess(knowledgeReportsBeans: List<KnowledgeReportsBean>) {
        Logger.info(this, "keepon onGetReportKnowledgeSuccess ")
        val dataConverter = this.dataConverter
        this.knowledgeReports = knowledgeReportsBeans
        if (dataConverter != null) {
            bindKnowledgeReports(
                knowledgeReportsBeans,
                dataConverter
            )
        }
    }

    /**
     * Builds the presenter from the API factory's jApi and attaches this view, so its results come
     * back through the onGet* methods of this activity.
     */
    override fun createPresenter() {
        super.createPresenter()
        val apiFactory = ApiFactory.getInstance()
        presenter =  KnowledgeReportPresenter(
            apiFactory.jApi
        )
        presenter?.onAttach(this)
    }
}
