/*
 * Screen for redoing questions picked by id in a wrong-question setting. launch passes the id
 * array, an optional error type and a source type, and readIntentExtras reads them back. loadData
 * then asks the exercise presenter for those questions. On submit, the answers are converted to
 * one string and sent through the submit presenter, with parameters built from the session's
 * timing, object id, error type and done source. openReport opens the report screen and posts a
 * submit message on EventBus that carries the source type.
 */
package com.lorlanex.android.tiku.activity.exercise

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.tiku.fireman.R
import com.zaltenex.newclass.studycenter.homework.bean.QuestionParams
import com.zaltenex.newclass.studycenter.homework.bean.QuestionPostInfo
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitContract
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.dataconverter.AnswerConverter
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2
import com.lorlanex.android.tiku.widgets.IFixTransactionTooLarge
import de.greenrobot.event.EventBus
import homework.HomeworkContract
import homework.HomeworkPresenter

class HomeworkQuestionExerciseActivity : BaseExerciseActivity(), IFixTransactionTooLarge {

    companion object {

        @JvmStatic
        fun launch(
            act: Context,
            ids: LongArray,
            sourceType: Int,
            errorType: Int?
        ) {
            Intent(act, HomeworkQuestionExerciseActivity::class.java).apply {
                putExtra("extra_question_ids", ids)
                // The error type extra is only added when one is given. For a missing extra,
                // readIntentExtras reads 0, so errorType returns 0 rather than null.
                if (errorType != null) {
                    putExtra("intent_errortype", errorType)
                }
                putExtra("sourceType", sourceType)

                // Starting an activity from a non-Activity context, such as the application, needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (act !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.run {
                act.startActivity(this)
            }
        }
    }

    /**
     * Set in readIntentExtras and read by loadData, so calling loadData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ids: LongArray
    private var rawErrorType: Int = 0

    /**
     * 直接指定做题来源，优先级比 sourceType 高
     */
    private var doneSource: Int = -1

    /**
     * 根据 sourceType 转换做题来源
     */
    private var sourceType: Int = 2002

    /**
     * Negative values mean no error type.
     */
    val errorType: Int?
        get() = if (rawErrorType >= 0) rawErrorType else null

    override val exerciseType: Int
        get() = if (TikuApp.getInstance().isActivityOpen("com.zaltenex.newclass.cspro.questionset.v7.highfrequency.CSProV7FrequencyErrorQuestionActivity")) {
            16
        } else {
            7
        }

    override fun submitHomework() {
        val answer = AnswerConverter.convert(questionWrappers)
        // Throws if submitPresenter is null, rather than skipping the submit.
        submitPresenter!!.submitCsProHomework(buildSubmitParams(answer))
    }

    fun getDoneSource(): Int? {
        // A positive doneSource wins. Zero or the initial -1 falls back to mapping sourceType,
        // which is 2002 when the intent had none.
        if (doneSource > 0) {
            return doneSource
        }
        return QuestionParams.getDoneSourceBySource(sourceType)
    }

    fun buildSubmitParams(answer: String?): CSProHomeworkSubmitContract.SubmitParams {
        return CSProHomeworkSubmitContract.SubmitParams(
            categoryId,
            0L,
            0,
            -1L,
            startTime,
            durationMillis,
            1001,
            answer,
            0,
            0,
            null,
            -1L,
            (durationMillis - startTime).toInt()
        ).apply {
            // These three are assigned after construction, on top of the positional arguments
            // above.
            this.objId = this@HomeworkQuestionExerciseActivity.objId.toLong()
            this.errorType = this@HomeworkQuestionExerciseActivity.errorType
            this.doneSource = this@HomeworkQuestionExerciseActivity.getDoneSource()
        }

    }

    override fun loadExerciseData() {
        loadData()
    }

    override fun supportsThreeExerciseMode(): Boolean {
        return false
    }

    override fun readIntentExtras(intent: Intent?) {
        super.readIntentExtras(intent)
        ids = intent?.getLongArrayExtra("extra_question_ids") ?: LongArray(0)
        rawErrorType = intent?.getIntExtra("intent_errortype", 0) ?: 0

        sourceType = intent?.getIntExtra(
            "sourceType",
            2002
        ) ?: 2002

        testSource = "错题本"
        exerciseMode = 5
    }

    override fun setupPracticesHeader() {
        super.setupPracticesHeader()

        practicesHeader.initExercise(getString(R.string.wrong_exercise))
    }

    override fun loadData() {
        exercisePresenter?.loadHomeworkByIds(ids.toList(), true)
    }

    override fun createHomeworkPresenter(): HomeworkContract.Presenter<HomeworkContract.View2> {
        val jApi = ApiFactory.getInstance().jApi
        return HomeworkPresenter(jApi)
    }

    override fun openReport(data: SubmitHomework) {
        ExerciseReportActivityV2.start(
            this,
            data.homeworkId.toString(),
            data.user_homework_id_str,
            categoryId,
            defaultFlag,
            true,
            true,
            homework
        )
        // Posted after the report screen is started, so subscribers get the intent's source type
        // along with the message.
        EventBus.getDefault().post(
            AppMessage.create(
                "study_center_homework_submit",
                QuestionPostInfo().apply {
                    this.sourceType = this@HomeworkQuestionExerciseActivity.sourceType
                }
            )
        )
    }

}
