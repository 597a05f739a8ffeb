package com.lorlanex.android.tiku.activity

import aianalysis.AiAnalysisContract
import aianalysis.AiAnalysisPresenter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.core.util.Pair
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.RestoreStateViewPager
import androidx.viewpager.widget.ViewPager
import answercard.AnswerCardItem
import assistant.AssistantNavigator
import callback.AiAnalysisView
import com.android.tiku.fireman.R
import com.velrono.data.server.faq.entity.HomeWorkListDialogItemBean
import com.velrono.data.server.response.UploadFileRes
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisItem
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisListRes
import com.zaltenex.newclass.cspro.v2.upload.AppUploadTask
import com.google.gson.Gson
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.utils.CollectionUtils
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.platform.widgets.CommonListDialog
import com.lorlanex.android.service.assistant.AssistantHelper
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.ui.widget.AssistantFloatDragLayout
import com.lorlanex.android.tiku.AppConstants
import com.lorlanex.android.tiku.activity.brushquestion.WXApi
import com.lorlanex.android.tiku.activity.commitBug.CommitQuestionBugActivity
import com.lorlanex.android.tiku.activity.solution.SolutionPagerHelper
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.common.base.delegate.QuestionActionDelegate
import com.lorlanex.android.tiku.common.ui.BasePracticesHeader
import com.lorlanex.android.tiku.common.ui.PopWindow.CollectPopupWindow
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionSettingWindow
import com.lorlanex.android.tiku.common.ui.PopWindow.TkQuestionMoreDialog
import com.lorlanex.android.tiku.common.ui.PracticesHeader
import com.lorlanex.android.tiku.common.ui.question.BottomBar
import com.lorlanex.android.tiku.common.ui.question.TipsPauseView
import com.lorlanex.android.tiku.dataloader.DataLoader
import com.lorlanex.android.tiku.executor.HtmlParseExecutor
import com.lorlanex.android.tiku.frg.QuestionPagerUtils
import com.lorlanex.android.tiku.frg.TkBaseQuestionViewFragment
import com.lorlanex.android.tiku.frg.TkNewQuestionViewFragment
import com.lorlanex.android.tiku.frg.historyandsimulte.HistoryQuestionProvider
import com.lorlanex.android.tiku.model.QType
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.model.wrapper.QuestionStoreState
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.question.listener.IUploadImageListener
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.TikuQuestionPicUpload
import com.lorlanex.android.tiku.question.model.UserQuestionStatistics
import com.lorlanex.android.tiku.storage.CategoryManager
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.calculator.CalculateActivity
import com.lorlanex.android.tiku.ui.calculator.MoreMenuWindow
import com.lorlanex.android.tiku.ui.dayexercise.filter.ExerciseMode
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.exercise.ExerciseModeManager
import com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardWindow
import com.lorlanex.android.tiku.utils.ActivationWindowUtil
import com.lorlanex.android.tiku.utils.HiidoUtil
import com.lorlanex.android.tiku.utils.TikuStatAgent
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.Utils
import com.lorlanex.android.tiku.widgets.FixTransactionTooLargeExceptionViewPager
import com.lorlanex.android.tiku.widgets.GuideWindow
import com.lorlanex.android.tiku.widgets.doodle.DoodleActivityV2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.analytics.MobclickAgent
import com.yy.android.educommon.log.Logger
import databinding.ActivityBaseQuestionBinding
import de.greenrobot.event.EventBus
import event.HomeworkEvent
import event.ShowAnswerEvent
import event.ThemeEvent
import exception.ApiErrorException
import java.util.Locale
import java.util.UUID
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import callback.DataCallback
import callback.DataError
import com.lorlanex.android.tiku.theme.FontSizeManager
import app.ui.fontsize.ThemeModeManager
import upload.UploadProgress
import upload.LocalPicMedia
import upload.UploadInfo

/**
 * 刷题基类
 */
