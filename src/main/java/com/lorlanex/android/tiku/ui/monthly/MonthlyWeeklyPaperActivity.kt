/*
 * A PaperActivity for monthly exam and weekly test papers that turns off three-mode switching, the
 * show-answer control and automatic answer display. start sends each paper in with exerciseMode 3
 * and the caller's title. The title must exactly equal "月月考" or "周周测", and it decides which
 * HomeworkEvent is posted on EventBus when progress is saved or a paper is submitted. Any other
 * title posts nothing. Answer stats go through TikuStatAgent for paperType 10 and through the base
 * class otherwise.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.content.Intent
import android.view.View
import com.lorlanex.android.tiku.activity.PaperActivity
import com.lorlanex.android.tiku.model.CategoryModel
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.utils.TikuStatAgent
import de.greenrobot.event.EventBus
import event.HomeworkEvent

/**
 * 标题: 月月考，周周测
 *
 */

class MonthlyWeeklyPaperActivity : PaperActivity() {

    override fun supportsThreeExerciseMode(): Boolean {
        return false
    }

    /**
     * The show-answer control is turned off here and again after every page change, so no page
     * re-enables it.
     */
    override fun onViewsReady() {
        super.onViewsReady()

        bottomBar.setShowAnswerEnable(false)
    }

    /**
     * The saved-progress event carries only the paper id.
     */
    public override fun onPrepareSave() {
        //月月考得 发送EVENT
        if (title == "月月考") {
            EventBus.getDefault().post(
                HomeworkEvent(HomeworkEvent.Type.HOME_EXAM_GROUP_MONTHLY_SAVE_PROGRESS).putExtra(
                    "extra_paper_id",
                    paperId
                )
            )
        } else if (title == "周周测") {
            EventBus.getDefault().post(
                HomeworkEvent(HomeworkEvent.Type.HOME_EXAM_GROUP_WEEKLY_SAVE_PROGRESS).putExtra(
                    "extra_paper_id",
                    paperId
                )
            )
        }
    }

    /**
     * The submit event also carries the brief's id as the user answer id.
     */
    public override fun onSubmitBrief(paperUserAnswerBrief: PaperUserAnswerBrief) {
        if (title == "月月考") {
            EventBus.getDefault().post(
                HomeworkEvent(HomeworkEvent.Type.HOME_EXAM_GROUP_MONTHLY_SUBMIT_PAPER).putExtra(
                    "extra_paper_id", paperId
                ).putExtra("extra_user_answer_id", paperUserAnswerBrief.id)
            )
        } else if (title == "周周测") {
            EventBus.getDefault().post(
                HomeworkEvent(HomeworkEvent.Type.HOME_EXAM_GROUP_WEEKLY_SUBMIT_PAPER).putExtra(
                    "extra_paper_id", paperId
                ).putExtra("extra_user_answer_id", paperUserAnswerBrief.id)
            )
        }
    }

    override fun onPageSelectedUpdate(position: Int) {
        super.onPageSelectedUpdate(position)

        bottomBar.setShowAnswerEnable(false)
    }

    override fun reportAnswerAction(rightRatio: Double, objectiveSize: Int) {
        if (paperType == 10) {
            //周周测、月月考
            val duration = (durationMillis - startTime) / 1000
            // The category ids and names sent with the stat come from CategoryModel.create, not
            // from the paper.
            val categoryModel: CategoryModel = CategoryModel.create(
                applicationContext
            )
            TikuStatAgent.homeworkAction(
                categoryModel.secondCategoryId,
                categoryModel.secondCategoryName,
                categoryModel.categoryId,
                categoryModel.categoryName,
                9,
                rightRatio,
                duration,
                startTime,
                durationMillis
            )
        } else {
            super.reportAnswerAction(rightRatio, objectiveSize)
        }
    }

    override fun applyAnswerDisplayMode(question: QuestionWrapper?) {
        // Every question is forced to hide its answer; a null question throws at the !! check.
        question!!.isAutoShowAnswer = false
        question.setIsShowAnswer(0)
    }

    override val answerCardMode: Int
        get() = 3

    override fun onPracticeHeaderXHSShareClick(v: View?) {
        //没有分享
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            paperId: Long,
            paperType: Int,
            isPackagesPaper: Boolean,
            hasPaperExerciseRecord: Boolean,
            title: String
        ) {
            // exerciseMode is fixed at 3 whatever the caller passes, and the title goes under
            // extra_title.
            val intent = Intent(context, MonthlyWeeklyPaperActivity::class.java)
            intent.putExtra(
                "paperId",
                paperId
            )
            intent.putExtra("paperType", paperType)
            intent.putExtra("exerciseMode", 3)
            intent.putExtra("isPackagesPaper", isPackagesPaper)
            intent.putExtra("extra_has_paper_exercise_record", hasPaperExerciseRecord)
            intent.putExtra("extra_title", title)
            context.startActivity(intent)
        }
    }
}
