package viewholder

import app.ui.binding.DayExerciseRankEmptyBinding
import com.lorlanex.android.platform.adapter.BaseViewHolder

/** The ranking row of the daily practice page while nobody is ranked. */
class RankEmptyViewHolder(binding: DayExerciseRankEmptyBinding) : BaseViewHolder<Any>(binding.root) {

    init {
        binding.tvRankLabel.text = "打卡排行榜"
    }
}