abstract class BaseQuestionActivity : AppBaseActivity(),
    BasePracticesHeader.OnPracticeHeaderItemClickListener,
    BottomBar.OnBottomBarItemClickListener,
    HistoryQuestionProvider, RestoreStateViewPager.OnRestoreQuestionWrapperListListener, AiAnalysisView, AiAnalysisContract.View,
    IUploadImageListener {
    protected lateinit var practicesHeader: PracticesHeader
    protected lateinit var practicesViewPager: FixTransactionTooLargeExceptionViewPager
    protected lateinit var tipsPauseView: TipsPauseView
    protected lateinit var bottomBar: BottomBar

    @JvmField
    var title: String? = null

    @JvmField
    protected var currentIndex = 0

    private var moreDialog: TkQuestionMoreDialog? = null

    @JvmField
    protected var durationMillis: Long = 0

    protected lateinit var binding: ActivityBaseQuestionBinding
    private var isReady = false

    //AI 分析控制器
    protected var presenter: AiAnalysisPresenter<AiAnalysisContract.View>? = null
    protected var aiAnalysisList: List<AiAnalysisListRes.AiAnalysis>? = null
    protected var isCollected = false
    var currentQuestionId: String? = null

    private var popupWindow: PopupWindow? = null
    private var collectPopupWindow: CollectPopupWindow? = null

    //一个屏幕内容的根view
    private var questionRootView: ViewGroup? = null

    //键盘布局监听
    private var isLayoutListenerAdded = false

    @JvmField
    protected var isSubmitting = false

    // 上一次自动保存的时间
    private var lastAutoSaveTime: Long = 0

    // 上传图片的task
    var uploader: AppUploadTask? = null

    //上传图片信息
    private val uploadInfoMap = HashMap<String, UploadInfo>()

    /**
     * 题目队列
     */
    @JvmField
    protected var questionWrappers: MutableList<QuestionWrapper> = ArrayList()

    /**
     * 缓存收藏题目的状态
     */
    @JvmField
    protected var favoriteStatusMap: MutableMap<Long, Boolean> = LinkedHashMap()

    @JvmField
    protected var startTime: Long = System.currentTimeMillis()

    private fun isCurrentQuestionAnswerable(): Boolean {
        val currentItem: Int = practicesViewPager.currentItem
        if (currentItem >= 0 && currentItem < questionWrappers.size) {
            val wrapper: QuestionWrapper = questionWrappers[currentItem]
            return isTestMode() && wrapper.questionId != 0L ||
                    wrapper.questionId != 0L && wrapper.isShowAnswer()
        }
        return false
    }

    private fun showCollectToast(status: Int) {
        if (isFinishing()) {
            return
        }
        if (status == 1) {
            ToastUtils2.showShort(this, "取消收藏成功")
        } else {
            ToastUtils2.showShort(this, "")
        }
    }

    private val currentWrapperOrNull: QuestionWrapper?
        get() {
            val index: Int = practicesViewPager.currentItem
            if (index >= questionWrappers.size) {
                return null
            }
            return questionWrappers[index]
        }

    /**
     * 是否在最后一题
     */
    protected val isEndPage: Boolean
        get() = isOnLastQuestionPage()

    protected fun isOnLastQuestionPage(): Boolean {
        return if (questionWrappers != null &&
            practicesViewPager.currentItem + 1 != questionWrappers.size
        ) {
            false
        } else true
    }

    fun moveToNextPage(smoothScroll: Boolean = false) {
        if (isEndPage) {
            return
        }
        if (practicesViewPager != null) {
            changeCurrentItem(practicesViewPager.currentItem + 1, smoothScroll)
        }
    }

    //加载当前的收藏状态
    protected fun loadCollectStatus() {
        val currentIndex = practicesViewPager.currentItem
        if (currentIndex >= 0 && currentIndex <= questionWrappers.size - 1) {
            val currentQid = questionWrappers[currentIndex].questionId
            currentQuestionId = currentQid.toString()
            val callback = FavoriteStatusCallback(currentQid)
            if (!TextUtils.isEmpty(currentQuestionId) && currentQuestionId != "0") {
                Log.i(
                    "",
                    currentIndex.toString() + "***" + currentQid + ""
                )
                DataLoader.getInstance().loadFavoriteStatus(
                    this,
                    this,
                    SpStorage.getInstance().getToken(this),
                    currentQuestionId,
                    callback
                )
            }
        }
    }

    @SensorsDataInstrumented
    private fun onAiFaqClick(view: View?) {
        showAIFaq(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onStatisticsLoaded(statistics: UserQuestionStatistics) {

    }

    @JvmField
    protected var shareDelegate: QuestionActionDelegate =
        object : QuestionActionDelegate {
            override fun onCommitBugClick(qid: Long) {
                CommitQuestionBugActivity.start(
                    this@BaseQuestionActivity,
                    qid,
                    getBugSourceType(),
                    getPaperId()
                )
            }

            override fun onShareToFriendClick(qid: Long) {
                shareQuestion(this@BaseQuestionActivity, qid, questionRootView!!)
            }
        }

    private val settingDelegate: QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate = object :
        QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate() {
        override fun onDisplayListAutoSwitchChecked(checked: Boolean) {}

        override fun onSettingRecitationChecked(checked: Boolean) {
            setRecitationMode(checked)
        }

        override fun onDisplayListShowAnswerChecked(checked: Boolean) {
            setShowAnswerForAll(checked)
        }

        override fun onRadioButtonDayClick() {
            MobclickAgent.onEvent(this@BaseQuestionActivity, "Daytime_mode")
            HiidoUtil.onEvent(this@BaseQuestionActivity, "Daytime_mode")
            applyTheme()
            tryToApplyTheme(false)
            //刷新日间模式到其他页面
            EventBus.getDefault().post(ThemeEvent(ThemeEvent.Type.CHANGETHEME))
        }

        override fun onRadioButtonNightClick() {
            MobclickAgent.onEvent(this@BaseQuestionActivity, "night_mode")
            HiidoUtil.onEvent(this@BaseQuestionActivity, "night_mode")
            applyTheme()
            tryToApplyTheme(false)
            //刷新夜间模式到其他页面
            EventBus.getDefault().post(ThemeEvent(ThemeEvent.Type.CHANGETHEME))
        }

        override fun onDisplayListSizeBigClick() {
            tryToApplyTheme(false)
            handleFontSizeChange(FontSizeManager.getInstance().getFontSize())
        }

        override fun onDisplayListSizeNormalClick() {
            tryToApplyTheme(false)
            handleFontSizeChange(FontSizeManager.getInstance().getFontSize())
        }

        override fun onDisplayListSizeSmallClick() {
            tryToApplyTheme(false)
            handleFontSizeChange(FontSizeManager.getInstance().getFontSize())
        }
    }

    protected fun updateSaveEnabled() {
        practicesViewPager.setSaveEnabled(!FixTransactionTooLargeExceptionViewPager.shouldFixTransactionTooLargeException(
            practicesViewPager
        ))
    }

    override fun onBottomBarSecondClick() {
    }

    override fun onCanNotDoClick(isShowAnswer: Boolean) {
    }

    override fun onConfirmAnswerClick(showAuto: Boolean) {
    }

    override fun onDragProgress(progress: Float) {
    }

    override fun onRestoreQuestionWrapperList(
        questionStoreStates: MutableList<QuestionStoreState>?,
        position: Int
    ) {
        //恢复之后刷新答题卡
        refreshAnswerCard()
    }

    open fun getCurrentFragment(): TkNewQuestionViewFragment? {
        return null
    }

    open val currentWrapper: QuestionWrapper?
        get() {
            if (::practicesViewPager.isInitialized && questionWrappers.isNotEmpty()) {
                val index: Int = practicesViewPager.currentItem
                if (index >= 0 && index < questionWrappers.size) {
                    return questionWrappers[index]
                }
            }
            return null
        }

    /**
     * 收藏
     */
    protected fun requestFavorite(wrapper: QuestionWrapper) {
        val index: Int = practicesViewPager.currentItem
        if (index >= questionWrappers.size) {
            return
        }
        val currentCollectStatus =
            favoriteStatusMap.containsKey(wrapper.questionId) && favoriteStatusMap[wrapper.questionId] == true
        val type = if (currentCollectStatus) 1 else 0
        val callback = QuestionCollectCallback(type, wrapper.questionId)
        DataLoader.getInstance().favoriteQuestion(
            this, this, SpStorage.getInstance().getToken(
                this
            ), wrapper.questionId.toString(), type.toString(), callback
        )
    }

    protected fun updateCollectIcon(questionWrapper: QuestionWrapper) {
        val isCollect: Boolean = if (favoriteStatusMap.containsKey(questionWrapper.questionId)) {
            favoriteStatusMap[questionWrapper.questionId]!!
        } else {
            false
        }
        val resId = if (isCollect) R.string.unfavorite else R.string.favorite
        bottomBar.changeDrawable(
            2,
            R.drawable.tiku_question_selector_exercise_bottom_bar_collect,
            getString(resId)
        )
        bottomBar.changeStatus(2, isCollect)
    }

    protected open fun setRecitationMode(enable: Boolean) {
        bottomBar.changeStatus(3, enable)
        if (questionWrappers != null) {
            for (wrapper in questionWrappers) {
                wrapper.setIsShowAnswer(if (enable) 1 else 0)
            }
        }
        val index: Int = practicesViewPager.currentItem
        if (index >= questionWrappers.size) {
            return
        }
        val adapter: PagerAdapter? = practicesViewPager.adapter
        if (adapter != null) {
            practicesViewPager.adapter!!.notifyDataSetChanged()
        }
    }

    protected open fun setShowAnswerForAll(showAll: Boolean) {
        bottomBar.changeStatus(3, showAll)
        val currentIndex = practicesViewPager.currentItem
        if (currentIndex >= questionWrappers.size) return
        for (wrapper in questionWrappers) {
            wrapper.setAutoShowAnswer(showAll)
            wrapper.setIsShowAnswer(0)
        }
        val wrapper = questionWrappers[currentIndex]
        if (showAll) {
            practicesHeader.toggleShareView(true)
            showAnswerFor(wrapper)
        }
        val adapter: PagerAdapter? = practicesViewPager.adapter
        if (adapter != null) {
            practicesViewPager.adapter!!.notifyDataSetChanged()
        }
    }

    protected fun showAnswerFor(wrapper: QuestionWrapper?) {
        if (wrapper == null) {
            return
        }
        val showAnswerEvent = ShowAnswerEvent(ShowAnswerEvent.Type.bottom_show_answer)
        wrapper.setIsShowAnswer(1)
        showAnswerEvent.put("", wrapper.questionId)
        EventBus.getDefault().post(showAnswerEvent)
        for (question in questionWrappers) {
            if (question.questionId == wrapper.questionId) {
                break
            }
        }
        EventBus.getDefault()
            .post(AppMessage.obtain("tiku_question_show_answer", wrapper.questionId))
        refreshAssistantVisibility(true)

        getQuestionAiAnalysisListByQuestionIds()
        updateRightOrWrongIcon()
    }

    protected fun init() {
        HtmlParseExecutor.init()
        setupPauseListener()
    }

    protected fun initListener() {
        mLoadingDataStatusView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                reloadData()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        bottomBar.setOnItemClickListener(this)
        binding.practicesViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                hideKeyboard()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position + 1 >= practicesViewPager.adapter!!.count) {
                    bottomBar.changeEnable(4, false)
                    bottomBar.changeEnable(1, position > 0)
                    bottomBar.showSubmit()
                } else {
                    bottomBar.hideSubmit()
                    if (!practicesHeader.available) practicesHeader.setAvailable(true)
                    if (position == 0) {
                        bottomBar.changeEnable(1, false)
                        bottomBar.changeEnable(4, true)
                    } else {
                        if (!bottomBar.isEnable(1)) {
                            bottomBar.changeEnable(1, true)
                        }
                        if (!bottomBar.isEnable(4)) {
                            bottomBar.changeEnable(4, true)
                        }
                    }
                }
                refreshCollectState(position)
                onPageSelectedUpdate(position)
            }
        })
        addGlobalLayoutListener()
    }

    protected fun initView() {
        practicesHeader = binding.practicesHeader
        practicesViewPager = binding.practicesViewPager
        tipsPauseView = binding.tipsPauseView
        mLoadingDataStatusView = binding.loadingStatusView
        bottomBar = binding.bottomBar
        initExerciseMode()
        setupPracticesHeader()
        onViewsReady()
        applyTheme()
        if (practicesViewPager is RestoreStateViewPager) {
            (practicesViewPager as RestoreStateViewPager).setOnRestoreQuestionWrapperListListener(this)
        }

        binding.assistantFloatLayout.setOnClickListener { view -> onAiFaqClick(view) }
        binding.assistantFloatLayout.setMoveListener(object : AssistantFloatDragLayout.OnMoveListener {
            override fun onMove() {
                val params: AssistantParams? = getAssistantParams()
                if (params == null) {
                    return
                }
                AssistantNavigator.onFloatMove(this@BaseQuestionActivity, params, "")
            }

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    protected fun attachSolutionPagerHelper() {
        SolutionPagerHelper().attach(this, lifecycle, practicesViewPager)
    }

    /**
     * 隐藏软键盘
     */
    protected fun hideKeyboard() {
        try {
            val m = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            if (m != null) {
                m.hideSoftInputFromWindow(rootView.windowToken, 0)
            }
        } catch (e: Exception) {
            Logger.e(this, "InputMethodManager Input method service is dead", e)
        }
    }

    fun getViewPagerOrNull(): ViewPager? {
        return if (::practicesViewPager.isInitialized) practicesViewPager else null
    }

    protected abstract fun getBugSourceType(): Int

    protected abstract fun getPaperId(): Long

    fun getQuestionAiAnalysisListByQuestionIds() {
        if (aiAnalysisList == null || aiAnalysisList!!.isEmpty()) {
            if (questionWrappers != null && questionWrappers.isNotEmpty()) {
                if (presenter != null) {
                    presenter!!.getQuestionAiAnalysisListByQuestionIds(questionWrappers)
                }
            }
        }
    }

    fun getQuestionPicUploadList(): MutableList<TikuQuestionPicUpload> {
        val uploadList = ArrayList<TikuQuestionPicUpload>()
        for (index in questionWrappers.indices) {
            val questionWrapper = questionWrappers[index]
            val baseQuestion = questionWrapper.getBaseQuestion()
            if (baseQuestion != null) {
                val topics = baseQuestion.topics
                if (topics != null) {
                    for (j in topics.indices) {
                        val topic = topics[j]
                        val uploadPicList = topic.uploadPicList
                        if (uploadPicList != null && !uploadPicList.isEmpty()) {
                            val info = TikuQuestionPicUpload(topic, topic.uploadPicList!!)
                            uploadList.add(info)
                        }
                    }
                }
            }
        }
        return uploadList
    }

    // 有上传提示的先提示，否则把上传的图片填入该题答案
    protected open fun fillUploadPicAnswers(isAllDone: Boolean) {
        val uploads = getQuestionPicUploadList()
        for (index in uploads.indices) {
            val upload = uploads[index]
            val uploadError = upload.getUploadTips()
            if (upload.topic != null) {
                if (!TextUtils.isEmpty(uploadError)) {
                    ToastUtils2.show(this, uploadError)
                } else {
                    val topic: BaseTopic? = upload.topic
                    topic?.fillAnswerForPicList(upload.getPicList())
                }
            }
        }
    }

    override fun uploadImage(question: BaseQuestion, topic: BaseTopic, media: LocalPicMedia) {
        if (uploader == null) {
            uploader = AppUploadTask(lifecycle)
        }
        val uploadPath = media.getUploadPath()
        val topicId = topic.topicId
        val questionId = question.questionId
        val fileName = media.getMediaModel().fileName
        Logger.i(
            this,
            "keepon uploadImage uploadPath= $uploadPath fileName=$fileName"
        )
        uploader!!.upload(fileName, uploadPath, object : AppUploadTask.UploadListener {
            override fun onProgress(key: String, progress: UploadProgress) {
                val uploadInfo = uploadInfoMap[key]
                Logger.i(
                    this,
                    "keepon onProgress key=$key progress$progress uploadInfo=$uploadInfo"
                )
                uploadInfo?.updateProgress(progress)
                runOnUiThread {
                    notifyUploadFileProgress(questionId, topicId, key, progress)
                }
            }

            override fun onUploadComplete(key: String, data: UploadFileRes.DataBean?) {
                Logger.i(
                    this,
                    "keepon onUploadComplete key=$key data=$data"
                )
                val uploadInfo = uploadInfoMap[key]
                if (uploadInfo != null) {
                    if (data != null) {
                        uploadInfo.onUploadSuccess(data)
                    } else {
                        uploadInfo.onUploadFail()
                    }

                    // 完成和失败都通知刷题页面 更新视图
                    runOnUiThread {
                        notifyUploadFileComplete(questionId, topicId, key, data)
                    }
                }
            }
        })
    }

    override fun getUploadInfo(key: String): UploadInfo? {
        return uploadInfoMap[key]
    }

    override fun putUploadInfo(key: String, uploadInfo: UploadInfo) {
        uploadInfoMap[key] = uploadInfo
    }

    override fun findQuestionWrapper(qid: Long): QuestionWrapper? {
        if (questionWrappers != null) {
            for (wrapper in questionWrappers) {
                if (wrapper != null && wrapper.getQuestionId() == qid) {
                    return wrapper
                }
            }
        }
        return null
    }

    fun isAllDone(questions: List<QuestionWrapper>?): Boolean {
        return countUnfinishedQuestions(questions) == 0
    }

    override fun notifyUploadFileComplete(
        qid: Long, topicId: Long, filePath: String,
        data: UploadFileRes.DataBean?
    ) {
        var index = 0
        for (wrapper in questionWrappers) {
            if (wrapper.getQuestionId() == qid) {
                // 只通知本题目显示 非本题目不显示
                val fragment: TkBaseQuestionViewFragment? = getFragmentAt(index)
                if (fragment is TkNewQuestionViewFragment) {
                    fragment.notifyUploadFileComplete(qid, topicId, filePath, data)
                }
            }
            index++
        }
    }

    override fun notifyUploadFileProgress(
        qid: Long, topicId: Long,
        filePath: String,
        data: UploadProgress
    ) {
        var index = 0
        for (wrapper in questionWrappers) {
            if (wrapper.getQuestionId() == qid) {
                // 只通知本题目显示 非本题目不显示
                val fragment: TkBaseQuestionViewFragment? = getFragmentAt(index)
                if (fragment is TkNewQuestionViewFragment) {
                    fragment.notifyUploadFileProgress(qid, topicId, filePath, data)
                }
            }
            index++
        }
    }

    protected fun submitAll() {
        fillUploadPicAnswers(isAllDone(questionWrappers))
    }

    fun countUnfinishedQuestions(questions: List<QuestionWrapper>?): Int {
        var undoneCount = 0
        if (questions != null) {
            for (question in questions) {
                if (!question.isFinish() && question.type == 0) {
                    undoneCount++
                }
            }
        }
        return undoneCount
    }

    protected val unfinishedExitTips: String
        get() {
            return resources.getString(
                R.string.tip_unalldone_exit_v2,
                countUnfinishedQuestions(questionWrappers)
            )
        }

    protected open fun showExitConfirmDialog() {
        CommonDialog.Builder(this)
            .setTitle(R.string.tips)
            .setMessage(unfinishedExitTips)
            .setPositiveButton("", object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    finish()
                }
            })
            .setNegativeButton(R.string.common_cancel, object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    dialog?.dismiss()
                }
            })
            .show()
    }

    protected val autoSaveIntervalMillis: Long
        get() = 120000L

    protected fun onAutoSaveChanged(enableAutoSave: Boolean) {}

    protected fun onStartAutoSaveRecord() {
        lastAutoSaveTime = System.currentTimeMillis()
        handler!!.sendEmptyMessageDelayed(MSG_AUTO_SAVE, 10000L)
    }

    protected open fun shouldAutoSaveRecord(): Boolean {
        return false
    }

    protected fun addGlobalLayoutListener() {
        if (isLayoutListenerAdded) {
            return
        }
        questionRootView = findViewById<View>(R.id.question_root) as ViewGroup
        questionRootView!!.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        isLayoutListenerAdded = true
    }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val heightDiff: Int =
                    questionRootView!!.rootView.height - questionRootView!!.height
                val contentViewTop: Int =
                    window.findViewById<View>(android.R.id.content).top
                if (heightDiff <= contentViewTop) {
                    onKeyboardHidden()
                } else {
                    val keyboardHeight = heightDiff - contentViewTop
                    onKeyboardShown(keyboardHeight)
                }
            }
        }

    protected abstract fun reloadData()
    protected open fun onKeyboardShown(keyHeight: Int) {}
    protected open fun onKeyboardHidden() {}

    override fun onBottomBarSubmitClicked(view: View?) {
        submitAll()
    }

    override fun onBottomBarAnswerCardClick() {
        showAnswerCard()
    }

    fun changeCurrentItem(index: Int, smoothScroll: Boolean = false) {
        try {
            practicesViewPager.setCurrentItem(index, smoothScroll)
        } catch (e: IllegalStateException) {
            Logger.e(
                this,
                "changeCurrentItem IllegalStateException", e
            )
        }
    }

    private fun updateRightOrWrongIcon() {
        val wrapper: QuestionWrapper? = currentWrapper
        if (wrapper != null) {
            if (wrapper.getIsShowAnalyze()) {
                practicesHeader.showRightOrWrongIv(true)
                practicesHeader.setRightOrWrongIcon(wrapper.isRight())
            } else {
                practicesHeader.showRightOrWrongIv(false)
            }
        }
    }

    fun handleAiAnalysis() {
        EventBus.getDefault()
            .post(AppMessage.obtain("tiku_question_refresh_ai_analyze", null))
    }

    protected fun handleFontSizeChange(fontSize: Int) {
        EventBus.getDefault()
            .post(AppMessage.obtain("tiku_question_change_font_size", fontSize))
    }

    override fun applyTheme() {
        super.applyTheme()
        themePlugin.setViewBackground(practicesViewPager, R.color.bg_question_panel)
        practicesHeader.applyTheme()
        bottomBar.applyTheme()
        handleFontSizeChange(FontSizeManager.getInstance().getFontSize())
    }

    override fun needToScrollToNoteList(): Boolean {
        return false
    }

    open fun onEventMainThread(messageEvent: HomeworkEvent) {
        if (messageEvent.type == HomeworkEvent.Type.SOLUTION_TIP_ACTIVATION_AIDEO) {
            val decView = window.decorView
            ActivationWindowUtil.showBackTipPopupWindow(this, decView)
        }
    }

    override fun onGetAiAnalysisResult(aiAnalysisResults: MutableList<AiAnalysisListRes.AiAnalysis>) {
        Logger.i(
            this,
            "keepon onGetAiAnalysisResult aiAnalysisResults=$aiAnalysisResults"
        )
        aiAnalysisList = aiAnalysisResults
        attachAiAnalysisToTopics()
        handleAiAnalysis()
    }

    protected fun attachAiAnalysisToTopics() {
        val gson = Gson()
        if (questionWrappers != null && questionWrappers.isNotEmpty()) {
            for (index in questionWrappers.indices) {
                val wrapper = questionWrappers[index]
                if (wrapper != null && aiAnalysisList != null && !aiAnalysisList!!.isEmpty()) {
                    for (analysis in aiAnalysisList!!) {
                        val baseQuestion: BaseQuestion? = wrapper.getBaseQuestion()
                        if (baseQuestion != null && baseQuestion.topics != null) {
                            val topics = baseQuestion.topics
                            for (topic in topics) {
                                if (topic.questionId == analysis.id) {
                                    //核心地方：解析AI数据内容
                                    val topicList = analysis.topicList
                                    if (topicList != null && !topicList.isEmpty()) {
                                        for (topicAnalysis in topicList) {
                                            if (topic.topicId == topicAnalysis.id) {
                                                val json = topicAnalysis.aiAnalysisJson
                                                if (!TextUtils.isEmpty(json)) {
                                                    try {
                                                        val bean: AiAnalysisItem? = gson.fromJson(
                                                            topicAnalysis.aiAnalysisJson,
                                                            AiAnalysisItem::class.java
                                                        )
                                                        bean!!.handleSwitch()
                                                        topic.setAiAnalysis(bean)
                                                    } catch (e: Exception) {
                                                        Logger.e(
                                                            this,
                                                            "keepon findAiAnalysisResultByQuestion parse err,",
                                                            e
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    protected fun showAIFaq(isAiFaq: Boolean) {
        val goodsId = SpStorage.getInstance().getSecondCategoryId(this).toInt()
        val categories = CategoryManager.getInstance().getCategory(goodsId.toLong())
        val isActive: Boolean = EquityCardManager.getInstance().isEquityCardOpened
        TikuStatAgent.tkPlusCardClick("", "", goodsId, categories?.name ?: "", isActive)
        if (!isActive) {
            //弹权益卡弹窗
            OpenEquityCardDialog.show(this)
            return
        }
        val assistantParams: AssistantParams = getAssistantParams() ?: return
        if (isAiFaq) {
            assistantParams.setEntryType(5)
        }
        assistantParams.setScene("TKQuestionProblemQA")
        assistantParams.setAutoAsk(true)
        AssistantHelper.prepare(this, assistantParams)
        AssistantNavigator.open(this, assistantParams)
    }

    override fun isShowScoreWhenAnalyze(): Boolean {
        return false
    }

    protected open fun readIntentExtras(intent: Intent?) {
        title = getIntent().getStringExtra("extra_title")
    }

    protected open val answerCardMode: Int
        get() = 2

    /** How a new question shows its answer: by the chosen exercise mode's auto-show setting. */
    protected open fun applyAnswerDisplayMode(questionWrapper: QuestionWrapper?) {
        questionWrapper?.setAutoShowAnswer(ExerciseModeManager.getInstance().isAutoShowAnswer())
    }

    protected fun getMoreDialog(): TkQuestionMoreDialog? {
        return moreDialog
    }

    protected fun setMoreDialog(moreDialog: TkQuestionMoreDialog?) {
        this.moreDialog = moreDialog
    }

    protected fun createMoreDialog(): TkQuestionMoreDialog {
        return TkQuestionMoreDialog(this, settingDelegate)
    }

    protected val currentFirstTopic: BaseTopic?
        get() {
            val currentItemIndex: Int = practicesViewPager.currentItem
            var topic: BaseTopic? = null
            if (questionWrappers != null && currentItemIndex < questionWrappers.size) {
                val question = questionWrappers[currentItemIndex].question
                if (question != null && question.topic_list != null && question.topic_list.isNotEmpty()) {
                    topic = question.topic_list[0]
                }
            }
            return topic
        }

    protected fun showGuide() {
        if (!SpStorage.getBoolean(this, "TAG_SHOW_HOMEWORK_GUIDE")) {
            if (isFinishing()) {
                return
            }
            val questionRoot = findViewById<View>(R.id.question_root)
            if (questionRoot != null) {
                questionRoot.post(object : Runnable {
                    override fun run() {
                        GuideWindow.show(this@BaseQuestionActivity, questionRoot, BaseQuestionActivityGuideViewFactory(this@BaseQuestionActivity))
                        SpStorage.putBoolean(this@BaseQuestionActivity, "TAG_SHOW_HOMEWORK_GUIDE", true)
                    }
                })
            }
        }
    }

    protected open fun getFragmentAt(position: Int): TkBaseQuestionViewFragment? {
        return null
    }

    open fun isTestMode(): Boolean {
        return ExerciseModeManager.getInstance().isShowAnswerMode()
    }

    open fun showCurrentPageAnalyze() {
        val wrapper: QuestionWrapper? = currentWrapper
        if (wrapper != null && wrapper.getFirstTopic() != null) {
            val topic: BaseTopic = wrapper.getFirstTopic()!!
            if (topic.aiAnalysis == null) getQuestionAiAnalysisListByQuestionIds()
        }
        updateRightOrWrongIcon()
    }

    protected open fun onDataPrepared() {}

    protected open fun onViewsReady() {}

    protected fun shouldShowMoreView(): Boolean {
        return true
    }

    protected open fun onPageSelectedUpdate(position: Int) {
        if (questionWrappers != null && questionWrappers.isNotEmpty()) {
            val wrapper = questionWrappers[position]
            //页面切换时更新当前题号
            practicesHeader.setQuestionCount(wrapper.topicTotalCount)
            practicesHeader.setQuestionIndex(wrapper.startTopicIndex)
            refreshAssistantVisibility(wrapper.isShowAnswer())
            updateRightOrWrongIcon()
        }
    }

    protected open fun saveRecord() {}

    protected open fun supportsThreeExerciseMode(): Boolean {
        return true
    }

    protected fun setupSettingWindow(questionSettingWindow: TkQuestionMoreDialog) {
        if (supportsThreeExerciseMode()) {
            questionSettingWindow.showSettingWindowThreeExerciseMode()
        } else {
            questionSettingWindow.showSettingWindowOnlyExerciseTestViewMode(this)
        }
    }

    protected fun initExerciseMode() {
        val manager = ExerciseModeManager.getInstance()
        manager.init(applicationContext)
        if (moreDialog == null) {
            moreDialog = createMoreDialog()
        }
        setupSettingWindow(moreDialog!!)
    }

    protected open fun setupPracticesHeader() {
        practicesHeader.setOnPracticeHeaderItemClickListener(this)
        practicesHeader.toggleMoreView(shouldShowMoreView())
    }

    override fun onAnswerSelected(answerOption: String, autoNext: Int, picList: ArrayList<String>) {
        saveCurrentQuestionAnswer()
        val exerciseMode: ExerciseMode? = ExerciseModeManager.getInstance().getExerciseMode()
        if (exerciseMode == ExerciseMode.MODE_TEST && (autoNext == 0 || autoNext == 3)) {
            moveToNextPage(true)
        } else if (0 == autoNext || 3 == autoNext) {
            if (exerciseMode == ExerciseMode.MODE_STUDY_EXERCISE) {
                // 练习模式：答对自动下一页，答错显示解析，不会自动切换下一页
                val baseTopic = currentFirstTopic
                var rightOption: String? = null
                val answerOption2 = baseTopic?.answerOption
                if (answerOption2 != null) {
                    rightOption = answerOption2.replace(",".toRegex(), "")
                }
                if (answerOption == rightOption) {
                    showCurrentPageAnalyze()
                    moveToNextPage()
                } else {
                    showCurrentPageAnalyze()
                }
            } else {
                showCurrentPageAnalyze()
            }
        }
    }

    protected open fun saveCurrentQuestionAnswer() {}

    override fun onPracticeHeaderLeftClick(view: View?) {
        onBackPressed()
    }

    override fun onPracticeHeaderDeleteClick(view: View?) {
    }

    override fun onPracticeHeaderMiddleRightClick(view: View?) {
        tipsPauseView.setVisibility(View.VISIBLE)
        practicesHeader.stopTiming()
    }

    override fun onPracticeHeaderMoreClick(view: View?) {
        val moreMenuPopupWindow = MoreMenuWindow(this)
        moreMenuPopupWindow.setDelegate(settingDelegate)
        moreMenuPopupWindow.setListener(object : MoreMenuWindow.MenuActionListener {
            override fun onPrimaryAction() {
                CalculateActivity.start(this@BaseQuestionActivity)
            }

            override fun onSecondaryAction() {
                DoodleActivityV2.start(this@BaseQuestionActivity)
            }
        })
        moreMenuPopupWindow.show(view)
    }

    override fun onPracticeHeaderSettingClick(view: View?) {
        if (practicesViewPager == null) {
            return
        }
        val questionSettingWindow: TkQuestionMoreDialog? = getMoreDialog()
        if (questionSettingWindow!!.isShowing) {
            questionSettingWindow.dismiss()
        } else {
            questionSettingWindow.show()
        }
    }

    override fun onPracticeHeaderShareClick(view: View?) {
        val currentIndex: Int = practicesViewPager.currentItem
        if (currentIndex >= 0 && currentIndex < questionWrappers.size) {
            val currentQid = questionWrappers[currentIndex].questionId
            shareQuestion(this, currentQid, questionRootView!!)
        }
    }

    override fun onPracticeHeaderXHSShareClick(view: View?) {
    }

    /**
     * 隐藏更多弹窗
     */
    private fun dismissMoreDialog() {
        if (moreDialog != null) {
            if (moreDialog!!.isShowing) {
                moreDialog!!.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        dismissMoreDialog()
    }

    override fun onDestroy() {
        handler!!.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        HtmlParseExecutor.getInstance().shutdown()
        if (isLayoutListenerAdded) {
            questionRootView!!.viewTreeObserver
                .removeGlobalOnLayoutListener(globalLayoutListener)
        }
        if (moreDialog != null) {
            if (moreDialog!!.isShowing) {
                moreDialog!!.dismiss()
            }
        }
        if (presenter != null) {
            presenter!!.onDetach()
        }
        super.onDestroy()
    }

    private inner class FavoriteStatusCallback(val requestQid: Long) :
        DataCallback<Any> {

        override fun onDataBack(response: Any?) {
            Log.i("", "" + requestQid + "********" + response)
            val statusMap: MutableMap<Long, Boolean>? =
                if (response is MutableMap<*, *>) response as MutableMap<Long, Boolean> else null
            if (statusMap != null && statusMap.size != 0) {
                favoriteStatusMap.putAll(statusMap)
                val currentPager: Int = practicesViewPager.currentItem
                if (currentPager >= questionWrappers.size) {
                    isCollected = false
                    return
                }
                val responseQid = questionWrappers[currentPager].questionId
                if (responseQid == requestQid) {
                    isCollected = statusMap[requestQid]!!
                    updateCollectIcon(questionWrappers[currentPager])
                }
            } else {
                // 获取收藏状态失败
                onDataFail(DataError.DATA_EMPTY)
            }
        }

        override fun onDataFail(errBean: DataError?) {
            Log.i("", "" + requestQid + "*******" + errBean?.msg)
            val currentPager: Int = practicesViewPager.currentItem
            val requestQuestionWrapper: QuestionWrapper = questionWrappers[currentPager]
            if (requestQuestionWrapper.questionId == requestQid) {
                isCollected = false
            }
        }
    }

    private inner class QuestionCollectCallback(private val type: Int, private val questionId: Long) :
        DataCallback<Any> {
        override fun onDataBack(response: Any?) {
            val flag: String = response as String
            val currentPage: Int = practicesViewPager.currentItem
            if ("success" == flag.lowercase(Locale.getDefault())) {
                // 弹出提示
                showCollectToast(type)
                favoriteStatusMap[questionId] = type == 0
                if (currentPage >= questionWrappers.size) {
                    return
                }
                val requestQuestionWrapper: QuestionWrapper = questionWrappers[currentPage]
                if (requestQuestionWrapper.questionId == questionId) {
                    isCollected = type == 0
                    val text =
                        getString(if (isCollected) R.string.unfavorite else R.string.favorite)
                    bottomBar.changeDrawable(
                        2,
                        R.drawable.tiku_question_selector_exercise_bottom_bar_collect,
                        text
                    )
                    bottomBar.changeStatus(2, isCollected)
                    bottomBar.changeText(2, text)
                }

                val currentUserId: Long = UserHelper.getUserId()
                DataLoader.getInstance().saveQuestionCollect(
                    questionId, currentUserId,
                    type == 0
                )
            } else {
                onDataFail(DataError.DATA_FAIL)
            }
        }

        override fun onDataFail(errBean: DataError?) {}
    }

    protected fun showDataFailView(dataFailType: DataError) {
        when (dataFailType) {
            DataError.DATA_FAIL -> {
                if (dataFailType.errorCode != 0) {
                    mLoadingDataStatusView.showErrorViewByThrowable(
                        ApiErrorException(dataFailType.errorCode, dataFailType.msg)
                    )
                } else {
                    mLoadingDataStatusView.showErrorViewByThrowable(null)
                }
                dataFailType.errorCode = 0
            }

            DataError.DATA_EMPTY -> {
                mLoadingDataStatusView.showEmptyView(getString(R.string.common_no_content))
            }

            DataError.DATA_NO_NET -> {
                mLoadingDataStatusView.showNetErrorView()
            }

            else -> {}
        }
        practicesHeader.setEnable(false)
    }

    protected open fun refreshCollectState(position: Int) {
        if (position >= questionWrappers.size) {
            return
        }
        updateCollectIcon(questionWrappers[position])
    }

    protected fun getAnswerMap(): Map<Long, List<QuestionWrapper.Answer>>? {
        if (questionWrappers != null) {
            val answers: MutableMap<Long, List<QuestionWrapper.Answer>> =
                HashMap()
            for (wrapper in questionWrappers) {
                val answerList = wrapper.answers
                if (answerList != null && answerList.size > 0 && wrapper.hasAnswers()) {
                    answers[wrapper.questionId] = wrapper.answers
                }
            }
            Logger.i(
                this,
                "keepon getAnswerMap  save answer size " + answers.size
            )
            return answers
        }
        return null
    }

    protected fun setAssistantFloatVisible(assistantAvailable: Boolean) {
        if (assistantAvailable) {
            if (binding.assistantFloatLayout != null) {
                binding.assistantFloatLayout.visibility = View.VISIBLE
                if (!DateUtils2.isToday(SpStorage.getInstance().getAssistantTipShownTime())) {
                    SpStorage.getInstance().setAssistantTipShownTime(System.currentTimeMillis())
                    binding.assistantFloatLayout.showTips(
                        true,
                        "题目解析看不懂\n快来问问我吧～"
                    )
                    binding.assistantFloatLayout.setRoleAvatarFloat(true)
                }
                binding.assistantFloatLayout.showFloat()
            }
        } else {
            if (binding.assistantFloatLayout != null) {
                binding.assistantFloatLayout.visibility = View.GONE
            }
        }
    }

    protected var cachedAssistantParams: AssistantParams? = null

    private fun createAssistantParams(): AssistantParams {
        if (cachedAssistantParams == null) {
            cachedAssistantParams = AssistantParams(0, 0L, "TKIntelligentQA")
        }
        return cachedAssistantParams!!
    }

    protected fun getAssistantParams(): AssistantParams? {
        val question: QuestionWrapper? = currentWrapperOrNull
        if (question != null) {
            if (question.question == null || CollectionUtils.isEmpty(
                    question.question.topic_list
                )
            ) return null
        } else {
            return null
        }
        val categoryId: Int =
            SpStorage.getInstance().getCurrentCategoryId(this).toInt()
        val secondCategoryId: Int = SpStorage.getInstance().getSecondCategoryId(this).toInt()
        val entity = EquityCardManager.getInstance().userEquityCard
        val topicId: Long =
            if (question.question == null || CollectionUtils.isEmpty(question.question.topic_list)
            ) 0L else question.question.topic_list[0].topicId
        val assistantParams = createAssistantParams()
        assistantParams.setCategoryId(categoryId)
        assistantParams.setSecondCategoryId(secondCategoryId)
        assistantParams.setQuestionId(question.questionId)
        assistantParams.setTopicId(topicId)
        assistantParams.setFromQuestion(true)
        //初始化百问num数值
        var answerCount = 0
        if (entity!!.answerNum != null) {
            answerCount = entity.answerNum!!
        }
        assistantParams.setAnswerNum(answerCount)
        assistantParams.setResourceId(0L)
        Logger.i(
            this, "keepon onClick questionId=" + question.questionId
                    + " assistantParams=" + assistantParams
        )
        return assistantParams
    }

    private var handler: AppBaseActivity.UiHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeModeManager.applyDynamicColors(this)
        super.onCreate(savedInstanceState)
        if (intent != null) {
            readIntentExtras(intent)
        }

        handler = AppBaseActivity.UiHandler(this)
        binding = ActivityBaseQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        init()
        EventBus.getDefault().register(this)
        createPresenter()

        val manager = EquityCardManager.getInstance()
        val goodsId: String = SpStorage.getInstance().getSecondCategoryId(this)
        manager.refreshEquityCard(goodsId)
    }

    protected open fun createPresenter() {
        presenter = AiAnalysisPresenter<AiAnalysisContract.View>()
        presenter!!.onAttach(this)
    }

    private fun setupPauseListener() {
        tipsPauseView.setOnContinueClickListener(object : TipsPauseView.OnContinueClickListener {
            override fun onContinueClick(view: View?) {
                MobclickAgent.onEvent(this@BaseQuestionActivity, "rest")
                HiidoUtil.onEvent(this@BaseQuestionActivity, "rest")
                practicesHeader.resumeTiming()
            }
        })
    }

    protected fun showSaveExitListDialog() {
        val listDialog = CommonListDialog<HomeWorkListDialogItemBean>(this)
        listDialog.setTitle(R.string.tips)
        listDialog.setMessage(unfinishedExitTips)
        listDialog.setData(
            HomeWorkListDialogItemBean(0, getString(R.string.save_and_exit)),
            HomeWorkListDialogItemBean(1, ""),
            HomeWorkListDialogItemBean(2, "")
        )
        listDialog.setOnItemClickListener(object : CommonListDialog.OnItemClickListener<HomeWorkListDialogItemBean> {
            override fun onItemClick(data: HomeWorkListDialogItemBean?, position: Int) {
                when (position) {
                    0 -> {
                        saveRecord()
                        finish()
                    }

                    1 -> {
                        submitAll()
                    }

                    else -> {}
                }
                listDialog.dismiss()
            }
        })
        listDialog.showAtCenter()
    }

    /**
     * 定时保存答题进度
     */
    override fun onHandleMessage(activity: Activity?, msg: Message) {
        super.onHandleMessage(activity, msg)
        if (msg.what == MSG_AUTO_SAVE) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastAutoSaveTime >= autoSaveIntervalMillis) {
                Logger.d(this, "auto save record")
                saveRecord()
                lastAutoSaveTime = currentTime
            }
            handler!!.sendEmptyMessageDelayed(MSG_AUTO_SAVE, 10000L)
        }
    }

    private fun refreshAssistantVisibility(isShowAnswer: Boolean) {
        val manager = EquityCardManager.getInstance()
        val cardInfo = manager.equityCardInfo
        val categoryId = SpStorage.getInstance().getCurrentCategoryId(this).toInt()
        val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(this).toInt()
        val canAccess: Boolean = manager.isIntelligentQaCategory(categoryId, secondCategoryId)
        if (isShowAnswer && canAccess && cardInfo != null) {
            setAssistantFloatVisible(cardInfo.hasAssistantBenefits())
        } else {
            setAssistantFloatVisible(false)
        }
    }

    protected open fun applyExerciseMode(wrapper: QuestionWrapper?) {
        if (wrapper == null) {
            return
        }
        val manager = ExerciseModeManager.getInstance()
        wrapper.setAutoShowAnswer(manager.isAutoShowAnswer())
        wrapper.setIsShowAnswer(if (manager.isShowAnswerMode()) 1 else 0)
        refreshAssistantVisibility(wrapper.isShowAnswer())
    }

    protected open fun showAnswerCard() {
        SpStorage.getInstance().setAnswerCardShown(this, true)
        if (questionWrappers != null && questionWrappers.isNotEmpty()) {
            val sections: MutableList<Pair<String, List<AnswerCardItem>>> = ArrayList()
            // 普通题型 0~7
            val typeLists = Array(8) { ArrayList<AnswerCardItem>(0) }
            // 带题型别名的题目，按固定顺序分组，其余别名按出现顺序排在后面
            val aliasLists = linkedMapOf(
                "WXTK" to ArrayList<AnswerCardItem>(0),
                "YDLJ" to ArrayList<AnswerCardItem>(0),
                "XTX" to ArrayList<AnswerCardItem>(0),
                "FYT" to ArrayList<AnswerCardItem>(0),
                "XZW" to ArrayList<AnswerCardItem>(0),
                "DZW" to ArrayList<AnswerCardItem>(0)
            )
            // 题组不占题号
            var groupCount = 0
            for (index in 0 until questionWrappers.size) {
                val wrapper = questionWrappers[index]
                if (wrapper.group != null) {
                    groupCount++
                }
                val question = wrapper.question
                if (question != null) {
                    val item = AnswerCardItem(index, (index + 1 - groupCount).toString(), wrapper)
                    if (!question.isSupportQTypeAlias()) {
                        val type = question.getQuestionType()
                        if (type in 0..7) {
                            typeLists[type].add(item)
                        }
                    } else {
                        aliasLists.getOrPut(question.getQuestionTypeString()) { ArrayList(0) }.add(item)
                    }
                }
            }
            for (type in 0..7) {
                if (typeLists[type].size > 0) {
                    sections.add(Pair(QType.getQuestionTypeString(type), typeLists[type]))
                }
            }
            for ((alias, aliasList) in aliasLists) {
                if (aliasList.size > 0) {
                    sections.add(Pair(QType.getQTypeAlias(alias), aliasList))
                }
            }
            AnswerCardWindow(this, sections, object : AnswerCardWindow.OnAnswerCardListener {
                override fun onItemClick(iAnswerCard: IAnswerCard) {
                    if (iAnswerCard is AnswerCardItem) {
                        changeCurrentItem(iAnswerCard.questionPosition, false)
                    }
                }

                override fun onSubmitClick(view: View) {
                    val allDone = isAllDone(questionWrappers)
                    fillUploadPicAnswers(allDone)
                }

                override fun onRedoClick(view: View) {
                    if (!questionWrappers.isNullOrEmpty()) {
                        for (wrapper in questionWrappers) {
                            wrapper.reset()
                            wrapper.setIsShowAnswer(0)
                        }
                    }
                    val adapter: PagerAdapter? = practicesViewPager.adapter
                    if (adapter != null) {
                        practicesViewPager.adapter!!.notifyDataSetChanged()
                    }
                    changeCurrentItem(0, false)
                }
            }, answerCardMode, isTestMode()).showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
            hideKeyboard()
        }
    }

    override fun onOptionBlankContentChange(preStrContent: String?) {
        saveCurrentQuestionAnswer()
    }

    protected fun refreshAnswerCard() {
        QuestionPagerUtils.refresh(practicesViewPager, questionWrappers)
    }

    companion object {
        private const val TAG = "BaseQuestionActivity"
        private const val MSG_AUTO_SAVE = 1

        const val MENU_ITEM_1: Int = 1

        const val MENU_ITEM_2: Int = 2

        const val MENU_ITEM_3: Int = 3

        const val MENU_ITEM_4: Int = 4

        const val MENU_ITEM_5: Int = 5

        const val MENU_ITEM_6: Int = 6

        const val MENU_ITEM_7: Int = 7

        @JvmStatic
        fun shareQuestion(activity: Activity?, qid: Long, shotView: View) {
            val shareId = UUID.randomUUID().toString()
            val wxApi =
                WXApi(activity, AppConstants.WECHAT_APP_ID)
            val path =
                "pages/appQuestionParser/appQuestionParser?qid=" + qid + "&appShareId=" + shareId
            shotView.isDrawingCacheEnabled = true
            shotView.buildDrawingCache()
            val b = shotView.drawingCache
            if (b != null) {
                val width = (b.width / 2.5).toInt()
                val height = b.height * width / b.width
                val scaled = BitmapUtils2.scale(b, width, height)
                val cropped = BitmapUtils2.cropToRatio(
                    scaled, 5,
                    4, false, true
                )
                val bytes = Utils.bmpToByteArray(cropped, true)
                wxApi.shareToWebPage("", path, bytes, "新的难题已出现，需要你帮我答疑解惑！")
                LiveEnterStat.onAppShare(activity, "", "", qid, "", "", shareId, "")
            }
        }
    }
}
