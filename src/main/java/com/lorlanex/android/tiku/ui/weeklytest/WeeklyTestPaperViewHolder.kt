/*
 * Binds one weekly test paper row: the participant count, the paper name and an action button. The
 * button's state is picked by priority: not open, then continue, then redo, then start. A tap
 * opens the paper screen, or shows a toast when the paper has no usable id.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding.WeeklyTestItemBinding
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.ui.monthly.ExerciseButtonType
import com.lorlanex.android.tiku.ui.monthly.MonthlyWeeklyPaperActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@StabilityInferred(parameters = 0)
class WeeklyTestPaperViewHolder(
    val binding: WeeklyTestItemBinding
) : BaseViewHolder<WeeklyTestItem>(binding.root) {

    override fun onBindViewHolder(context: Context?, item: WeeklyTestItem?, position: Int) {
        super.onBindViewHolder(context, item, position)
        // When the item or its paperInfo is null, nothing is bound and no click listener is set.
        item?.paperInfo?.let {
            binding.tvCount.text = "共${it.realPeopleNum}人参与"
            binding.tvExamName.text = it.categoryName

            // The time is read once per bind, so the button state changes only when the row is
            // bound again.
            val current = System.currentTimeMillis()
            // The first matching branch wins. For example, a paper that is open, with isSelected
            // true and isDoneStatus true, gets TYPE_CONTINUE. The same paper not yet open gets
            // TYPE_EXERCISE_NOT_OPEN whatever its flags are.
            when {
                !it.isWeeklyTestOpen(current) -> {
                    binding.tvExercise.setType(
                        ExerciseButtonType.TYPE_EXERCISE_NOT_OPEN
                    )
                }

                item.isSelected -> {
                    binding.tvExercise.setType(
                        ExerciseButtonType.TYPE_CONTINUE
                    )
                }

                it.isDoneStatus -> {
                    binding.tvExercise.setType(
                        ExerciseButtonType.TYPE_REDO
                    )
                }
                else -> {
                    binding.tvExercise.setType(
                        ExerciseButtonType.TYPE_EXERCISE
                    )
                }
            }

            // The listener captures this bind's paperInfo and item, and each bind replaces the
            // previous listener.
            binding.tvExercise.setOnClickListener { view ->

                if (it.paperId.isEmpty() || it.paperId == "0") {
                    ToastUtils2.show(
                        binding.root.context,
                        "暂无试题"
                    )
                } else {
                    // context!! throws if the bind was given a null context. The id's toLong
                    // throws if it is not numeric, and isSelected is passed on to the paper
                    // screen.
                    MonthlyWeeklyPaperActivity.start(
                        context!!,
                        it.paperId.toLong(),
                        it.type,
                        false,
                        item.isSelected,
                        "周周测"
                    )
                }
                // The click is tracked in both branches, including the toast case.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)

            }
        }
    }

}
