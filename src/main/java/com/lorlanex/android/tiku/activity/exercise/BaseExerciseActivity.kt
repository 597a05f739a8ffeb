/*
 * Runs an exercise screen, from picking a practice set to submitting answers and opening the
 * report. Loading starts in onCreate or reloadData: with no techId it first asks
 * MaterialListPresenter for materials, and showMaterials picks one at random and calls the
 * screen's loadExerciseData. The loaded Homework reaches initHomework, which turns each Question
 * into a QuestionWrapper, reapplies answers from a saved HomeworkRecord and builds the pager whose
 * fragments read the shared questionWrappers list. Submitting goes through submitExercise to
 * SubmitHomeworkPresenter, whose result leads to the report or to an error toast that turns
 * auto-save back on.
 */
package com.lorlanex.android.tiku.activity.exercise

import account.AccountManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import callback.DataCallback
import callback.DataError
import com.android.tiku.fireman.R
import com.edu24lib.utils.ListUtils
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.tiku.activity.BaseQuestionActivity
import com.lorlanex.android.tiku.activity.adapter.TrackedFragmentPagerAdapter
import com.lorlanex.android.tiku.activity.solution.SolutionPagerAdapter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.dataconverter.AnswerConverter
import com.lorlanex.android.tiku.dataloader.TikuDataLoader
import com.lorlanex.android.tiku.frg.TkBaseQuestionViewFragment
import com.lorlanex.android.tiku.frg.TkNewQuestionViewFragment
import com.lorlanex.android.tiku.model.CategoryModel
import com.lorlanex.android.tiku.model.HomeworkRecord
import com.lorlanex.android.tiku.question.model.QType
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework
import com.lorlanex.android.tiku.net.request.base.BaseRequest2
import com.lorlanex.android.tiku.presenter.MaterialListPresenter
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts
import com.lorlanex.android.tiku.question.model.Question
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2
import com.lorlanex.android.tiku.utils.ApiUtils
import com.lorlanex.android.tiku.utils.LogUtils
import com.lorlanex.android.tiku.utils.TikuStatAgent
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.umeng.analytics.MobclickAgent
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.HomeworkEvent
import homework.HomeworkContract
import homework.HomeworkPresenter
import homework.HomeworkView
import homework.SubmitHomeworkContract
import homework.SubmitHomeworkPresenter
import java.lang.ref.WeakReference

