/*
 * Opens the question-answering screen for a lesson or knowledge point, first checking stored
 * progress and userAnswerId to decide whether to launch at once or offer a choice dialog.
 * startActivityWithDialog queries saved records with a key built like getDBQuestionRecord's (user,
 * lesson, source 7, optional taskId) but without courseId. Each dialog choice edits openType or
 * showType on the shared params before start copies them into the intent.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.velrono.data.DataManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity.TipsDialogType
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.widgets.CommonDialog
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.BuyGoodsEvent
import event.CategoryEventType

class QuestionAnswerContainLessonKnowledgeActivity : OldQuestionAnswerActivityExtend() {
    override fun initDataParams() {
        super.initDataParams()
    }

    /**
     * Builds the record key for this screen; taskId is set only when the knowledge point is a
     * separate unit, e.g. knowledgeId 12 with lessonId 5 gives taskId 12, while knowledgeId 5 with
     * lessonId 5 leaves taskId unset.
     */
    override fun getDBQuestionRecord(): DBQuestionRecord {
            val dbQuestionRecord = DBQuestionRecord()
            dbQuestionRecord.userId = AccountUtils.getUserId()
            dbQuestionRecord.courseId = courseId
            dbQuestionRecord.lessonId = lessonId
            if (knowledgeId > 0 && knowledgeId.toInt() != lessonId) {
                dbQuestionRecord.taskId = knowledgeId.toInt()
            }
            dbQuestionRecord.source = 7
            return dbQuestionRecord
        }

    companion object {
        @JvmStatic
        fun start(context: Context, params: OldQuestionAnswerParams) {
            val intent = Intent(context, QuestionAnswerContainLessonKnowledgeActivity::class.java)
            handleOldQuestionAnswerParams(intent, params)
            // The new-task flag lets callers pass a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startActivityWithDialog(context: Context, params: OldQuestionAnswerParams) {
            val questionRecord = DBQuestionRecord()
            questionRecord.userId = AccountUtils.getUserId()
            questionRecord.source = 7
            questionRecord.lessonId = params.lessonId
            if (params.knowledgeId > 0 && params.knowledgeId.toInt() != params.lessonId) {
                questionRecord.taskId = params.knowledgeId.toInt()
            }
            // A null result means no saved progress exists for this key.
            val knowledgeRecordList = DataManager.getInstance().getDBManager().queryQuestionRecord(questionRecord)
            // True when userAnswerId is empty; the log prints its negation.
            val isFinished = TextUtils.isEmpty(params.userAnswerId)
            Logger.info(this, "keepon startActivityWithDialog isFinished=${!isFinished} hasHomeworkRecord=${knowledgeRecordList != null}")
            val tipsData: Array<TipsDialogType>
            var hint = ""
            if (knowledgeRecordList != null) {
                // With saved progress, Analyze is offered only when userAnswerId is non-empty.
                tipsData = if (!isFinished) {
                    arrayOf(TipsDialogType.Continue,
                            TipsDialogType.New, TipsDialogType.Analyze,
                            TipsDialogType.Cancel)
                } else {
                    arrayOf(TipsDialogType.Continue,
                            TipsDialogType.New, TipsDialogType.Cancel)
                }
                hint = "您上次完成过该作业部分题目，是否继续上次做题?"
            } else {
                // No saved progress and an empty userAnswerId means there is nothing to choose, so
                // the screen opens directly with the params unchanged.
                if (isFinished) {
                    start(context, params)
                    return
                }
                tipsData = arrayOf(TipsDialogType.New,
                        TipsDialogType.Analyze, TipsDialogType.Cancel)
                hint = "作业已完成"
            }

            val customerDialog = CommonDialog.Builder(context).create()
            // The handler reads the chosen TipsDialogType from the clicked view's tag, so every
            // button must carry one.
            initQuestionTipsDialog(customerDialog, context, hint, tipsData) {
                customerDialog.dismiss()
                val type = it.tag as TipsDialogType
                if (type == TipsDialogType.Cancel) {
                    // Cancel launches nothing and only notifies listeners on the default EventBus.
                    EventBus.getDefault().post(BuyGoodsEvent(CategoryEventType.ON_QUESTION_CANCEL_DO))
                } else if (type == TipsDialogType.Analyze) {
                    // Analyze opens with openType 2 and showType 2.
                    params.openType = 2
                    params.showType = 2
                    start(context, params)
                } else if (type == TipsDialogType.See_Report) {
                    params.openType = 2
                    params.showType = 1
                    start(context, params)
                } else if (type == TipsDialogType.New) {
                    // New changes only openType, leaving showType as the caller set it; Continue
                    // below launches the params untouched.
                    params.openType = 1
                    start(context, params)
                } else if (type == TipsDialogType.Continue) {
                    start(context, params)
                }
            }
            customerDialog.show()
        }
    }
}
