/*
 * Fills the ranking row's three podium slots from a RankingListModel and hides any slot with no
 * entry. The label is set once when the holder is made. Each bind rewrites only the slots that
 * have data.
 */
package viewholder

import android.content.Context
import android.view.View
import app.ui.binding.DayExerciseRankBinding
import com.lorlanex.android.platform.adapter.BaseViewHolder
import exercisemodel.RankingListModel

/** The ranking row of the daily practice page: the first three with their clock-in days and answered questions. */
class RankViewHolder(private val binding: DayExerciseRankBinding) : BaseViewHolder<RankingListModel>(binding.root) {

    init {
        binding.tvRankLabel.text = "打卡排行榜"
    }

    override fun onBindViewHolder(context: Context, item: RankingListModel, position: Int) {
        // These four lists are index-aligned: slot i uses element i of each, so a fourth slot
        // means extending all four lists together.
        val layouts = listOf(binding.layoutRank1, binding.layoutRank2, binding.layoutRank3)
        val names = listOf(binding.nickName1, binding.nickName2, binding.nickName3)
        val days = listOf(binding.tvExerciseDaysCount, binding.tvExerciseDaysCount2, binding.tvExerciseDaysCount3)
        val counts = listOf(binding.tvExerciseQuestionCount, binding.tvExerciseQuestionCount2, binding.tvExerciseQuestionCount3)
        // A null ranking list becomes empty, so every slot is hidden.
        val list = item.rankingList.orEmpty()
        for (i in layouts.indices) {
            val bean = list.getOrNull(i)
            layouts[i].visibility = if (bean == null) View.GONE else View.VISIBLE
            if (bean != null) {
                names[i].text = bean.name
                days[i].text = "${bean.continuousCount}天"
                counts[i].text = "${bean.answerNum}题"
            }
        }
    }
}
