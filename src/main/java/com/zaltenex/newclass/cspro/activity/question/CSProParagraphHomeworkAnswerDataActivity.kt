/*
 * Extends the homework answer screen for questions that pop up during playback of a paragraph.
 * initDataParams reads the paragraph, the start time and the question ids from the launching
 * intent, and createSubmitParams rewrites the submit fields for this source. On a successful
 * submit, onSubmitAnswerSuccess marks the paragraph as submitted, broadcasts it locally and keeps
 * the result. It then copies each returned answer detail onto the matching topics, both in memory
 * and in the question database, and switches to analysis. When the screen finishes,
 * checkPassExercise sends a pass broadcast once, if the rule and accuracy allow it; the
 * companion's loadHomework joins two requests into one response for a HomeworkGetContract.View.
 */
package com.zaltenex.newclass.cspro.activity.question

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velrono.data.DataManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.velrono.data.server.cspro.entity.CSProParagraphInfo
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitContract
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.studycenter.StudyCenterResources
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

/**
 * 课中弹题作答Activity
 */
open class CSProParagraphHomeworkAnswerDataActivity : CSProHomeworkAnswerDataActivity() {

    /**
     * 开始播放时的时间
     */
    private var startPlayTime: String? = null
    /**
     * Comes from the "paragraph" extra; while null, updateParagraphInfo does nothing and the
     * submitted paragraphId is null.
     */
    private var paragraphInfo: CSProParagraphInfo? = null
    /**
     * Set only by passExercise, so the pass broadcast goes out at most once per activity instance.
     */
    private var passed = false
    /**
     * Latest successful submit result; it stays null until onSubmitAnswerSuccess runs, and
     * checkPassExercise reads its accuracy.
     */
    protected var homeworkResult: CSProSubmitAnswerRes.CSProHomeworkResult? = null

    /**
     * 检查并判定是否通过
     */
    private fun checkPassExercise() {
        if (passed) {
            return
        }
        paragraphInfo?.run {
            // Only rule 1 can pass, and only at exactly 100 accuracy: accuracy 80, or a null
            // result before any submit, leaves passed false.
            if (rule == 1) {
                // 正确率100%
                if (homeworkResult?.accuracy == 100) {
                    passExercise()
                }
            }
        }
    }

    private fun updateParagraphInfo(userAnswerStr: String?) {
        paragraphInfo ?: return
        // The broadcast carries this same object, so the flags set below also change the
        // activity's own paragraphInfo.
        val paragraph = paragraphInfo!!
        val intent = Intent("action_update_paragraph_info")
        paragraph.hasSubmit = true // 标记已提交
        paragraph.userHomeworkAnswerIdStr = userAnswerStr // 提交成功后，会得到一个userHomeworkAnswerIdStr 用于标记，是否做完
        intent.putExtra("paragraph", paragraph)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        Logger.info(this, "keepon updateParagraphInfo paragraph=$paragraphInfo userAnswerIdString=$userAnswerStr")
    }

    override fun getHomeworkTitleString(): String {
        return "课中弹题"
    }

    override fun initViews() {
        super.initViews()
        mRootView = findViewById(StudyCenterResources.IdRes2.root_view)
    }

    override fun isSaveQuestionRecordWhenExit(): Boolean {
        // 课中弹题
        return false
    }

    override fun initDataParams() {
        super.initDataParams()
        // Falls back to the first question when the extra is absent.
        currentQuestionPosition = intent.getIntExtra("questionPosition", 0)
        startPlayTime = intent.getStringExtra("startPlayTime")
        paragraphInfo = intent.getParcelableExtra("paragraph")
        if (paragraphInfo != null) {
            // questionIds is replaced only when a paragraph arrived; otherwise it keeps whatever
            // the parent set.
            questionIds = paragraphInfo?.questionIdList
        }
        Logger.info(this, "keepon initDataParams questionIds=$questionIds")
    }

    override fun needToShowAssistantFloatLayout(): Boolean {
        return false
    }

    /**
     * Builds a record keyed by the current user, course and lesson.
     */
    override fun getDBQuestionRecord(): DBQuestionRecord {
        return DBQuestionRecord().apply {
            userId = AccountUtils.getUserId()
            courseId = this@CSProParagraphHomeworkAnswerDataActivity.courseId
            lessonId = this@CSProParagraphHomeworkAnswerDataActivity.lessonId
            source = 1
        }
    }

    override fun getFragmentCount(): Int {
        // Reports zero pages until homeworkList has been loaded.
        return homeworkList?.size ?: 0
    }

    protected override fun getItemFragment(position: Int): BaseQuestionViewFragment {
        return super.getItemFragment(position).apply {
            showParagraph = true
        }
    }

    override fun createSubmitParams(userDoAnswerResult: String?): CSProHomeworkSubmitContract.SubmitParams {
        // Starts from the parent's params and then overrides them: the review, object, homework,
        // answer, task and special ids are cleared, so the submit is tied to the paragraph through
        // paragraphId and resourceStartTime instead.
        val params = super.createSubmitParams(userDoAnswerResult)
        params.type = 227
        params.needFeedback = 0
        params.reviewId = null
        val p = paragraphInfo
        // The Int id is widened to Long, and it stays null when no paragraph was given.
        params.paragraphId = p?.id?.toLong()
        params.resourceStartTime = startPlayTime
        params.doneSource = 47
        params.errorType = null
        params.objId = null
        params.homeworkId = null
        params.userAnswerIdStr = null

        params.taskId = null
        params.specialId = null
        return params
    }

