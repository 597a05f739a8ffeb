/*
 * Runs a timed head-to-head quiz in which the user answers a homework's questions while a recorded
 * opponent's answers are replayed alongside. Replay, page advancing and delayed submission all run
 * through messages on uiHandler: message 2 plays one opponent record per its duration, and message
 * 1 moves to the next page 1.5 s after each user answer. Each user answer adds one
 * UserPkRecordInfo to answerRecords and may move the shared seek bar. The result goes to the
 * presenter when both sides are done or when the two-minute timer ends. onSaved then opens the
 * report and closes this screen.
 */
package com.lorlanex.android.tiku.ui.challengequestions.exercise

import account.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.widgets.CommonDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.activity.BaseQuestionActivityV2
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo
import com.lorlanex.android.tiku.data.brush.entity.UserPkRecordInfo
import com.lorlanex.android.tiku.dataconverter.AnswerConverter
import com.lorlanex.android.tiku.model.CategoryModel
import com.lorlanex.android.tiku.model.wrapper.ChallengeQuestionWrapper
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.Question
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeReportActivity
import com.lorlanex.android.tiku.ui.exercise.ExerciseModeManager
import com.lorlanex.android.tiku.utils.DialogUtil
import com.lorlanex.android.tiku.utils.StringUtils
import com.lorlanex.android.tiku.utils.TikuStatAgent
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.RoundedCornersTransformation
import de.greenrobot.event.EventBus
import event.ShowAnswerEvent
import kotlinx.coroutines.launch
import upload.LocalPicMedia
import upload.UploadInfo
import app.ui.binding.ChallengePkExerciseBinding
import com.yy.android.educommon.log.Logger

/**
 * Implements ExerciseView so the presenter can report errors through showError and a saved record
 * through onSaved.
 */
class ChallengePkExerciseActivity : BaseQuestionActivityV2<ChallengePkExerciseBinding>(), ExerciseContract.ExerciseView {

    companion object {

        @JvmStatic
        fun launch(
            context: Context,
            homework: Homework,
            opPkAnswerInfo: OpPkAnswerInfo,
            categoryId: Int,
            techId: Long,
            pageTitle: String? = ""
        ) {
            context.startActivity(Intent(context, ChallengePkExerciseActivity::class.java).apply {
                putExtra("extra_homework", homework)
                putExtra("extra_op_pkAnswerInfo", opPkAnswerInfo)
                putExtra("extra_category_id", categoryId)
                putExtra("extra_tech_id", techId)
                putExtra("extra_page_title", pageTitle)
            })
        }
    }

    private lateinit var homework: Homework
    private lateinit var opPkAnswerInfo: OpPkAnswerInfo
    private var extraCategoryId: Int = 0
    private var techId: Long = 0
    private lateinit var pageTitle: String
    private var countDownTimer: CountDownTimer? = null
    private var uiHandler: AppBaseActivity.UiHandler? = null

    /**
     * Index into the opponent's answer list for the replay, not the current page.
     */
    private var currentIndex: Int = 0
    private var pkRightCount = 0
    private var userRightCount = 0
    /**
     * Time of the previous user answer; each record's duration is measured from it.
     */
    private var lastAnswerTime = 0L
    private var presenter: ChallengePkExercisePresenter<ExerciseContract.ExerciseView>? = null
    /**
     * One record per answered question; comparing its size with questionWrappers.size is how
     * completion is detected.
     */
    private val answerRecords = ArrayList<UserPkRecordInfo>()
    /**
     * Set once the last opponent record has been replayed; submission waits for it.
     */
    private var pkReplayDone = false

    /**
     * Bound to the submit button only after the last page is reached, by message 1 in
     * onHandleMessage.
     */
    private fun onSubmitClick(v: View) {
        // While the opponent replay has not played its last record, the user can wait or leave
        // without submitting.
        if (!pkReplayDone) {
            CommonDialog.Builder(this)
                .setMessage("对方未答完题目，请稍等")
                .setPositiveButton(
                    "再等等", null
                )
                .setNegativeButton(
                    "不等了,退出",
                    { dialog, which ->
                        finish()
                    })
                .show()
        } else {
            submitPkResult()
        }
    }

