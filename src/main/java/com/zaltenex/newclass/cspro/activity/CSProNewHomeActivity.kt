/*
 * Shows the home screen for one purchased goods item: a header, a horizontal strip of tool
 * shortcuts, and one tab and ViewPager page per category, plus side entries for assessment,
 * teacher, training and feedback. onCreate reads the goods identity from the intent extras, or
 * from a NoticeSettingBean when no goods id was passed. It then attaches three presenters and
 * fires requests for home status, exam countdown, the feedback list, FAQ categories, entrances,
 * evaluation data and the ebook check; their callbacks update fields that later decide which tools
 * and menu buttons appear. The category list arriving in setCategories drives the pages, tabs,
 * saved-tab restore and the error-record check. Page changes refresh the countdown, the tab
 * highlight, the persisted category and the red tips, and the countdownMap cache avoids refetching
 * days already known.
 */
package com.zaltenex.newclass.cspro.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import appinfo.AppInfoHolder
import com.bumptech.glide.Glide
import com.didi.drouter.annotation.Router
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.entity.NoticeSettingBean
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.velrono.data.server.cspro.response.CSProFeedbackInfoRes
import com.velrono.data.server.faq.response.FAQCategoryListRes
import com.velrono.data.server.response.CountDownRes
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.assess.AssessReportActivity
import com.zaltenex.newclass.assess.AssessWelcomeActivity
import com.zaltenex.newclass.assess.model.AssessQuestionParams
import com.zaltenex.newclass.assess.model.AssessReportParams
import com.zaltenex.newclass.cspro.activity.dialog.CSProHomeMoreDialog
import com.zaltenex.newclass.cspro.activity.entrance.EntranceModel
import com.zaltenex.newclass.cspro.activity.home.CSProHomeTopAdapter
import com.zaltenex.newclass.cspro.activity.home.CSProHomeTopModel
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.fragment.CSProNewHomeFragment
import com.zaltenex.newclass.cspro.listener.CSProHomeActionListener
import com.zaltenex.newclass.cspro.listener.HomeFragmentListener
import com.zaltenex.newclass.cspro.questionset.v7.CSProV7QuestionSetCategoryActivity
import com.zaltenex.newclass.cspro.report.CSProGeneralReportActivity
import com.zaltenex.newclass.cspro.report.model.CSProGeneralReportParams
import com.zaltenex.newclass.cspro.studylog.CSProStudyLogActivity
import com.zaltenex.newclass.cspro.task.CsProSchoolNoticeGuideTask
import com.zaltenex.newclass.cspro.trainingbrushquestion.CSProTrainBrushQuestionActivity
import com.lorlanex.android.service.account.LoginInterceptor
import com.zaltenex.newclass.download.DownloadSelectActivity
import com.zaltenex.newclass.download.adapter.CategoryPagerAdapter
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.bean.DownloadSource
import com.zaltenex.newclass.download.widget.CSProHomeTabItemView
import com.zaltenex.newclass.faq.presenter.FaqCategoryPresenter
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.category.NoteCategoryParams
import com.zaltenex.newclass.studycenter.category.bean.CategoryTabItem
import com.zaltenex.newclass.studycenter.mokao.questionset.mirgrate.ErrorQuestionRecordChecker
import com.zaltenex.newclass.studycenter.mokao.questionset.mirgrate.ErrorQuestionRecordContract
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.zaltenex.newclass.studycenter.schooltimetable.pruduct.task.EvaluationEntryTask
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.CSProSpHelper
import com.zaltenex.newclass.utils.NetworkStateHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CSProNewHomeBinding
import com.lorlanex.android.studycenter.model.IsShowEvaluationEntryAndResultData
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskRunner
import com.yy.android.educommon.log.YLog
import account.AccountManager
import common.PageRouter
import countdown.ExamCountDownContract
import countdown.ExamCountDownPresenter
import com.lorlanex.android.tiku.utils.DateUtils
import de.greenrobot.event.EventBus
import ebook.EBookNavigator
import ebookcheck.EBookCheckContract
import ebookentrance.EBookEntranceChecker
import evaluation.EvaluationEntryContract
import evaluation.EvaluationEntryPresenter
import event.LogicMessage
import event.LogicType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import navigator.StudyCenterNavigator
import app.router.RouteBuilder
import tracker.CSProTracker
import java.util.Date

/**
 * The route path matches the one built in Launcher.start, and the router runs LoginInterceptor
 * before the screen opens.
 */