    protected override fun onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess()
        // Views are refreshed before the bottom bar is shown, so the bar matches the loaded
        // questions.
        refreshQuestionViews()
        // 展示底部工具View
        showBottomBarView(isOpenTypeAnswerQuestion)
    }

    override fun onFinishActivity() {
        // The pass check runs only on this finish path; onCloseActivity calls finish directly and
        // skips it.
        checkPassExercise()
    }

    override fun onCloseActivity() {
        // 解析状态直接退出
        if (isOpenTypeAnalyze) {
            finish()
        } else {
            // 有未完成的题目时
            if (getUnFinishedQuestionCount()[0] > 0) {
                showExitWithTipsDialog()
            } else {
                finish()
            }
        }
    }

    override fun refreshTitle() {
        val handler = questionHeaderViewHandler
        if (handler != null) {
            // Uses the handler a subclass installs, such as the landscape header; without one, the
            // parent builds the title.
            questionHeaderViewHandler!!.refreshHeaderLayout(openType)
        } else {
            super.refreshTitle()
        }
    }

    override fun onSubmitAnswerSuccess(submitResult: CSProSubmitAnswerRes.CSProHomeworkResult) {
        super.onSubmitAnswerSuccess(submitResult)
        // This runs before the answerList check, so the paragraph is marked submitted even when no
        // answers come back.
        updateParagraphInfo(submitResult.userAnswerIdString)
        homeworkResult = submitResult
        // 考点知识点
        if (submitResult.feedback?.knowledgeList?.isEmpty() == false) {
            feedbackList = submitResult.feedback?.knowledgeList
        }
        if (submitResult.answerList?.isEmpty() == false) {
            submitAnswerSuccess()
            refreshAnswerState()
            // The answer request uses the userHomeworkId of the first returned answer.
            requestHomeworkAnswer(submitResult.answerList[0].userHomeworkId, 2)
            val size = submitResult.answerList.size
            for (i in 0 until size) {
                val answerDetail = submitResult.answerList[i]
                // Every answer is compared with every topic of every homework. A topic matches
                // only when both its question id and its topic id are equal, and the match is
                // stored in memory and, by dbId, in the database.
                for (questionInfo in homeworkList) {
                    val homeworkInfo = questionInfo.homework
                    for (topic in homeworkInfo.topicList) {
                        if (null != topic && topic.qId == answerDetail.questionId && topic.id == answerDetail.topicId) {
                            topic.answerDetail = answerDetail
                            DataManager.getInstance().getQuestionDao().updateTopicAnswerDetail(topic.dbId, answerDetail)
                        }
                    }
                }
            }
            showAllAnalyze()
            // Jumps back to the first question once analysis mode is on.
            viewPager.currentItem = 0
            sendBroadCastAfterHomeworkFinish()
            showBottomBarView(false)
        }
    }

    /**
     * 课中弹题通过
     */
    fun passExercise() {
        passed = true
        val intent = Intent("cspro_pass_paragraph")
        intent.putExtra("paragraph", paragraphInfo)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        Logger.info(this, "keepon passExercise ")
    }

    companion object {
        @JvmStatic
        fun loadHomework(context: Context, disposable: CompositeDisposable?,
                         scheduleId: String?,
                         planId: Long,
                         from: Int,
                         callBack: HomeworkGetContract.View) {
            // With a null disposable, the safe call skips its argument, so no request is made and
            // the callback never fires.
            disposable?.add(
                    DataManager.getInstance().getCSProApi()
                            .getHomeworkQuestionList(AccountUtils.getToken(), scheduleId, null, null)
                            .flatMap { fetchQuestionCollect(scheduleId, planId, from, it) }
                            .subscribeOn(Schedulers.newThread())
                            .doOnSubscribe { LoadingUtils.show(context) }
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(GetHomeworkObserver(callBack))
            )
        }

        /**
         * onNext only forwards the response; the loading indicator is hidden on both error and
         * completion.
         */
        private class GetHomeworkObserver(private var callBack: HomeworkGetContract.View?) : DisposableObserver<HomeworkListRes>() {

            override fun onNext(homeworkListRes: HomeworkListRes) {
                callBack?.onGetHomeworkSuccess(homeworkListRes)
            }

            override fun onError(e: Throwable) {
                Logger.error(this, e)
                LoadingUtils.hide()
                callBack?.onGetHomeworkFailed(e)
            }

            override fun onComplete() {
                LoadingUtils.hide()
            }

        }

        /**
         * Runs on the thread that emits the list response. The collect result is attached only
         * when the call returns a non-null body with non-null data, and the original list response
         * is always emitted.
         */
        private fun fetchQuestionCollect(scheduleId: String?,
                                         planId: Long,
                                         from: Int,
                                         homeworkListRes: HomeworkListRes): Observable<HomeworkListRes> {
            return DataManager.getInstance().getQuestionApi()
                    .getQuestionCollectResult(AccountUtils.getToken(), scheduleId, planId, from, 1)
                    ?.apply {
                        if (data != null) {
                            homeworkListRes.questionCollectResult = data
                        }
                    }
                    .run { Observable.just(homeworkListRes) }
        }
    }

}