    /**
     * The button reveals the answer, so it shows only for question types 1, 2 and 4 that are not
     * yet finished; for other types it is hidden.
     */
    private fun updateSubmitButton(currentItem: Int) {
        val questionWrapper = questionWrappers[currentItem]
        binding.btnSubmit.visibility = if ((questionWrapper.question.questionType == 1 ||
                    questionWrapper.question.questionType == 2 ||
                    questionWrapper.question.questionType == 4
                    ) && !questionWrapper.isFinish
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun submitPkResult() {
        // Placeholder records (result 0, 30 s) are made only when nothing was answered; a partly
        // answered set is sent as it stands.
        if (answerRecords.size == 0) {
            // 只生成 record ，答案默认为空或 false
            for (questionWrapper in questionWrappers) {
                answerRecords.add(UserPkRecordInfo().apply {
                    questionId = questionWrapper.questionId
                    result = 0
                    duration = 30
                })
            }
        }

        countDownTimer?.cancel()
        endTime = System.currentTimeMillis()
        val gson = Gson()
        // Tie gives 2, a user win 1, a loss 0; e.g. user 3 right against opponent 5 gives 0.
        val winResult = if (userRightCount == pkRightCount) {
            2
        } else if (userRightCount > pkRightCount) {
            1
        } else {
            0
        }
        presenter?.submitExercise(
            UserHelper.getUserPassport(this),
            extraCategoryId,
            techId,
            startTime,
            endTime,
            AnswerConverter.questionWrapperToJson(questionWrappers),
            gson.toJson(answerRecords, object : TypeToken<ArrayList<UserPkRecordInfo?>?>() {}.type),
            opPkAnswerInfo.id,
            winResult,
            userRightCount
        )
    }

    /**
     * Submits only when every question has a record and the replay is done. Whichever side
     * finishes second triggers it. Pending messages are cleared first, so a queued page advance
     * does not run before the delayed submit.
     */
    private fun checkAllAnswered() {
        if (answerRecords.size == questionWrappers.size) {
            if (pkReplayDone) {
                uiHandler?.removeCallbacksAndMessages(null)
                uiHandler?.postDelayed({ this.submitPkResult() }, 1500)
            }
        }
    }

    /**
     * Reached from a QUESTION_FINISH event or an accepted answer result. It scores and records the
     * current page the same way onShowAnswerClick does.
     */
    private fun handleQuestionFinished() {
        val questionWrapper = questionWrappers[binding.viewPager.currentItem]
        if (questionWrapper.isRight) {
            binding.seekBar.progress = binding.seekBar.progress + 1
            userRightCount++
            binding.tvUserRightCount.text = userRightCount.toString()
        }

        val currentTimeMillis = System.currentTimeMillis()
        answerRecords.add(UserPkRecordInfo().apply {
            questionId = questionWrapper.questionId
            result = (if (questionWrapper.isRight) 1 else 0)
            // Whole seconds, truncated: lastAnswerTime 10,000 ms and now 17,400 ms give 7.
            duration = ((currentTimeMillis - lastAnswerTime) / 1000).toInt()
        })
        lastAnswerTime = currentTimeMillis

        // Schedules the move to the next page, or the switch to submit mode on the last page.
        uiHandler?.sendEmptyMessageDelayed(1, 1500)
        Logger.info("PKE", "onEventMainThread: user size:" + answerRecords.size)
        checkAllAnswered()
    }

    private fun onShowAnswerClick(v: View) {
        // Guards against a second record for the same question, which would make answerRecords
        // reach the question count too early.
        if (answerRecords.any { it.questionId == questionWrappers[binding.viewPager.currentItem].questionId }) return
        saveCurrentQuestionAnswer()
        showCurrentPageAnalyze()
        val event =
            ShowAnswerEvent(ShowAnswerEvent.Type.bottom_show_answer)

        val questionWrapper = questionWrappers[binding.viewPager.currentItem]
        // Marks the question as shown and broadcasts the reveal for this question id before
        // scoring it.
        questionWrapper.setIsShowAnswer(1)
        event.put("qId", questionWrapper.questionId)
        EventBus.getDefault().post(event)

        if (questionWrapper.isRight) {
            binding.seekBar.progress = binding.seekBar.progress + 1
            userRightCount++
            binding.tvUserRightCount.text = userRightCount.toString()
        }
        val currentTimeMillis = System.currentTimeMillis()
        answerRecords.add(UserPkRecordInfo().apply {
            questionId = questionWrapper.questionId
            result = (if (questionWrapper.isRight) 1 else 0)
            duration = ((currentTimeMillis - lastAnswerTime) / 1000).toInt()
        })
        lastAnswerTime = currentTimeMillis

        // Hides the reveal button, so the same page cannot be scored twice from it.
        v.visibility = View.GONE
        uiHandler?.sendEmptyMessageDelayed(1, 1500)
        checkAllAnswered()
    }

    /**
     * Every position gets a ChallengeQuestionWrapper, whatever the question.
     */
    override fun createQuestionWrapper(position: Int, question: Question): QuestionWrapper {
        return ChallengeQuestionWrapper()
    }

    override fun findViewPager(): ViewPager {
        // The listener re-evaluates the reveal button on each page change.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateSubmitButton(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        return binding.viewPager
    }

    override fun onMediaSelected(questionInfo: BaseQuestion, topic: BaseTopic, media: LocalPicMedia) {
    }

    override fun showError(throwable: Throwable) {
        ToastUtils2.showToast(this, throwable.message)
    }

    override fun onQuestionWrapperPrepared(questionWrapper: QuestionWrapper) {
        super.onQuestionWrapperPrepared(questionWrapper)
        // Auto switching is off here because page changes are driven by message 1 in
        // onHandleMessage.
        questionWrapper.isAutoShowAnswer = true
        questionWrapper.isAutoSwitch = false
    }

    override fun onSaved(recordId: Long) {
        val categoryModel = CategoryModel.create(applicationContext)
        // Elapsed time in seconds between the start of init and submission.
        val duration = (endTime - startTime) / 1000
        TikuStatAgent.homeworkAction(
            categoryModel.secondCategoryId,
            categoryModel.secondCategoryName,
            categoryModel.categoryId,
            categoryModel.categoryName,
            10,
            0.0,
            duration,
            startTime, endTime
        )
        ChallengeReportActivity.launch(
            this, extraCategoryId, recordId, pageTitle
        )
        // Finishes after launching the report so back does not return to a submitted quiz.
        finish()
    }

    override fun getUploadInfo(key: String): UploadInfo? {
        return null
    }

    override fun onBackPressed() {
        // Back asks for confirmation instead of closing straight away.
        showExitDialog()
    }

    fun showExitDialog() {
        DialogUtil.showAlertDialog(
            this, "提示", getString(R.string.tip_exam_mode_unalldone_exit),
            "确定", "取消",
            { finish() }, null
        )
    }

    override fun init() {
        super.init()

        // Sets a flag on a shared singleton, so its state outlives this screen.
        ExerciseModeManager.getInstance().setPkMode(true)

        Glide.with(this)
            .load(AccountManager.getInstance().getAvatarUrl())
            .transform(
                RoundedCornersTransformation(
                    this, DensityUtils.dip2px(this, 20f), 0
                )
            )
            .placeholder(com.tanodxyz.itext722g.R.mipmap.default_ic_avatar)
            .into(binding.ivUserAvatar)

        // Without an opponent avatar URL, the layout's own image stays.
        if (!opPkAnswerInfo.faceUrl.isNullOrEmpty()) {
            Glide.with(this)
                .load(opPkAnswerInfo.faceUrl)
                .transform(
                    RoundedCornersTransformation(
                        this, DensityUtils.dip2px(this, 20f), 0
                    )
                )
                .placeholder(com.tanodxyz.itext722g.R.mipmap.default_ic_avatar)
                .into(binding.ivPkAvatar)
        }

        // 2 × 60 × 1000 = 120,000 ms with a tick each second. On finish, queued replay and page
        // messages are dropped and the result is submitted even if answers are missing.
        countDownTimer = object : CountDownTimer(2 * 60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDownTime.text = DateUtils2.formatMillis(millisUntilFinished)
            }

            override fun onFinish() {
                uiHandler?.removeCallbacksAndMessages(null)
                submitPkResult()
            }
        }

        startTime = System.currentTimeMillis()
        // startTime is also the baseline for the first answer's duration.
        lastAnswerTime = startTime
        countDownTimer?.start()

        uiHandler = AppBaseActivity.UiHandler(this)
        // The opponent's first record plays after its own duration, so the list must hold at least
        // one record.
        uiHandler!!.sendEmptyMessageDelayed(2, opPkAnswerInfo.userPkAnswerList[currentIndex].duration * 1000L)

        // updateSubmitButton(0) reads index 0, so the wrappers must be built first and must not be
        // empty.
        buildQuestionWrappers(homework.questionList)

        updateSubmitButton(0)
        setupViewPager()

        val jApi = ApiFactory.getInstance().jApi
        presenter = ChallengePkExercisePresenter(jApi)
        presenter!!.onAttach(this)
    }

    override fun initListener() {
        binding.seekBar.setOnTouchListener { v: View?, event: MotionEvent? ->
            // if user can touch the seekBar, then scroll event is worked, just disable it
            true
        }

        binding.titleBar.setOnLeftClickListener { v, titleBar ->
            // back
            showExitDialog()
        }

        // Starts as the reveal-answer action; on the last page message 1 rebinds it to
        // onSubmitClick.
        binding.btnSubmit.setOnClickListener {
            onShowAnswerClick(it)
        }

    }

    override fun initView() {
        // handleIntent leaves the lateinit fields unset when an extra is missing, so this returns
        // before reading them.
        if (!::opPkAnswerInfo.isInitialized) {
            this.finish()
            return
        }

        binding.tvUsername.text = UserHelper.getNickname()
        // The opponent's name is shown masked, not in full.
        binding.tvPkUsername.text = StringUtils.getSecretString(opPkAnswerInfo.uName)
    }

    override fun handleAnswerResult(
        seq: String,
        status: Int,
        answers: ArrayList<String>
    ) {
        // Only status 0 or 3 finishes the question; other statuses change nothing.
        if (status == 0 || status == 3) {
            // lifecycleScope runs on the main thread and is cancelled with the activity, so the
            // views are touched only while the activity is alive.
            lifecycleScope.launch {
                showCurrentPageAnalyze()
                handleQuestionFinished()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the presenter and stopping the timer and handler stops callbacks from reaching
        // a destroyed activity.
        presenter?.onDetach()
        countDownTimer?.cancel()
        uiHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * The greenrobot EventBus naming convention delivers this on the main thread; only
     * QUESTION_FINISH events are acted on.
     */
    fun onEventMainThread(showAnswerEvent: ShowAnswerEvent) {
        if (showAnswerEvent.type == ShowAnswerEvent.Type.QUESTION_FINISH) {
            handleQuestionFinished()
        }
    }

    override fun onHandleMessage(activity: Activity?, msg: Message) {
        super.onHandleMessage(activity, msg)
        if (msg.what == 1) { // 下一页
            // On the last page there is nothing to advance to, so the reveal button becomes the
            // submit button.
            if (binding.viewPager.currentItem ==
                questionWrappers.size - 1) {
                binding.btnSubmit.visibility = View.VISIBLE
                binding.btnSubmit.text = "交卷"

                binding.btnSubmit.setOnClickListener { onSubmitClick(it) }

            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        } else if (msg.what == 2) { // 模拟对方答题
            // The bar moves down for each opponent correct answer and up for each user correct
            // answer. With 2 user and 3 opponent correct answers it ends one step below its start.
            if (opPkAnswerInfo.userPkAnswerList[currentIndex].result == 1) {
                binding.seekBar.progress = binding.seekBar.progress - 1
                pkRightCount++
                binding.tvPkRightCount.text = pkRightCount.toString()
            }
            Logger.info("PKE", "onHandleMessage: pkQIndex:$currentIndex")
            // On the last opponent record, replay stops and is marked done, so
            // checkAllAnswered can submit if the user has also finished.
            if (currentIndex == opPkAnswerInfo.userPkAnswerList.size - 1) {
                pkReplayDone = true
                checkAllAnswered()
                return
            }
            // Each replay step schedules the next with that record's duration. Durations [5, 8]
            // play at 5 s after init and then 8 s later.
            currentIndex++
            uiHandler?.sendEmptyMessageDelayed(
                2,
                opPkAnswerInfo.userPkAnswerList[currentIndex].duration * 1000L
            )
        }
    }

    override fun createBinding(): ChallengePkExerciseBinding {
        return ChallengePkExerciseBinding.inflate(layoutInflater)
    }

    override fun putUploadInfo(key: String, uploadInfo: UploadInfo) {}
    /**
     * Both serializable extras are required; without either the activity finishes and the lateinit
     * fields stay unset.
     */
    override fun handleIntent(intent: Intent) {
        val homework = intent.getSerializableExtra("extra_homework") as? Homework
        val opPkAnswerInfo = intent.getSerializableExtra("extra_op_pkAnswerInfo") as? OpPkAnswerInfo
        if (homework != null && opPkAnswerInfo != null) {
            this.homework = homework
            this.opPkAnswerInfo = opPkAnswerInfo
        } else {
            finish()
            return
        }

        // A missing category id or tech id defaults to 0, and a missing title to an empty string.
        extraCategoryId = intent.getIntExtra("extra_category_id", 0)
        techId = intent.getLongExtra("extra_tech_id", 0)
        pageTitle = intent.getStringExtra("extra_page_title") ?: ""
    }

}