abstract class BaseExerciseActivity : BaseQuestionActivity(), BaseRequest2, HomeworkContract.View2, HomeworkView,
    TikuPresenterContracts.MaterialView, SubmitHomeworkContract.View {
    /**
     * Created in setupViewPager, so it stays null until a homework has been bound; handlers that
     * use it check for null or run only after that point.
     */
    protected var pagerAdapter: ExercisePagerAdapter? = null
    protected abstract fun loadExerciseData()

    protected abstract fun loadData()

    @JvmField
    protected var exercisePresenter: HomeworkContract.Presenter<HomeworkContract.View2>? = null
    protected var submitPresenter: SubmitHomeworkContract.ReportView<SubmitHomeworkContract.View>? = null

    @JvmField
    protected var homeworkRecord: HomeworkRecord? = null
    @JvmField
    protected var boxId: Long = 0
    @JvmField
    protected var techId: Long = 0
    @JvmField
    protected var objId = 0
    @JvmField
    protected var objType = 0
    @JvmField
    protected var questionNum = 0
    protected var questionType: String? = null
    @JvmField
    protected var objIds: String? = null
    /**
     * Page index to open once the pager is built; restoreHomeworkRecord sets it from the saved
     * record.
     */
    protected var mIndex2 = 0
    /**
     * Set from the intent in readIntentExtras, defaulting to -1, which matches no MODE_ constant;
     * only MODE_PRACTICE turns on auto-save.
     */
    @JvmField
    protected var exerciseMode = 0
    // The question filter sent with a chapter practice; none unless a screen sets one.
    @JvmField
    protected var questionFilter: Int? = null
    protected var questionTitle: String? = null
    @JvmField
    protected var categoryId = 0
    @JvmField
    protected var paperId: Int? = null
    @JvmField
    protected var homework: Homework? = null
    var homeworkPresenter: TikuPresenterContracts.PageStatusView<TikuPresenterContracts.MaterialView>? = null

    @JvmField
    protected var exerciseRecord: ChapterOrPaperExerciseRecord? = null
    @JvmField
    protected var testSource: String? = null // 测试来源

    // 浏览过的题目 id，测试模式退出时批量提交
    protected var answeredQuestionIds: MutableList<Long> = ArrayList()
    override fun setShowAnswerForAll(show: Boolean) {
        super.setShowAnswerForAll(show)
    }

    /**
     * Result of the batch record upload sent when leaving test mode; both outcomes are only
     * logged, and the screen has already finished by then.
     */
    private val reciteCallback: DataCallback<Any?> = object : DataCallback<Any?> {
        override fun onDataBack(param: Any?) {
            LogUtils.e("post recite success---------------------------")
        }

        override fun onDataFail(error: DataError?) {
            LogUtils.e("post recite failure---------------------------")
        }
    }

    /**
     * Must run after bindQuestions, because the adapter's count is the size of questionWrappers
     * and updateBottomBarState reads that count.
     */
    private fun setupViewPager() {
        pagerAdapter = ExercisePagerAdapter(supportFragmentManager, questionTitle)
        practicesViewPager!!.adapter = pagerAdapter
        changeCurrentItem(mIndex2)
        updateBottomBarState()
        attachSolutionPagerHelper()
    }

    /**
     * Replaces each wrapper's freshly built answers with the saved ones for the same question id,
     * then lets the wrapper process them; a saved entry that is empty or missing keeps the blank
     * answers.
     */
    private fun restoreLastAnswers() {
        if (homeworkRecord == null) {
            return
        }
        val answers = homeworkRecord!!.questionAnswerMap
        if (answers == null) {
            return
        }
        Log.i("ExerciseActivity", "restoreLastAnswers: restore answer size: " + answers.size)
        if (answers.size > 0) {
            for (questionWrapper in questionWrappers!!) {
                // The map's values are cast to answer lists here, so the saved record has to store
                // them in that form.
                val field = answers[questionWrapper.questionId] as MutableList<QuestionWrapper.Answer>?
                if (field != null && field.size > 0) {
                    questionWrapper.answers = field
                    questionWrapper.handleUserAnswer()
                }
            }
        }
    }

    /**
     * Enables bottom bar items 1 and 4 by position at the pager's ends. With one page, index 0
     * equals count - 1, so the first branch runs (1 on, 4 off) and the submit button is then shown
     * as well.
     */
    private fun updateBottomBarState() {
        if (mIndex2 == pagerAdapter!!.count - 1) {
            bottomBar.changeEnable(1, true)
            bottomBar.changeEnable(4, false)
        } else if (mIndex2 == 0) {
            bottomBar.changeEnable(1, false)
            bottomBar.changeEnable(4, true)
        } else {
            bottomBar.changeEnable(1, true)
            bottomBar.changeEnable(4, true)
        }
        if (pagerAdapter!!.count == 1) {
            bottomBar.showSubmit()
        }
    }

    open fun showLoadError(e: Throwable?) {
        mLoadingDataStatusView.showErrorViewByThrowable(e)
    }

    /**
     * Stores the new presenter in submitPresenter and also returns it; createPresenter assigns the
     * same object again.
     */
    protected fun createSubmitPresenter(): SubmitHomeworkContract.ReportView<SubmitHomeworkContract.View> {
        val jApi = ApiFactory.getInstance().jApi!!
        submitPresenter = SubmitHomeworkPresenter(jApi)
        return submitPresenter!!
    }

    /**
     * Analytics value passed to TikuStatAgent.homeworkAction on submit success; screens override
     * the -1 default.
     */
    protected open val exerciseType: Int
        protected get() = -1

    /** SubmitHomeworkPresenter's answer reaches the screens' onSubmitComplete, then onSubmitHomeworkSuccess. */
    override fun showSubmitResult(data: SubmitHomework) {
        onSubmitComplete(data)
    }

    open fun onSubmitComplete(data: SubmitHomework) {
        onSubmitHomeworkSuccess(data)
    }

    override fun showSubmitError(throwable: Throwable) {
        onSubmitHomeworkFailed(throwable)
    }

    /** The question base's save runs the exercise screens' handleSaveRecord. */
    override fun saveRecord() {
        handleSaveRecord()
    }

    protected open fun handleSaveRecord() {}

    override fun shouldAutoSaveRecord(): Boolean {
        return exerciseMode == MODE_PRACTICE
    }

    /**
     * Sequence matters: auto-save is stopped first so no save runs during the upload, and
     * durationMillis is set to the current time, which makes it the end timestamp sent with the
     * submission. The duration in seconds (end minus startTime, divided by 1000) goes to the
     * analytics event and to savePracticeDuration before the actual upload in submitHomework.
     */
    protected open fun submitExercise() {
        TikuPrefs.addHomeworkAnswerTime(this@BaseExerciseActivity, System.currentTimeMillis())
        showLoading()
        onAutoSaveChanged(false)
        durationMillis = System.currentTimeMillis()
        val duration = (durationMillis - startTime) / 1000
        val SPStorage = CategoryModel.create(applicationContext)
        TikuStatAgent.submitTest(testSource,
                SPStorage.getSecondCategoryName(),
                SPStorage.getSecondCategoryId().toString(),
                SPStorage.getCategoryName(),
                SPStorage.getCategoryId().toString(),
                duration,
                questionWrappers!!.size)
        ApiUtils.savePracticeDuration(UserHelper.getUserPassport(this@BaseExerciseActivity),
                SPStorage.getCategoryId().toLong(), boxId, duration)
        submitHomework()
    }

    /**
     * With every answer present, submission starts at once; otherwise a dialog asks first. Its
     * positive button has no listener, and only the negative button submits.
     */
    override fun fillUploadPicAnswers(pass: Boolean) {
        super.fillUploadPicAnswers(pass)
        if (pass) {
            submitExercise()
        } else {
            CommonDialog.Builder(this@BaseExerciseActivity)
                    .setTitleRes(R.string.tips)
                    .setMessage(R.string.tip_unalldone_submit)
                    .setPositiveButton(R.string.common_cancel, null)
                    .setNegativeButton("确定", object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            submitExercise()
                        }
                    })
                    .setCancelable(true)
                    .showDialog()
        }
    }

    override fun setRecitationMode(recitation: Boolean) {
        super.setRecitationMode(recitation)
    }

    /**
     * Serializes all wrappers' answers and sends them with the loaded homework's id and name. It
     * needs homework and submitPresenter to be set, and extraId is sent only when it is positive;
     * otherwise null is sent.
     */
    protected open fun submitHomework() {
        val qtsFieldString = AnswerConverter.serialize(questionWrappers)
        submitPresenter!!.submitHomework(UserHelper.getAuthorization(),
                paperType,
                categoryId.toLong(),
                techId,
                homework!!.exerciseInfo.id,
                startTime,
                durationMillis,
                qtsFieldString!!, homework!!.exerciseInfo.name, if (extraId > 0L) extraId else null)
    }

    /**
     * startTime is reset here, so the duration measured at submission counts from the moment the
     * homework finished loading.
     */
    override fun onGetHomeworkSuccess(homework: Homework) {
        Logger.p(this, "keepon onGetHomeworkSuccess ")
        startTime = System.currentTimeMillis()
        this.homework = homework
        initHomework()
        refreshAnswerCard()
        showGuide()
    }

    /** What HomeworkPresenter delivers: the same as a loaded homework. */
    override fun showHomework(homework: Homework) {
        onGetHomeworkSuccess(homework)
    }

    /**
     * Paper type sent with the submission; screens override the 0 default.
     */
    protected open val paperType: Int
        protected get() = 0

    /**
     * Returns a fragment only when the pager adapter is a SolutionPagerAdapter whose current item
     * is a TkNewQuestionViewFragment; in every other case, including no pager, it returns null.
     */
    override fun getCurrentFragment(): TkNewQuestionViewFragment? {
        if (practicesViewPager == null) {
            return null
        }
        val adapter: TrackedFragmentPagerAdapter? = pagerAdapter
        if (adapter is SolutionPagerAdapter) {
            if (adapter.currentItemObject is TkNewQuestionViewFragment) {
                return pagerAdapter!!.currentItemObject as TkNewQuestionViewFragment
            }
        }
        return null
    }

    /**
     * In test mode, bottom bar item 3 starts with its status set to true.
     */
    override fun onViewsReady() {
        if (isTestMode()) {
            bottomBar.changeStatus(3, true)
        }
    }

    protected open fun confirmExit() {
        showExitConfirmDialog()
    }

    /**
     * Looks the fragment up in the adapter's weak cache, so it returns null for pages that were
     * never instantiated or whose fragment has been garbage-collected, as well as for positions
     * past the end.
     */
    override fun getFragmentAt(position: Int): TkBaseQuestionViewFragment? {
        val adapter = pagerAdapter
        if (adapter != null && position < adapter.count) {
            val fragment = adapter.getFragmentAt(position)
            if (fragment is TkNewQuestionViewFragment) {
                return fragment
            }
        }
        return null
    }

    /**
     * Extra id sent with the submission only when above 0; the default of 0 leaves it out.
     */
    protected open val extraId: Long
        protected get() = 0

    /**
     * Binding comes before restoring answers, because restoreLastAnswers walks the new wrappers.
     * The pager is built after both so its fragments see the restored state. The first question is
     * recorded as viewed here, because onPageSelectedUpdate will not be called for the page that
     * opens first.
     */
    protected open fun initHomework() {
        Logger.p(this, "keepon initHomework ")
        bindQuestions(homework!!.questionList)
        restoreLastAnswers()
        setupViewPager()
        if (questionWrappers != null && questionWrappers!!.size > 0) {
            answeredQuestionIds.add(questionWrappers!![0].questionId)
        }
        if (shouldAutoSaveRecord()) {
            onStartAutoSaveRecord()
        }
        updateSaveEnabled()
    }

    /**
     * Opens the report for the submitted homework and user-homework ids; defaultFlag supplies the
     * fourth value, and screens can change it by overriding.
     */
    protected open fun openReport(data: SubmitHomework) {
        ExerciseReportActivityV2.start(this,
                data.homeworkId.toString(),
                data.user_homework_id.toString(),
                categoryId,
                defaultFlag,
                true)
    }

    protected open val defaultFlag: Int
        protected get() = 2

    /**
     * Saves the whole list to MaterialStorage, then picks one entry at random and makes its id the
     * techId before loading. The index is floor(random × size), so with 3 materials and a random
     * value of 0.7 it is floor(2.1) = 2. An empty or null list shows the empty view and disables
     * the header.
     */
    override fun showMaterials(materails: List<Materiale>?) {
        if (materails != null && materails.size > 0) {
            val result = materails as MutableList<Materiale>
            MaterialStorage.getInstance().save(result)
            // 随机选取一个素材
            val random = Math.floor(Math.random() * result.size.toDouble()).toInt()
            val materiale = result[random]
            techId = materiale!!.id
            loadExerciseData()
        } else {
            mLoadingDataStatusView.showEmptyView("没有内容")
            practicesHeader.setEnable(false)
        }
    }

    /**
     * Fetches favorite states when the question at that index has no entry in favoriteStatusMap;
     * otherwise it updates the icon from the cached state. Indexes past the end are ignored.
     */
    override fun refreshCollectState(lastsuc_pos: Int) {
        if (lastsuc_pos >= questionWrappers!!.size) {
            return
        }
        val questionWrapper = questionWrappers!![lastsuc_pos]
        if (!favoriteStatusMap.containsKey(questionWrapper.questionId)) {
            loadCollectStatus()
        } else {
            updateCollectIcon(questionWrapper)
        }
    }

    override fun applyTheme() {
        super.applyTheme()
    }

    /**
     * Prefix for log lines, holding the ids that identify the current exercise.
     */
    protected val logPrefix: String
        protected get() = "mTechId=" + techId + " mBoxId=" + boxId + " mObjId=" + objId + " "

    /**
     * Attaches all three presenters to this screen; onDestroy detaches each one that is not null.
     */
    override fun createPresenter() {
        super.createPresenter()
        exercisePresenter = createHomeworkPresenter()
        exercisePresenter!!.onAttach(this)
        homeworkPresenter = MaterialListPresenter(ApiFactory.getInstance().jApi)
        homeworkPresenter!!.onAttach(this)
        submitPresenter = createSubmitPresenter()
        submitPresenter!!.onAttach(this)
    }

    /**
     * Appends one wrapper per question to questionWrappers without clearing it, so calling it
     * twice duplicates the questions. startTopicIndex counts questions from 1, while each Answer's
     * questionIndex counts topics across all questions. For example, questions with 3 and 2 topics
     * get startTopicIndex 1 and 2, and their answers get questionIndex 1–3 and 4–5. In test mode
     * every answer starts out shown.
     */
    protected fun bindQuestions(questions: List<Question>?) {
        if (questions != null && questions.size > 0) {
            val size = questions.size
            var topIndex = 1
            var questionIndex = 1
            for (question in questions) {
                val questionWrapper = QuestionWrapper()
                AnswerConverter.convertQuestion(question)
                questionWrapper.question = question
                questionWrapper.questionId = question.safeId
                questionWrapper.startTopicIndex = topIndex
                questionWrapper.answers = ArrayList()
                questionWrapper.topicTotalCount = size
                questionWrapper.setIsShowAnswer(if (isTestMode()) 1 else 0)
                val topics = question.topic_list
                if (topics != null && topics.size > 0) {
                    for (topic in topics) {
                        val answer = QuestionWrapper.Answer()
                        answer.topicId = topic.topicId
                        answer.questionId = question.safeId
                        answer.questionIndex = questionIndex
                        answer.qtype = topic.questionType
                        answer.optionAnswers = ArrayList()
                        // One blank slot per option, with at least one: null or empty options give
                        // 1 slot, and four options give 4.
                        var count = 1
                        if (topic.options != null) {
                            count = if (topic.options!!.size == 0) 1 else topic.options!!.size
                        }
                        answer.blankAnswers = ListUtils.createBlankList(count)
                        questionWrapper.answers.add(answer)
                        questionIndex++
                    }
                }
                topIndex++
                applyAnswerDisplayMode(questionWrapper)
                questionWrappers!!.add(questionWrapper)
            }
        }
        // The header count is the whole list size, including wrappers that were already there
        // before this call.
        practicesHeader.setQuestionCount(questionWrappers!!.size)
    }

    /**
     * Each missing extra falls back to a stored or default value. The title falls back to the
     * activity title, and the question type to "-1", which questionTypeString expands to all
     * types. A boxId or questionNum of 0 or less comes from SpStorage, and a categoryId of 0 or
     * less becomes the stored first-level category id, which must not be null. The start-of-test
     * analytics event is sent at the end.
     */
    override fun readIntentExtras(intent: Intent?) {
        if (intent == null) {
            return
        }
        techId = intent.getLongExtra("extra_tech_id", 0)
        exerciseMode = intent.getIntExtra("extra_exercise_mode", -1)
        questionTitle = intent.getStringExtra("extra_title")
        if (TextUtils.isEmpty(questionTitle)) {
            questionTitle = title as String?
        }
        boxId = intent.getLongExtra("extra_box_id", 0)
        objId = intent.getIntExtra("extra_obj_id", 0)
        objIds = intent.getStringExtra("extra_obj_ids")
        objType = intent.getIntExtra("extra_obj_type", 0)
        questionType = intent.getStringExtra("extra_question_type")
        if (TextUtils.isEmpty(questionType)) {
            questionType = "-1"
        }
        if (boxId <= 0) {
            val currentBoxId = SpStorage.getInstance().getCurrentBoxId(this)
            boxId = currentBoxId.toLong()
        }
        questionNum = intent.getIntExtra("extra_question_num", 0)
        if (questionNum <= 0) {
            questionNum = SpStorage.getInstance().getQuestionNum(this)
        }
        val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(this)
        val secondeCategoryName = SpStorage.getInstance().getSecondCategoryName(this)
        val firstCategoryId = SpStorage.getInstance().getCategoryId(this)
        categoryId = intent.getIntExtra("extra_category_id", 0)
        if (categoryId <= 0) {
            categoryId = firstCategoryId!!.toInt()
        }
        val categoryName = AccountManager.getInstance().getCategoryName(categoryId)
        TikuStatAgent.startTest(testSource, secondeCategoryName, secondCategoryId, categoryName, firstCategoryId, questionNum)
    }

    /**
     * Returns null when objId is 0, so requests can leave the id out.
     */
    protected open val objIdAsLong: Long?
        protected get() = if (objId == 0) null else objId.toLong()

    /**
     * Maps the "-1" default set in readIntentExtras to the string for every question type; any
     * other value is passed through unchanged.
     */
    protected val questionTypeString: String?
        protected get() = if (TextUtils.equals(questionType, "-1")) QType.getAllQuestionTypeString() else questionType.toString()

    // 答题键盘 收起
    override fun onKeyboardHidden() {
        // isSubmitting is set to true only after onKeyboardShown has posted its event, so a hide
        // event posts the matching "input gone" event only after a show event has been seen.
        super.onKeyboardHidden()
        LogUtils.i("onHideKeyboard ")
        try {
            if (!isSubmitting) {
                LogUtils.d("key board init state, do nothing")
                return
            }
            if (practicesViewPager != null && pagerAdapter != null) {
                if (questionWrappers != null && questionWrappers!!.size > 0) {
                    // Uses the pager's current item as an index into questionWrappers; the
                    // try/catch logs any failure instead of letting it crash the screen.
                    val position = practicesViewPager!!.currentItem
                    val qid = questionWrappers!![position].questionId
                    EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ON_QUESTION_FRAGMENT_GONE_INPUT)
                            .putParam("qId", qid)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 答题键盘 出现
    override fun onKeyboardShown(keyboardHeight: Int) {
        super.onKeyboardShown(keyboardHeight)
        try {
            if (practicesViewPager != null && pagerAdapter != null) {
                if (questionWrappers != null && questionWrappers!!.size > 0) {
                    val position = practicesViewPager!!.currentItem
                    val qid = questionWrappers!![position].questionId
                    EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ON_QUESTION_FRAGMENT_SHOW_INPUT)
                            .putParam("qId", qid)
                            .putParam("height", keyboardHeight))
                    // Marks that a keyboard show event has been posted, which allows the later
                    // hide event to post its own.
                    isSubmitting = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Here the paper id the base class asks for is the box id.
     */
    override fun getPaperId(): Long {
        return boxId
    }

    fun initExtraViews() {}

    /**
     * Alternative to loading from the network: takes the homework, techId and page index from the
     * saved record and builds the screen directly. It does nothing when there is no record.
     */
    protected fun restoreHomeworkRecord() {
        if (homeworkRecord != null) {
            homework = homeworkRecord!!.mHomework
            techId = homeworkRecord!!.techId
            mIndex2 = homeworkRecord!!.index
            Logger.p(this, "keepon  restoreHomeworkRecord  " + logPrefix + "mIndex=" + mIndex2)
            initHomework()
        }
    }

    /**
     * Same branching as onCreate: with no techId it fetches materials so showMaterials can pick
     * one; otherwise it loads the exercise directly.
     */
    override fun reloadData() {
        if (techId <= 0) {
            homeworkPresenter!!.showPageStatus(UserHelper.getAuthorization(), categoryId)
        } else {
            loadExerciseData()
        }
    }

    override fun setupPracticesHeader() {
        super.setupPracticesHeader()
        practicesHeader.toggleShareView(isTestMode())
    }

    /**
     * Records every page the user visits for the test-mode batch upload; the list keeps
     * duplicates. Bottom bar item 3 shows and is disabled by whether this question's answer is
     * already visible, and the share view appears in test mode or once the answer is shown.
     */
    override fun onPageSelectedUpdate(position: Int) {
        super.onPageSelectedUpdate(position)
        if (pagerAdapter == null || questionWrappers == null || questionWrappers!!.size == 0) {
            return
        }
        val questionWrapper = questionWrappers!![position]
        if (questionWrapper != null) {
            answeredQuestionIds.add(questionWrapper.questionId)
            bottomBar.changeStatus(3, questionWrapper.isShowAnswer)
            bottomBar.changeEnable(3, !questionWrapper.isShowAnswer)
            practicesHeader.toggleShareView(isTestMode() || questionWrapper.isShowAnswer)
        }
    }

    override fun saveCurrentQuestionAnswer() {
        val fragment = getCurrentFragment()
        if (fragment != null) {
            fragment.saveUserAnswer()
        }
    }

    /**
     * Marks the current wrapper so its analysis stays visible, then tells the current fragment, if
     * there is one, to display it.
     */
    override fun showCurrentPageAnalyze() {
        super.showCurrentPageAnalyze()
        if (!questionWrappers.isNullOrEmpty()) {
            val index = practicesViewPager!!.currentItem
            if (index < questionWrappers!!.size) {
                val questionWrapper = questionWrappers!![practicesViewPager!!.currentItem]
                if (questionWrapper != null) {
                    questionWrapper.setShowAnalyze(true)
                }
            }
        }
        val fragment = getCurrentFragment()
        if (fragment != null) {
            fragment.handleShowAnalyze()
        }
    }

    /**
     * With no questions loaded, back simply closes the screen. Test mode uploads the visited
     * question ids and closes without asking, and every other mode goes through confirmExit.
     */
    override fun onBackPressed() {
        if (questionWrappers == null || questionWrappers!!.size == 0) {
            finish()
            return
        }
        if (isTestMode()) {
            TikuDataLoader.getInstance().submitBatchRecord(this@BaseExerciseActivity, boxId, techId, objId, objType, answeredQuestionIds, reciteCallback)
            finish()
        } else {
            confirmExit()
        }
    }

    /**
     * Moves one page back; it does nothing on the first page or while nothing is loaded.
     */
    override fun onBottomBarFirstClick() {
        if (pagerAdapter == null || questionWrappers == null || questionWrappers!!.size == 0) {
            return
        }
        val index = practicesViewPager!!.currentItem
        if (index == 0) {
            return
        }
        MobclickAgent.onEvent(this, "ZT_Previous")
        changeCurrentItem(index - 1)
    }

    /**
     * Moves one page forward; it does nothing on the last page or while nothing is loaded.
     */
    override fun onBottomBarLastClick() {
        if (pagerAdapter == null || questionWrappers == null || questionWrappers!!.size == 0) {
            return
        }
        val index = practicesViewPager!!.currentItem
        if (index >= pagerAdapter!!.count - 1) {
            return
        }
        MobclickAgent.onEvent(this, "ZT_Next")
        changeCurrentItem(index + 1)
    }

    /**
     * Toggles the favorite state of the current question, after the base class has handled the
     * click.
     */
    override fun onBottomBarSecondClick() {
        super.onBottomBarSecondClick()
        val index = practicesViewPager!!.currentItem
        if (index >= questionWrappers!!.size) {
            return
        }
        requestFavorite(questionWrappers!![index])
    }

    /**
     * Reveals the current question's answer and makes the share view visible.
     */
    override fun onBottomBarThirdClick() {
        //显示答案
        val index = practicesViewPager!!.currentItem
        if (index >= questionWrappers!!.size) {
            return
        }
        practicesHeader.toggleShareView(true)
        showAnswerFor(questionWrappers!![index])
    }

    /**
     * Expects super.onCreate to have set techId and created the presenters, because
     * homeworkPresenter is force-unwrapped here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (techId <= 0) {
            homeworkPresenter!!.showPageStatus(UserHelper.getAuthorization(), categoryId)
        } else {
            loadExerciseData()
        }
    }

    override fun onDestroy() {
        if (exercisePresenter != null) {
            exercisePresenter!!.onDetach()
        }
        if (homeworkPresenter != null) {
            homeworkPresenter!!.onDetach()
        }
        if (submitPresenter != null) {
            submitPresenter!!.onDetach()
        }
        super.onDestroy()
    }

    override fun onError(throwable: Throwable) {
        mLoadingDataStatusView.showErrorViewByThrowable(throwable)
        Logger.e(this, " BaseExerciseActivity onError ", throwable)
    }

    /**
     * SUBMIT_HOMEWORK expects a Boolean "isAllDone" parameter and follows the same
     * confirm-or-submit path as fillUploadPicAnswers. An answer card jump moves the pager to its
     * Int "position" parameter.
     */
    override fun onEventMainThread(message: HomeworkEvent) {
        super.onEventMainThread(message)
        when (message.type) {
            HomeworkEvent.Type.SUBMIT_HOMEWORK -> {
                val pass = message.getParam("isAllDone") as Boolean
                if (pass) {
                    submitExercise()
                } else {
                    CommonDialog.Builder(this@BaseExerciseActivity)
                            .setTitleRes(R.string.tips)
                            .setMessage(R.string.tip_unalldone_submit)
                            .setPositiveButton(R.string.common_cancel, null)
                            .setNegativeButton("确定", object : CommonDialog.OnButtonClickListener {
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    submitExercise()
                                }
                            })
                            .setCancelable(true)
                            .showDialog()
                }
            }
            HomeworkEvent.Type.QUESTION_ANSWER_CARD_ITEM_JUMP -> changeCurrentItem(message.getParam("position") as Int)
            else -> {}
        }
    }

    /**
     * The local categoryId read from CategoryModel shadows the field, so analytics get the stored
     * category while the broadcast event carries this screen's category and objId. The report
     * opens before this screen finishes.
     */
    open fun onSubmitHomeworkSuccess(data: SubmitHomework) {
        val duration = (durationMillis - startTime) / 1000
        val SPStorage = CategoryModel.create(applicationContext)
        val secondCategoryId = SPStorage.getSecondCategoryId()
        val secondeCategoryName = SPStorage.getSecondCategoryName()
        val categoryId = SPStorage.getCategoryId()
        val categoryName = SPStorage.getCategoryName()
        TikuStatAgent.homeworkAction(secondCategoryId,
                secondeCategoryName,
                categoryId,
                categoryName,
                exerciseType,
                0.0,
                duration,
                startTime,
                durationMillis)
        EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL)
                .putParam("extra_category_id", this.categoryId)
                .putParam("extra_paper_id", objId)
        )
        openReport(data)
        finish()
    }

    /**
     * Turns auto-save back on, since submitExercise turned it off before uploading.
     */
    open fun onSubmitHomeworkFailed(throwable: Throwable) {
        ToastUtils.show(this@BaseExerciseActivity, "提交失败", Toast.LENGTH_SHORT)
        onAutoSaveChanged(true)
        Logger.e(this, " BaseExerciseActivity onSubmitHomeworkFailed ", throwable)
    }

    fun showEmptyView() {
        mLoadingDataStatusView?.showEmptyView()
    }

    /**
     * Screens can override this to supply a different homework presenter.
     */
    protected open fun createHomeworkPresenter(): HomeworkContract.Presenter<HomeworkContract.View2>? {
        return HomeworkPresenter(ApiFactory.getInstance().jApi)
    }

    override fun getBugSourceType(): Int {
        return 3
    }

    override fun onGetHomeworkFailed(throwable: Throwable) {
        Logger.e(this, " BaseExerciseActivity onGetHomeworkFailed ", throwable)
        showLoadError(throwable)
    }

    /**
     * Builds a TkNewQuestionViewFragment for each wrapper in the activity's questionWrappers,
     * linked to the activity for answers and to shareDelegate for question events.
     */
    protected inner class ExercisePagerAdapter(fm: FragmentManager, private val title: String?) : TrackedFragmentPagerAdapter(fm, 1) {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
        }

        override fun getItem(position: Int): Fragment {
            val questionWrapper = questionWrappers!![position]
            Log.i("3699收藏接口", "----> $position mCollectedMap：${questionWrapper.questionId} $favoriteStatusMap")
            // Overwrites every question's title with the adapter's title when its page is created.
            questionWrapper.question.title = title
            val fragment: TkNewQuestionViewFragment = TkNewQuestionViewFragment.newInstance(questionWrapper.questionId)
            fragment.setQuestion(questionWrapper)
            fragment.setQuestionEventListener(shareDelegate)
            fragment.answerListener = this@BaseExerciseActivity
            return fragment
        }

        override fun getCount(): Int {
            return questionWrappers!!.size
        }

        /**
         * Maps each position to its last instantiated fragment through weak references, so the
         * cache does not keep fragments alive; entries can become null.
         */
        protected var fragmentCache: MutableMap<Int, WeakReference<TkNewQuestionViewFragment>> = HashMap()
        fun getFragmentAt(position: Int): TkNewQuestionViewFragment? {
            return if (fragmentCache[position] != null) {
                fragmentCache[position]!!.get()
            } else null
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as TkNewQuestionViewFragment
            fragmentCache[position] = WeakReference(fragment)
            return fragment
        }

        /**
         * Returning POSITION_NONE makes the pager drop and recreate every page when the data set
         * changes, so pages reflect the current wrappers.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    companion object {
        const val MODE_PRACTICE = 1
        const val MODE_REVIEW = 2
        const val MODE_NORMAL = 0
        const val DEFAULT_PAGE_SIZE = 8
        const val MAX_RETRY_COUNT = 9
        private const val TAG3 = "ExerciseActivity"
    }
}
