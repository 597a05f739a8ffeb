/*
 * Binds one paper card of the monthly exam list to its MonthlyExamPaperModel. The rank button's
 * click is wired once at construction. Each bind fills in the name and participant count, points
 * the start, solution and report buttons at the bound paper and enables solution and report only
 * for finished papers. Whether the exam is open, judged from the model's endTime, sets the rank
 * button, the stars and the start button type.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import app.ui.binding.MonthlyExamItemBinding
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.ui.rank.RankActivity
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2

class MonthlyExamViewHolder(val binding: MonthlyExamItemBinding) :
    BaseViewHolder<MonthlyExamPaperModel>(binding.root) {

    /**
     * This listener does not depend on the bound model, so it is set once instead of on every
     * bind.
     */
    init {
        binding.rankView.setOnClickListener {
            RankActivity.launch(binding.root.context, 4)
        }
    }

    override fun onBindViewHolder(context: Context?, model: MonthlyExamPaperModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        // If the model or its paperInfo is null, the views keep the values from the previous bind.
        model?.paperInfo?.also { paperInfo ->
            binding.ratingBar.setStarSpacing(DensityUtils.dp2px(context, 3f))
            // This default type is replaced in both branches below.
            binding.startExerciseView.setType(ExerciseButtonType.TYPE_EXERCISE_MONTHLY)

            binding?.examNameView?.text = paperInfo.categoryName
            binding?.joinNumView?.text = "共${paperInfo.realPeopleNum}人参与"
            binding.startExerciseView.setOnClickListener {
                // The answered flag becomes the activity's has-record extra, and the title "月月考"
                // must match the string MonthlyWeeklyPaperActivity compares against to post
                // monthly events.
                MonthlyWeeklyPaperActivity.start(
                    context!!,
                    paperInfo.paperId.toLong(),
                    paperInfo.type,
                    false,
                    model.answered,
                    "月月考"
                )
            }
            binding.viewSolutionView.setOnClickListener {
                PaperSolutionActivity.startActivity(
                    context!!,
                    paperInfo.paperId,
                    paperInfo.answerId
                )
            }
            binding.examReportView.isEnabled = paperInfo.isDoneStatus
            binding.viewSolutionView.isEnabled = paperInfo.isDoneStatus

            if (PaperInfo.isMonthExamOpen(model.endTime)) {
                binding.rankView.isEnabled = true
                // The star count is level plus one, so level 0 shows one star.
                binding.ratingBar.rating = paperInfo.level.plus(1).toFloat()

                // A saved record comes first: a paper that is both answered and done shows
                // continue, not redo.
                if (model.answered) {
                    binding.startExerciseView.setType(ExerciseButtonType.TYPE_CONTINUE_MONTHLY)
                } else if (paperInfo.isDoneStatus) { // 已答
                    binding.startExerciseView.setType(ExerciseButtonType.TYPE_REDO_MONTHLY)
                } else {
                    binding.startExerciseView.setType(ExerciseButtonType.TYPE_EXERCISE_MONTHLY)
                }
            } else {
                binding.rankView.isEnabled = false
                binding.ratingBar.rating = 0f
                binding.startExerciseView.setType(ExerciseButtonType.TYPE_EXERCISE_NOT_OPEN_MONTHLY)
            }
            binding.examReportView.setOnClickListener {
                PaperReportActivityV2.startWithOptions(
                    binding.root.context,
                    paperInfo.paperId,
                    paperInfo.answerId.toString()
                )
            }
        }
    }
}