@Router(path = "/csproHome", interceptor = [LoginInterceptor::class])
open class CSProNewHomeActivity : StudyCenterBaseActivity(), CSProHomeActivityContract.View,
    ExamCountDownContract.CSProHomeListener, HomeFragmentListener.HostCallback, HomeFragmentListener.TaskCallback,
    CSProHomeActionListener, EvaluationEntryContract.View {
    /**
     * Created lazily by refreshTopEntries; until then setRemind and the notify calls do nothing
     * because they go through this nullable reference.
     */
    private var topAdapter: CSProHomeTopAdapter? = null
    private lateinit var binding: CSProNewHomeBinding
    private var taskRunner: TaskRunner? = null
    /**
     * Holds -1 when the extra is missing. Unlike the goods fields, it is never taken from the
     * NoticeSettingBean fallback.
     */
    private var secondCategoryId = 0
    private var goodsName: String = ""
    /**
     * -1 means the extra was absent; readIntentExtras then tries the NoticeSettingBean, and if
     * that is absent too, -1 is what every request and key below is built from.
     */
    private var goodsId = 0
    private var endTime: Long = 0
    private var buyOrderId: Long = 0
    private var buyType = 0
    private var goodsType = 0
    /**
     * Index i here is tab i and ViewPager page i, so binding.viewpager.currentItem is used
     * directly as an index into this list throughout.
     */
    private var categories: List<CSProCategoryRes.CSProCategory>? = null
    private var secondCategoryName: String = ""
    /**
     * Defaults to 1 and is replaced only when the extra is present; checkLearningStatus sends 1
     * for any value of 0 or below.
     */
    private var scheduleType = 1
    private var presenter: CSProHomePresenter? = null
    private var categoryPresenter: ExamCountDownPresenter? = null
    private var evaluationPresenter: EvaluationEntryPresenter? = null
    private var saleBean: ISaleBean? = null
    /**
     * The day count last passed to showExamCountdown, -1 after a failure or empty response;
     * openGeneralReport forwards it as examCountDown.
     */
    private var examCountdownDays = 0
    /**
     * Maps category id to exam-countdown days. onExamCountDown fills it and refreshCountdown reads
     * it, so each category is requested at most until its first answer arrives.
     */
    private var countdownMap: MutableMap<Int, Int>? = null
    private var evaluationEntryData: IsShowEvaluationEntryAndResultData? = null
    /**
     * Written by the asynchronous feedback-list request in loadData and read only when the more
     * menu is opened, so it is false until that request succeeds.
     */
    private var hasFeedbackList = false
    /**
     * Set by the ebook check; createTopModels adds the ebook tool and showMoreMenu the ebook
     * button only while it is true.
     */
    private var ebookEnabled = false
    /**
     * True once the FAQ category request returns at least one category; createTopModels adds the
     * FAQ tool only then.
     */
    private var hasFaq = false
    /**
     * True while the question-set tool shows the error-record red dot; openQuestionSet clears it
     * once and persists that the records were seen.
     */
    private var studyRecordRed = false
    private var pagerAdapter: CategoryPagerAdapter? = null
    private var faqPresenter: FaqCategoryPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set before any other step, since every step below
        // touches its views.
        binding = CSProNewHomeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Paired with unregister in onDestroy; registration is what lets onEventMainThread receive
        // LogicMessage posts.
        EventBus.getDefault().register(this)
        loadHeaderImage()
        // Must run before initData, loadData, initTasks and the checks below, because they read
        // goodsId, secondCategoryId and the order fields at call time or capture them in
        // constructors.
        readIntentExtras()
        initData()
        initListener()
        // Builds the first tool strip from the current hasFaq and ebookEnabled values; the FAQ and
        // ebook callbacks call refreshTopEntries again when their results change those flags.
        refreshTopEntries()
        loadData()
        initTasks()
        initAppBarListener()
        checkLearningStatus()
        loadEntrance()
    }

    /**
     * With an empty URL nothing is loaded and the layout's own header stays; with a URL that
     * fails, Glide shows the bundled header icon instead.
     */
    private fun loadHeaderImage() {
        val headerImgUrl = AppInfoHolder.getHeaderImageUrl(this)
        if (!TextUtils.isEmpty(headerImgUrl)) {
            Glide.with(this).load(headerImgUrl).error(R.mipmap.icon_cspro_home_header).into(binding.ivHeader)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llTeacher.setOnClickListener { openAddTeacher() }
        binding.ivTrainBrush.setOnClickListener { openTrainBrush() }
        binding.ivMore.setOnClickListener { showMoreMenu() }
        // Opens the assessment with the current paper id, or 0 before any evaluation data arrived,
        // and stores a per-goods flag so showAssessEntry never shows this red dot again. For
        // goodsId 42 the key is "42show_assess_red".
        binding.ivAssess.setOnClickListener {
            gotoAssess(evaluationEntryData?.evaluationPaperId ?: 0L)
            CSProSpHelper.setFlag(
                    this@CSProNewHomeActivity,
                    goodsId.toString() + "show_assess_red"
            )
            binding.viewAssessRed.visibility = View.GONE
        }
    }

    /**
     * Intent extras take priority; the serializable NoticeSettingBean is only consulted when no
     * goods id came in, and then it replaces the goods id, name, end time, order id, buy type and
     * goods type, but not the second category or schedule type.
     */
    private fun readIntentExtras() {
        val intent = intent
        secondCategoryId =
                intent.getIntExtra("extra_second_category_id", -1)
        goodsId = intent.getIntExtra("extra_goods_id", -1)
        goodsName = intent.getStringExtra("extra_goods_name") ?: ""
        endTime = intent.getLongExtra("extra_end_time", 0)
        buyOrderId = intent.getLongExtra("extra_buy_order_id", 0)
        buyType = intent.getIntExtra("extra_buy_type", 0)
        goodsType = intent.getIntExtra("extra_goods_type", 0)
        secondCategoryName =
                intent.getStringExtra("extra_second_category_name") ?: ""
        scheduleType =
                intent.getIntExtra("extra_scheduleType", scheduleType)
        if (goodsId == -1) {
            val serializableExtra = intent.getSerializableExtra(
                    "extra_private_infos"
            )
            Log.e("TAG", "CSProHomeActivity onCreate serializableExtra:$serializableExtra")
            if (serializableExtra is NoticeSettingBean) {
                Log.e("TAG", "CSProHomeActivity onCreate noticeSettingBean:$serializableExtra")
                goodsId = serializableExtra.goodsId
                goodsName = serializableExtra.goodsName
                endTime = serializableExtra.endTime
                buyOrderId = serializableExtra.buyOrderId
                buyType = serializableExtra.buyType
                goodsType = serializableExtra.goodsType
            }
        }
        // Runs after the fallback so the title shows the bean's goods name when that path was
        // taken.
        val tvTitle: TextView? = binding.tvTitle
        tvTitle?.text = goodsName
    }

    /**
     * Each presenter is attached to this activity as its view here and detached in onDestroy;
     * initFaq also starts its request from here, before the first refreshTopEntries.
     */
    private fun initData() {
        presenter = CSProHomePresenter(DataManager.getInstance().getCSProService())
        presenter!!.onAttach(this)

        categoryPresenter = ExamCountDownPresenter()
        categoryPresenter!!.onAttach(this)

        evaluationPresenter = EvaluationEntryPresenter()
        evaluationPresenter!!.onAttach(this)

        // An insertion-ordered map, filled only by onExamCountDown.
        countdownMap = LinkedHashMap()
        initFaq()
    }

    /**
     * Both tasks capture goodsId and the category and order ids at this moment, then the runner
     * starts tied to the activity lifecycle. The evaluation callback can only show the assessment
     * entry; hiding it happens in onEvaluationEntryLoaded.
     */
    private fun initTasks() {
        taskRunner = TaskRunner()
        taskRunner!!.addTask(
                EvaluationEntryTask(this, 2, goodsId, secondCategoryId, 1) { data: IsShowEvaluationEntryAndResultData? ->
                    evaluationEntryData = data
                    if (data != null && data.isShowAssessQuestionBtn) {
                        showAssessEntry(true)
                    }
                }
        )
        taskRunner!!.addTask(CsProSchoolNoticeGuideTask(this, 1, goodsId.toLong(), buyOrderId, secondCategoryId.toLong()))
        taskRunner!!.start(lifecycle)
    }

    private fun initAppBarListener() {
        // The registered listener ignores both the layout and the offset.
        binding.appBar.addOnOffsetChangedListener { _, _ -> }
    }

    /**
     * The checker is added as a lifecycle observer, so it follows this activity's lifecycle
     * events. On success the flag is stored and the tool strip rebuilt; on failure nothing changes
     * and the ebook entries stay hidden.
     */
    private fun checkLearningStatus() {
        lifecycle.addObserver(
                EBookEntranceChecker(
                        goodsId,
                        if (scheduleType <= 0) 1 else scheduleType,
                        object : EBookCheckContract.Callback {
                            override fun onCheckFailed(throwable: Throwable) {}

                            override fun onCheckSuccess(enabled: Boolean) {
                                setEbookEnabled(enabled)
                                refreshTopEntries()
                            }
                        })
        )
    }

    /**
     * Also called by the retry handler in onLoadFailed, so a retry reissues the home-status,
     * countdown and feedback-list requests together.
     */
    private fun loadData() {
        presenter?.checkHomeStatus(AccountUtils.getToken(), goodsId)
        categoryPresenter?.getExamCountDown(secondCategoryId)

        // The observer is added to mCompositeSubscription, and its results arrive on the main
        // thread because of observeOn.
        mCompositeSubscription.add(
                DataManager.getInstance().getCSProService()
                        .getOpinionFeedbackList(AccountManager.getInstance().getPassport(), 0, null, 0, 1, 10, 2)
                        .subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : io.reactivex.observers.DisposableObserver<CSProFeedbackInfoRes>() {
                            override fun onNext(res: CSProFeedbackInfoRes) {
                                // A result arriving after the activity stopped being active is
                                // dropped; otherwise the flag is true only when the response has a
                                // list with at least one item.
                                if (this@CSProNewHomeActivity.isActive()) {
                                    hasFeedbackList = res.data != null
                                            && res.data.list != null && res.data.list.size > 0
                                }
                            }

                            // Any failure simply leaves the feedback button out of the more menu.
                            override fun onError(e: Throwable) {
                                YLog.error(this, "getFeedbackList failed", e)
                                hasFeedbackList = false
                            }

                            override fun onComplete() {}
                        })
        )
    }

    /**
     * Shows the error view, and tapping it retries only the user-category request, not the whole
     * loadData sequence.
     */
    override fun onUserCategoryFailed(e: Throwable?) {
        YLog.error(this, "onGetUserCategoryFailure: ", e)
        binding.loadingView.showErrorView()
        binding.loadingView.setOnClickListener {
            binding.loadingView.showLoadingProgressBarView()
            presenter?.getUserCategory(AccountUtils.getToken(), goodsId)
        }
    }

    /**
     * Unlike onUserCategoryFailed, the retry here reruns loadData, which sends all of its requests
     * again.
     */
    override fun onLoadFailed(e: Throwable?) {
        binding.loadingView.showErrorView()
        binding.loadingView.setOnClickListener {
            binding.loadingView.showLoadingProgressBarView()
            loadData()
        }
        resetState()
    }

    private fun resetState() {}

    /**
     * With greenrobot EventBus 2 this method name means delivery on the main thread. After an
     * assessment is submitted, the evaluation entry is requested again so the entry and report
     * buttons can reflect the new state.
     */
    fun onEventMainThread(msg: LogicMessage) {
        YLog.info(this, "onEventMainThread: $msg")
        if (msg.type === LogicType.ASSESS_SUBMIT_SUCCESS) {
            evaluationPresenter?.getEvaluationEntry(goodsId, secondCategoryId)
        }
    }

    /**
     * Decides the side entries: when the training entry exists it is shown and the teacher entry
     * hidden; otherwise there is no training entry, and the teacher entry is hidden when there is
     * no sale bean and shown only while the teacher has not been added yet.
     */
    override fun showEntrance(entranceModel: EntranceModel) {
        val iSaleBean = entranceModel.iSaleBean
        val hasAddTeacher = entranceModel.hasAddTeacher
        val hasTrainBrush = entranceModel.hasTrainBrushEntrance
        entranceModel.hasMemoryCardEntrance
        // Kept for showMoreMenu and openAddTeacher, which both treat a null bean as no teacher
        // service.
        saleBean = iSaleBean
        if (hasTrainBrush) {
            binding.ivTrainBrush.setVisibility(View.VISIBLE)
            binding.llTeacher.setVisibility(View.GONE)
        } else {
            binding.ivTrainBrush.setVisibility(View.GONE)
            if (iSaleBean == null) {
                binding.llTeacher.setVisibility(View.GONE)
            } else {
                if (!hasAddTeacher) {
                    // Posted only when a sale bean exists and the teacher is not yet added, which
                    // is exactly when the teacher entry becomes visible.
                    EventBus.getDefault()
                            .post(
                                    LogicMessage.obtain(
                                            LogicType.CSPRO_GOT_ADD_TEACHER
                                    )
                            )
                }
                // A null QR code URL is saved as an empty string.
                AppInfoHolder.saveQrCodeUrl(this, iSaleBean.qrCodeUrl ?: "")
                binding.llTeacher.setVisibility(if (hasAddTeacher) View.GONE else View.VISIBLE)
            }
        }
    }

    override fun onEvaluationEntryFailed(e: Throwable?) {
        YLog.error(this, "入学测评入口报错了", e)
    }

    /**
     * Pages and tabs are rebuilt first, and the error-record check then joins the ids of this same
     * list.
     */
    override fun setCategories(categories: List<CSProCategoryRes.CSProCategory>?) {
        this.categories = categories
        setupCategoryPages()
        checkErrorRecords()
    }

    override fun onTabsReady(hasData: Boolean) {}

    /**
     * A negative day count shows a greeting with the nickname instead of the countdown, which is
     * how both failure paths display.
     */
    private fun showExamCountdown(day: Int) {
        examCountdownDays = day
        if (day >= 0) {
            val daysNum = day.toString()
            val style = SpannableStringBuilder("距离考试还有 $daysNum 天")
            // The fixed text before the number, including its trailing space, is seven characters
            // long, so the colour covers exactly the digits. For 25 days the span runs from 7 to
            // 9.
            style.setSpan(
                    ForegroundColorSpan(Color.parseColor("#5A82FF")),
                    7,
                    daysNum.length + 7,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            val textView = binding.tvCountdown
            textView.text = style
        } else {
            val textView = binding.tvCountdown
            textView.text = "hi~" + AccountUtils.getNickName()
        }
    }

    /**
     * Does nothing when the category is not in the list or the tab has no CSProHomeTabItemView as
     * its custom view.
     */
    override fun hideMakeUpTips(categoryId: Int) {
        val index = indexOfCategory(categoryId)
        if (index != -1) {
            val v: View? = binding.tabLayout.getTabAt(index)?.customView
            if (v is CSProHomeTabItemView) {
                v.setShowMakeUpTips(false)
            }
        }
    }

    override fun onGenerateAlUserMessages(code: Int, e: Throwable?) {}

    override fun onExamCountDownFailed(e: Throwable?) {
        YLog.debug("", "onGetExamTimeCountDownFailed ")
        YLog.logThrowable("", e)
        showExamCountdown(-1)
    }

    /**
     * The days are cached under the category id from the response and then shown at once,
     * whichever page is current.
     */
    override fun onExamCountDown(data: CountDownRes.CountDownDataBean?) {
        if (data != null) {
            val countDown = data.countDown
            val csCategoryId = data.csCategoryId
            if (countdownMap != null) {
                countdownMap!![csCategoryId] = countDown
            }
            showExamCountdown(countDown)
        } else {
            showExamCountdown(-1)
        }
    }

    /**
     * Both entries are hidden, since without entrance data neither can be decided.
     */
    override fun onGetEntranceFailed(throwable: Throwable) {
        binding.llTeacher.setVisibility(View.GONE)
        binding.ivTrainBrush.setVisibility(View.GONE)
    }

    /**
     * A true flag hides the llFeedback layout; false shows it and puts the loading view into its
     * progress state. Either way the user categories are requested next.
     */
    override fun updateFeedbackEntry(hasFeedbackList: Boolean) {
        if (hasFeedbackList) {
            binding.llFeedback.setVisibility(View.GONE)
        } else {
            binding.llFeedback.setVisibility(View.VISIBLE)
            binding.loadingView.showLoadingProgressBarView()
            resetState()
        }
        presenter?.getUserCategory(AccountUtils.getToken(), goodsId)
    }

    override fun cancelTasks() {
        taskRunner?.cancel()
    }

    /**
     * Unlike the task callback in initTasks, this can also hide the entry and its red dot when
     * data is null or the button flag is false.
     */
    override fun onEvaluationEntryLoaded(data: IsShowEvaluationEntryAndResultData?) {
        evaluationEntryData = data
        val showEntry = data != null && data.isShowAssessQuestionBtn
        showAssessEntry(showEntry)
    }

    override fun onAssessStart(paperId: Long) {
        gotoAssess(paperId)
    }

    /**
     * The runner is started again after each update, so an updated task can run without waiting
     * for a lifecycle change.
     */
    override fun updateTask(task: Task, syncUI: Boolean) {
        if (taskRunner != null) {
            taskRunner!!.updateTask(task, syncUI)
            taskRunner!!.start(lifecycle)
        }
    }

    /**
     * Type 2 clears the download tool's red dot and type 3 the FAQ tool's, the same type numbers
     * that the download and FAQ clicks pass to saveRedTipsRecord; other types do nothing.
     */
    override fun setRemindById(type: Int, remind: Boolean) {
        when (type) {
            2 -> {
                setRemind(R.mipmap.icon_cspro_download, false)
                topAdapter?.notifyDataSetChanged()
            }
            3 -> {
                setRemind(R.mipmap.icon_cspro_faq, false)
                topAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each icon's red dot follows its server flag, and the adapter is redrawn once after both are
     * set.
     */
    override fun onRedTipsLoaded(data: CSProHomeRedTipsRes.CSProHomeRedTipsData) {
        setRemind(R.mipmap.icon_cspro_download, data.isNewRecordUpdateForMaterialFile)
        setRemind(R.mipmap.icon_cspro_faq, data.isNewRecordUpdateForAnswerQuestion)
        topAdapter?.notifyDataSetChanged()
    }

    override fun onRedTipsSaveFailed(type: Int, throwable: Throwable) {
        YLog.error(
                this,
                "云私塾首页保存红点位置失败",
                throwable
        )
    }

    /**
     * Both red dots are cleared before the single redraw.
     */
    override fun onClearRedTips(throwable: Throwable) {
        setRemind(R.mipmap.icon_cspro_download, false)
        setRemind(R.mipmap.icon_cspro_faq, false)
        topAdapter?.notifyDataSetChanged()
    }

    /**
     * False when there are no categories or the pager index is past the list end.
     */
    override fun isCurrentProduct(productId: Long): Boolean {
        val currCategory = getCurrentCategory()
        return currCategory != null && currCategory.productId == productId
    }

    /**
     * Only updates the selected look of each custom tab view; it does not move the ViewPager.
     */
    private fun selectTab(index: Int) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val tabView = tab?.customView
            if (tabView is CSProHomeTabItemView) {
                tabView.setSelect(i == index)
            }
        }
    }

    /**
     * The adapter and its horizontal layout manager are created once; later calls only replace the
     * data. The models come fresh from createTopModels, so red dots set earlier with setRemind on
     * the old items are not carried into them.
     */
    private fun refreshTopEntries() {
        if (topAdapter == null) {
            topAdapter = CSProHomeTopAdapter(this)
            binding.recyclerTop.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL, false
            )
            binding.recyclerTop.adapter = topAdapter
        }
        val models = createTopModels()
        topAdapter!!.setData(models)
        topAdapter!!.notifyDataSetChanged()
    }

    /**
     * Persists the category at this page in two stores, CSProSpHelper per goods and PrefStore
     * under the user and goods key; restoreSelectedCategory reads the PrefStore value back. Id 0
     * is stored when categories is null.
     */
    private fun saveCategoryAt(index: Int) {
        val category = categories?.get(index)
        CSProSpHelper.saveLastCategoryId(
                this,
                goodsId,
                (if (category == null) 0 else category.categoryId).toLong()
        )
        PrefStore.getInstance().setCategoryId(
                this, getSelectedCategoryKey(),
                category?.categoryId ?: 0
        )
    }

    /**
     * Requests red tips only for the category on the current page; with no categories nothing is
     * sent.
     */
    private fun loadCategoryInfo() {
        val currCategory = getCurrentCategory()
        if (currCategory != null) {
            presenter?.getRedTips(currCategory.categoryId, goodsId, currCategory.productId.toInt())
        }
    }

    override fun isUIFullScreen(): Boolean {
        return true
    }

    override fun onPageScrolled(oldScrollX: Int, oldScrollY: Int) {}

    override fun onTeacherEntryClick() {
        openAddTeacher()
    }

    /**
     * AppInfoHolder is released after the base finish runs.
     */
    override fun finish() {
        super.finish()
        AppInfoHolder.release(this)
    }

    /**
     * Presenters are detached and the EventBus registration from onCreate is removed after the
     * base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        categoryPresenter?.onDetach()
        presenter?.onDetach()
        evaluationPresenter?.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Open so a subclass can change the strip. Tools come in this order: download, question set,
     * FAQ when hasFaq, note, ebook when ebookEnabled, all wrapped in a single model. The ebook
     * tool uses the FAQ icon, and setRemind matches tools by icon, so the FAQ red-dot calls affect
     * both tools.
     */
    protected open fun createTopModels(): MutableList<CSProHomeTopModel> {
        val models: MutableList<CSProHomeTopModel> =
                ArrayList<CSProHomeTopModel>()

        val tools: MutableList<CSProHomeTopModel.CenterTopBean?> =
                ArrayList<CSProHomeTopModel.CenterTopBean?>()
        tools.add(
                CSProHomeTopModel.CenterTopBean(
                        "下载",
                        R.mipmap.icon_cspro_download,
                        { v: View, toolsItem: CSProHomeTopModel.CenterTopBean ->
                            onDownloadToolClick(v, toolsItem)
                        }
                )
        )
        tools.add(
                CSProHomeTopModel.CenterTopBean(
                        "题集",
                        R.mipmap.icon_cspro_question_set,
                        { v: View, toolsItem: CSProHomeTopModel.CenterTopBean ->
                            onQuestionSetToolClick(v, toolsItem)
                        }
                )
        )
        if (hasFaq) {
            tools.add(
                    CSProHomeTopModel.CenterTopBean(
                            "答疑",
                            R.mipmap.icon_cspro_faq,
                            { v: View, toolsItem: CSProHomeTopModel.CenterTopBean ->
                                onDoubtToolClick(v, toolsItem)
                            }
                    )

            )
        }
        tools.add(
                CSProHomeTopModel.CenterTopBean(
                        "笔记",
                        R.mipmap.icon_cspro_note,
                        { v: View, toolsItem: CSProHomeTopModel.CenterTopBean ->
                            onNoteToolClick(v, toolsItem)
                        }
                )
        )
        if (ebookEnabled) {
            tools.add(
                    CSProHomeTopModel.CenterTopBean(
                            "电子书",
                            R.mipmap.icon_cspro_faq,
                            { v: View, toolsItem: CSProHomeTopModel.CenterTopBean ->
                                onEBookToolClick(v, toolsItem)
                            }
                    )
            )
        }
        models.add(CSProHomeTopModel(tools))
        return models
    }

    /**
     * Tracks the click with the goods, second category and current page category (0 and an empty
     * name when there is none), then opens the assessment welcome screen with source 1 and the
     * given paper id.
     */
    private fun gotoAssess(paperId: Long) {
        val courseId = goodsId
        val courseName = goodsName
        val categoryId = secondCategoryId
        val categoryName = secondCategoryName
        val subCourseId = getCurrentCategory()?.categoryId ?: 0
        val subCourseName = getCurrentCategory()?.categoryName ?: ""
        CSProTracker.trackClick(
                this,
                courseId,
                courseName,
                categoryId,
                categoryName,
                subCourseId,
                subCourseName,
                "入学测评"
        )

        AssessWelcomeActivity.start(
                this, AssessQuestionParams().apply {
            setCourseId(this@CSProNewHomeActivity.goodsId)
            setCategoryId(secondCategoryId)
            setPaperId(paperId)
            setSource(1)
        }
        )
    }

    private fun onQuestionSetToolClick(v: View, toolsItem: CSProHomeTopModel.CenterTopBean) {
        openQuestionSet()
    }

    /**
     * Shows a toast when there are no categories and returns silently when the pager index has no
     * category. After opening, it clears the error-record red dot once and persists the checked
     * flag, so checkErrorRecords skips this user and goods from then on.
     */
    private fun openQuestionSet() {
        if (categories == null || categories!!.isEmpty()) {
            ToastUtils2.showToast(this, "暂无数据")
            return
        }
        val category = getCurrentCategory() ?: return
        val params = CSProParams().apply {
            goodsId = this@CSProNewHomeActivity.goodsId
            secondCategoryId = this@CSProNewHomeActivity.secondCategoryId
            secondCategoryName = this@CSProNewHomeActivity.secondCategoryName
            goodsName = this@CSProNewHomeActivity.goodsName
            categoryId = category.categoryId
        }
        CSProV7QuestionSetCategoryActivity.start(this, params)
        LiveEnterStat.onLearnToolClick(
                this, goodsId, goodsName, secondCategoryId, secondCategoryName,
                category.categoryId, category.categoryName, "题集"
        )
        if (studyRecordRed) {
            studyRecordRed = false
            CSProSpHelper.setErrorQuestionChecked(
                    this,
                    AccountManager.getInstance().uid,
                    goodsId,
                    true
            )
            setRemind(R.mipmap.icon_cspro_question_set, false)
            topAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The FAQ screen opens first; the view time is then saved as red-tip type 3 for the current
     * category, formatted as "yyyy-MM-dd HH:mm:ss", and skipped when there is no current category.
     */
    private fun onDoubtToolClick(v: View, toolsItem: CSProHomeTopModel.CenterTopBean) {
        openStudyPlan()

        val category = getCurrentCategory() ?: return
        val sba = DateUtils.format(Date().time, "yyyy-MM-dd HH:mm:ss")
        presenter?.saveRedTipsRecord(category.categoryId, goodsId, 3, sba)
    }

    /**
     * Same pattern as the FAQ click, with red-tip type 2 for downloads.
     */
    private fun onDownloadToolClick(v: View, toolsItem: CSProHomeTopModel.CenterTopBean) {
        downloadCategories()

        val currCategory = getCurrentCategory() ?: return
        val sba = DateUtils.format(Date().time, "yyyy-MM-dd HH:mm:ss")
        presenter?.saveRedTipsRecord(currCategory.categoryId, goodsId, 2, sba)
    }

    /**
     * Does nothing without categories; the note parameters are passed to the navigator as a JSON
     * string.
     */
    private fun onNoteToolClick(v: View, toolsItem: CSProHomeTopModel.CenterTopBean) {
        if (categories.isNullOrEmpty()) return
        val params = NoteCategoryParams(
            goodsId, buyOrderId, buyType, secondCategoryId
        )
        StudyCenterNavigator.openNoteCategory(this, true, Gson().toJson(params))
    }

    private fun onEBookToolClick(v: View, toolsItem: CSProHomeTopModel.CenterTopBean) {
        openEBook()
    }

    /**
     * Besides building the key, each call runs checkGoodsRecord for this goods. For uid "100" and
     * goodsId 42 the key is "100_key_cspro_home_category_id_42".
     */
    private fun getSelectedCategoryKey(): String {
        CSProSpHelper.checkGoodsRecord(this, goodsId)
        return AccountUtils.getUidString() + "_key_cspro_home_category_id_" + goodsId
    }

    /**
     * Null when the list is null or shorter than the pager index, so callers treat a missing
     * category as nothing to do or as id 0.
     */
    private fun getCurrentCategory(): CSProCategoryRes.CSProCategory? {
        val index = binding.viewpager.currentItem
        return if (categories != null && categories!!.size > index) {
            categories!![index]
        } else null
    }

    /**
     * Linear scan returning the first matching index, or -1 when not found or the list is null.
     */
    private fun indexOfCategory(categoryId: Int): Int {
        if (categories != null) {
            for (i in categories!!.indices) {
                if (categories!![i].categoryId == categoryId) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Marks every tool whose icon resource matches, in every model, and never redraws; each caller
     * follows it with notifyDataSetChanged.
     */
    private fun setRemind(resource: Int, isRemind: Boolean) {
        topAdapter?.datas?.let {
            for (model in it) {
                for (toolsItem in model.datas) {
                    if (toolsItem.resId == resource) {
                        toolsItem.isRemind = isRemind
                    }
                }
            }
        }
    }

    /**
     * A shallow copy in a fresh ArrayList: the list is new, the category objects are shared.
     */
    private fun copyCategories(): ArrayList<CSProCategoryRes.CSProCategory> {
        val categories = ArrayList<CSProCategoryRes.CSProCategory>()
        if (this.categories != null) {
            for (category in this.categories!!) {
                categories.add(category)
            }
        }
        return categories
    }

    /**
     * One fragment per category, with only the first marked as the initial page. Setting
     * offscreenPageLimit to the page count keeps every page alive; with zero categories ViewPager
     * raises a limit below 1 to 1.
     */
    private fun setupCategoryPages() {
        val items = ArrayList<CategoryTabItem>()
        if (categories != null) {
            for (i in categories!!.indices) {
                val category = categories!![i]
                val fragment = CSProNewHomeFragment.createInstance(
                        category.categoryId, category.categoryName, category.categoryAlias,
                        category.secondCategoryId, category.secondCategoryName, goodsId,
                        goodsName, i == 0, buyOrderId, buyType, category.productId
                )
                items.add(CategoryTabItem(fragment, category.categoryAliasOrName))
            }
        }

        pagerAdapter = CategoryPagerAdapter(supportFragmentManager, items)
        binding.viewpager.adapter = pagerAdapter
        binding.viewpager.offscreenPageLimit = items.size

        setupTabs(this, binding.tabLayout, binding.viewpager, categories)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Runs on each page change: the countdown for the new category, the tab highlight,
            // persisting the choice, then that category's red tips.
            override fun onPageSelected(position: Int) {
                refreshCountdown(position)
                selectTab(position)
                saveCategoryAt(position)
                loadCategoryInfo()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Runs after the listener is attached, so when it moves the pager, onPageSelected does the
        // saving and red-tip loading.
        restoreSelectedCategory()
    }

    /**
     * Replaces all tabs with one custom tab per category, showing the make-up tip when
     * isRemediationRequest is 1, then links pager and tabs in both directions.
     * setOnTabSelectedListener replaces any earlier tab listener.
     */
    private fun setupTabs(
            context: Context,
            layout: TabLayout,
            pager: ViewPager,
            list: List<CSProCategoryRes.CSProCategory>?
    ) {
        layout.removeAllTabs()
        if (list != null) {
            for (i in list.indices) {
                val tab = layout.newTab()
                val view = CSProHomeTabItemView.Builder(context)
                        .setTitle(list[i].categoryAliasOrName).build(i)
                view.setShowMakeUpTips(list[i].isRemediationRequest == 1)
                tab.setCustomView(view)
                tab.setText(list[i].categoryAliasOrName)
                layout.addTab(tab)
            }
        }
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(layout))
        layout.setOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
    }

    /**
     * A stored id of 0 means none was saved, so the first tab is used. Otherwise, for a saved id
     * found at index 2 the pager moves to page 2; a missing id gives -1 and falls back to page 0,
     * as does a null list.
     */
    private fun restoreSelectedCategory() {
        val savedCategoryId = PrefStore.getInstance().getCategoryId(this, getSelectedCategoryKey())
        if (savedCategoryId == 0) {
            selectTab(0)
            refreshCountdown(0)
            loadCategoryInfo()
            return
        }
        // -1 when the saved category is no longer in the list
        var index = categories?.indexOfFirst { it.categoryId == savedCategoryId } ?: 0
        if (index >= (categories?.size ?: 0)) {
            index = categories?.size ?: -1
        }
        val position = if (index >= 0) index else 0
        selectTab(position)
        binding.viewpager.currentItem = position
        refreshCountdown(position)
        // Setting currentItem to the page already shown, page 0 on a fresh adapter, fires no
        // onPageSelected, so the red tips must be loaded directly here.
        if (position == 0) {
            loadCategoryInfo()
        }
    }

    /**
     * The red dot shows only with the entry and only until the per-goods flag written by the
     * assessment click exists; hiding the entry always hides the dot too.
     */
    private fun showAssessEntry(show: Boolean) {
        if (show) {
            binding.ivAssess.setVisibility(View.VISIBLE)
            if (!CSProSpHelper.getFlag(
                            this,
                            goodsId.toString() + "show_assess_red"
                    )
            ) {
                binding.viewAssessRed.setVisibility(View.VISIBLE)
            }
        } else {
            binding.ivAssess.setVisibility(View.GONE)
            binding.viewAssessRed.setVisibility(View.GONE)
        }
    }

    private fun openEBook() {
        EBookNavigator.open(this, goodsId, 1, goodsName)
    }

    /**
     * Requests entrance data for this second category, goods and order using the account passport.
     */
    private fun loadEntrance() {
        presenter?.getEntrance(AccountManager.getInstance().getPassport(), secondCategoryId, goodsId, buyOrderId)
    }

    fun isEbookEnabled(): Boolean {
        return ebookEnabled
    }

    /**
     * Only stores the flag; callers must call refreshTopEntries for the strip to change, as the
     * ebook check does.
     */
    fun setEbookEnabled(enabled: Boolean) {
        ebookEnabled = enabled
    }

    /**
     * Uses the cached days when this category's id is already in countdownMap, otherwise asks the
     * presenter for that category. With the cache {7: 30} and category 7 on the page, 30 is shown
     * without a request.
     */
    private fun refreshCountdown(index: Int) {
        val list = categories ?: return
        if (list.size > 0 && list.size >= index) {
            val category = list[index]
            val categoryId = category.categoryId
            if (countdownMap != null && countdownMap!!.containsKey(categoryId)) {
                showExamCountdown(countdownMap!![categoryId] ?: 0)
            } else {
                categoryPresenter?.getCategoryExamCountDown(
                        secondCategoryId,
                        category.productId,
                        category.categoryId
                )
            }
        }
    }

    /**
     * The FAQ screen opens at the current category only if CSProSpHelper has FAQ categories saved
     * for it; otherwise it opens with id 0 and the all-subjects name, while the product id still
     * comes from the current category. Without a network, a toast is shown and nothing opens.
     */
    private fun openStudyPlan() {
        var currentCategoryName = "全部科目"
        var currentCategoryId = 0
        var productId: Long = 0
        if (categories != null && !categories!!.isEmpty()) {
            val category = getCurrentCategory()
            if (category != null) {
                if (CSProSpHelper.hasFaqCategory(this, category.categoryId)) {
                    currentCategoryId = category.categoryId
                    currentCategoryName = category.categoryName
                }
                productId = category.productId
            }
        }
        if (NetworkStateHelper.isNetworkConnected(this)) {
            StudyCenterNavigator.FaqNavigator.open(
                this,
                secondCategoryId,
                currentCategoryId,
                currentCategoryName,
                buyOrderId,
                goodsId,
                productId,
                true
            )
            LiveEnterStat.onLearnToolClick(
                    this@CSProNewHomeActivity,
                    goodsId,
                goodsName, secondCategoryId, secondCategoryName, currentCategoryId, currentCategoryName, "答疑"
            )
        } else {
            ToastUtils2.showToast(
                    this@CSProNewHomeActivity, "无网络情况下 答疑服务不可用！"
            )
        }
    }

    /**
     * Indexes the list with the pager position and passes a copy of all categories to the study
     * log.
     */
    private fun openStudyLog() {
        if (categories != null && !categories!!.isEmpty()) {
            val category = categories!![binding.viewpager.currentItem]
            val params = CSProParams(
                    goodsId, goodsName, category.categoryId, category.categoryName,
                    secondCategoryId, secondCategoryName, category.productId
            )
            params.orderId = buyOrderId
            CSProStudyLogActivity.start(this, params, copyCategories())
            LiveEnterStat.onLearnToolClick(
                    this, goodsId, goodsName, secondCategoryId, secondCategoryName,
                    category.categoryId, category.categoryName, "学习记录"
            )
        }
    }

    /**
     * The presenter and its error callback are created once, the category listener is set on each
     * call, and the request goes out with goodsId and 0. The result is saved for openStudyPlan,
     * sets hasFaq when it has at least one category, and rebuilds the strip.
     */
    private fun initFaq() {
        if (faqPresenter == null) {
            faqPresenter = FaqCategoryPresenter()
            faqPresenter!!.setErrorListener(FaqPresenterCallback())
        }
        faqPresenter?.setCategoryListener(object : FaqCategoryPresenter.OnCategoryListener {
            override fun onGetCategoryList(res: FAQCategoryListRes?) {
                CSProSpHelper.saveFaqCategories(this@CSProNewHomeActivity, res?.data)
                hasFaq = res?.data != null && res.data.size > 0
                refreshTopEntries()
            }

            override fun dismissLoadingDialog() {}

            override fun showLoadingDialog() {}
        })
        faqPresenter?.getCategoryList(compositeSubscription, goodsId, 0)
    }

    /**
     * Skipped once the check was recorded for this user and goods, and also when the id string is
     * null because there are no categories. A result with no records persists the checked flag
     * right away; a result with records shows the question-set red dot and leaves the flag to
     * openQuestionSet.
     */
    private fun checkErrorRecords() {
        val migrated =
                CSProSpHelper.hasCheckHistoryErrorQuestion(
                        this, AccountManager.getInstance().uid, goodsId
                )
        YLog.info(
                this,
                "keepon checkErrorQuestionRecord mGoodsId=" + goodsId + " hasCheckHistoryErrorQuestion=" +
                        migrated
        )
        if (!migrated) {
            val categoryIdStr = joinCategoryIds(",", categories)
            if (categoryIdStr == null) {
                return
            }
            lifecycle.addObserver(
                    ErrorQuestionRecordChecker(
                            goodsId,
                            categoryIdStr,
                            object : ErrorQuestionRecordContract.Callback {
                                override fun onCheckErrorQuestionRecordSuccess(hasRecord: Boolean, totalCount: Int) {
                                    YLog.info(
                                            this, "keepon onCheckErrorQuestionRecordSuccess " +
                                            "hasRecord=$hasRecord"
                                    )
                                    studyRecordRed = hasRecord
                                    setRemind(R.mipmap.icon_cspro_question_set, hasRecord)
                                    topAdapter?.notifyDataSetChanged()
                                    if (!studyRecordRed) {
                                        CSProSpHelper.setErrorQuestionChecked(
                                                this@CSProNewHomeActivity, AccountManager.getInstance().uid, goodsId, true
                                        )
                                    }
                                }

                                override fun onCheckErrorQuestionFailed(throwable: Throwable) {
                                    YLog.error(this, "keepon onCheckErrorQuestionFailed ", throwable)
                                }
                            })
            )
        }
    }

    /**
     * 将传入list中得categoryId转换为String,并用分隔符分割<br></br>
     * 例如[1,3,5,7] -> "1,3,5,7"
     *
     * @param separator 分隔符
     * @param categories 需要变化为String的list
     * @return 转化后的String
     */
    open fun joinCategoryIds(
            separator: String?,
            categories: List<CSProCategoryRes.CSProCategory?>?
    ): String? {
        // Null elements are skipped without adding a separator, so [null, 3, 5] gives "3,5", and a
        // list holding only nulls gives an empty string rather than null.
        if (categories != null && !categories.isEmpty()) {
            return buildString {
                var isFirst = true
                for (category in categories) {
                    if (category == null) continue
                    if (isFirst) {
                        isFirst = false
                    } else {
                        append(separator)
                    }
                    append(category.categoryId)
                }
            }
        }
        return null
    }

    /**
     * Each flag is read when the menu opens. The teacher button needs a sale bean and a hidden
     * header teacher entry, and the report button follows isShowAssessReportBtn, separate from the
     * entry button flag.
     */
    private fun showMoreMenu() {
        val hasWxService = saleBean != null
        val showTeacherBtn =
            hasWxService && binding.llTeacher.visibility == View.GONE
        val hasFeedbackEntrance = hasFeedbackList
        val showAssess =
                evaluationEntryData != null && evaluationEntryData!!.isShowAssessReportBtn
        val showEbookEntrance = ebookEnabled
        val dialog = CSProHomeMoreDialog(
                this,
                showTeacherBtn,
                hasFeedbackEntrance,
                showAssess,
                showEbookEntrance
        )
        dialog.setListener(object : CSProHomeMoreDialog.Listener {
            override fun onStudyLogClick() {
                openStudyLog()
            }

            override fun onAssessReportClick() {
                AssessReportActivity.start(
                    this@CSProNewHomeActivity,
                    AssessReportParams().apply {
                        goodsId = this@CSProNewHomeActivity.goodsId
                        source = 1
                        categoryId = secondCategoryId.toLong()
                        paperId = (evaluationEntryData?.evaluationPaperId ?: 0L).toInt()
                    }
                )
            }

            override fun clickFeedback() {
                openFeedback()
            }

            override fun clickEBook() {
                openEBook()
            }

            override fun onAddTeacherClick() {
                openAddTeacher()
            }
        })
        // The dialog is anchored to the llMore view.
        dialog.show(binding.llMore)
    }

    /**
     * Category and product ids are 0 when the pager index has no category; the click is tracked
     * before the feedback screen opens.
     */
    private fun openFeedback() {
        val currentPosition = binding.viewpager.currentItem
        var categoryId = 0
        var productId: Long = 0
        if (categories != null && categories!!.size > currentPosition) {
            categoryId = categories!![currentPosition].categoryId
            productId = categories!![currentPosition].productId
        }

        val courseId = goodsId
        val courseName = goodsName
        val categoryId1 = secondCategoryId
        val categoryName = secondCategoryName
        val subCourseId = getCurrentCategory()?.categoryId ?: 0
        val subCourseName = getCurrentCategory()?.categoryName ?: ""
        CSProTracker.trackClick(
            this@CSProNewHomeActivity, courseId,
            courseName, categoryId1, categoryName, subCourseId, subCourseName, "意见反馈"
        )
        CSProFeedbackActivity.start(
            this@CSProNewHomeActivity,
            goodsId,
            categoryId,
            productId,
            secondCategoryId
        )
    }

    /**
     * Does nothing without categories; passes the whole list and examCountdownDays, which is -1
     * after a countdown failure, and records the entry from the home screen.
     */
    fun openGeneralReport() {
        if (categories != null && categories!!.size > 0) {
            val currentItem = binding.viewpager.currentItem
            var categoryId = 0
            var categoryName: String? = null
            var productId: Long = 0
            if (categories!!.size > currentItem) {
                categoryId = categories!![currentItem].categoryId
                categoryName = categories!![currentItem].categoryName
                productId = categories!![currentItem].productId
            }
            val params = CSProGeneralReportParams().apply {
                this.productId = productId
                goodsId = this@CSProNewHomeActivity.goodsId
                goodsName = this@CSProNewHomeActivity.goodsName
                secondCategoryId = this@CSProNewHomeActivity.secondCategoryId
                secondCategoryName = this@CSProNewHomeActivity.secondCategoryName
                examCountDown = examCountdownDays
            }
            CSProGeneralReportActivity.start(this, params, categories)
            LiveEnterStat.onEnterStudyReport(
                    this, true, goodsId, goodsName, secondCategoryId, secondCategoryName,
                    categoryId, categoryName, false, false, "首页"
            )
        }
    }

    /**
     * The click is tracked even when there is no sale bean, but the teacher page opens only with
     * one, receiving its JSON string and the order id.
     */
    fun openAddTeacher() {
        val courseId = goodsId
        val courseName = goodsName
        val categoryId1 = secondCategoryId
        val categoryName = secondCategoryName
        val subCourseId = getCurrentCategory()?.categoryId ?: 0
        val subCourseName = getCurrentCategory()?.categoryName ?: ""
        CSProTracker.trackClick(
            this@CSProNewHomeActivity, courseId,
            courseName, categoryId1, categoryName, subCourseId, subCourseName, "添加班主任"
        )
        if (saleBean != null) {
            PageRouter.startAddTeacher(
                    this@CSProNewHomeActivity,
                    saleBean!!.jsonString,
                    "云私塾",
                    buyOrderId
            )
        }
    }

    /**
     * The current category is used only for the statistics call; the training screen gets goods
     * and second-category fields but no category id.
     */
    private fun openTrainBrush() {
        if (categories == null || categories!!.isEmpty()) {
            ToastUtils2.showToast(this, "暂无数据")
            return
        }
        val category = getCurrentCategory() ?: return
        val params = CSProParams().apply {
            goodsId = this@CSProNewHomeActivity.goodsId
            secondCategoryId = this@CSProNewHomeActivity.secondCategoryId
            secondCategoryName = this@CSProNewHomeActivity.secondCategoryName
            goodsName = this@CSProNewHomeActivity.goodsName
        }
        CSProTrainBrushQuestionActivity.start(this, params)
        LiveEnterStat.onLearnToolClick(
                this,
                goodsId,
                goodsName,
                secondCategoryId,
                secondCategoryName,
                category.categoryId,
                category.categoryName,
                "集训带学"
        )
    }

    /**
     * Builds one download category for each category, all tied to this goods, and opens the
     * download selector; with no categories nothing happens and no toast is shown.
     */
    private fun downloadCategories() {
        val good = DownloadGood()
        good.endTime = endTime
        good.goodsId = goodsId
        good.goodsName = goodsName
        good.secondCategoryId = secondCategoryId
        good.secondCategoryName = secondCategoryName
        if (categories != null && categories!!.size > 0) {
            val downloadCategories = ArrayList<DownloadCategoryBean>()
            for (bean in categories!!) {
                val category = DownloadCategoryBean()
                category.categoryId = bean.categoryId
                category.categoryName = bean.categoryName
                category.categoryAlias = bean.categoryAlias
                category.goodsId = goodsId
                category.goodsName = goodsName
                category.productId = bean.productId
                downloadCategories.add(category)
            }
            DownloadSelectActivity.start(
                    this,
                    good,
                    DownloadSource.CSPRO_HOME,
                downloadCategories
            )
        }
    }

    private class FaqPresenterCallback : FaqCategoryPresenter.Callback

    /**
     * start writes the same extra keys that readIntentExtras reads. Adding FLAG_ACTIVITY_NEW_TASK
     * is needed when starting an activity from a context that is not an Activity.
     */
    companion object Launcher {
        fun start(
            context: Context, goodsId: Int, goodsName: String?, secondCategoryId: Int,
            endTime: Long, orderId: Long, buyType: Int, goodsType: Int,
            categoryName: String?, scheduleType: Int = 1
        ) {
            val builder = RouteBuilder.build("/csproHome").putInt(
                "extra_goods_id", goodsId
            ).putString(
                "extra_goods_name", goodsName
            ).putLong(
                "extra_buy_order_id", orderId
            ).putInt(
                "extra_buy_type", buyType
            ).putInt(
                "extra_goods_type", goodsType
            ).putLong(
                "extra_end_time", endTime
            ).putInt(
                "extra_second_category_id", secondCategoryId
            ).putString(
                "extra_second_category_name", categoryName
            ).putInt(
                "extra_scheduleType", scheduleType
            )
            if (context !is Activity) {
                builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            builder.start(context)
        }

        /**
         * The refresh_plan and category_id extras are read only by onNewIntent; onCreate ignores
         * them.
         */
        fun startToRefreshPlan(context: Context, categoryId: Int) {
            val i = Intent(context, CSProNewHomeActivity::class.java)
            i.putExtra("refresh_plan", true)
            i.putExtra("category_id", categoryId)
            context.startActivity(i)
        }

        fun startToScrollTodayPlan(context: Context, categoryId: Int) {
            val i = Intent(context, CSProNewHomeActivity::class.java)
            i.putExtra("scroll_to_today_plan", true)
            i.putExtra("category_id", categoryId)
            context.startActivity(i)
        }
    }

    /**
     * The new intent is not stored with setIntent, so intent still returns the launching one. Each
     * flag works only with a positive category id and goes to the fragment on the current page;
     * when both are set, the scroll call runs before the refresh call.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val scrollToTodayPlan = intent.getBooleanExtra("scroll_to_today_plan", false)
        val refreshPlan = intent.getBooleanExtra("refresh_plan", false)
        val categoryId = intent.getIntExtra("category_id", 0)

        if (scrollToTodayPlan && categoryId > 0) {
            val fragment = pagerAdapter?.getFragment(binding.viewpager.currentItem)
            if (fragment is CSProNewHomeFragment) {
                fragment.handlePlanIntent(categoryId, true)
            }
        }
        if (refreshPlan && categoryId > 0) {
            val fragment = pagerAdapter?.getFragment(binding.viewpager.currentItem)
            if (fragment is CSProNewHomeFragment) {
                fragment.handlePlanIntent(categoryId, false)
            }
        }
    }
}
