/*
 * Fills the four column titles of the ranking list's header row from string resources. The item
 * and its rank type are not read, so every header row shows the same titles.
 */
package rankholder

import android.content.Context
import app.ui.binding.RankingListTitleBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.adapter.BaseViewHolder
import rankitem.RankHeaderItem

/** Column titles above the ranking entries. */
class RankViewHolderType2(val binding: RankingListTitleBinding) : BaseViewHolder<RankHeaderItem>(binding.root) {

    override fun onBindViewHolder(context: Context?, item: RankHeaderItem?, position: Int) {
        binding.tvFirstLabel.setText(R.string.rank_column_place)
        binding.tvSecondLabel.setText(R.string.rank_column_user)
        binding.tvThirdLabel.setText(R.string.rank_column_answer_num)
        binding.tvFourthLabel.setText(R.string.rank_column_right_rate)
    }
}
