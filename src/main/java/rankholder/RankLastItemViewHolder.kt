package rankholder

import android.widget.TextView
import app.ui.binding.RankingListEmptyBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.adapter.BaseViewHolder
import rankitem.EmptyRankItem

/** Shown in place of the entries when the ranking is empty; showTip adds the "nobody yet" line. */
class RankLastItemViewHolder(val binding: RankingListEmptyBinding, showTip: Boolean) :
    BaseViewHolder<EmptyRankItem>(binding.root) {

    init {
        if (showTip) {
            val tip = TextView(binding.root.context)
            tip.setText(R.string.rank_list_empty)
            val padding = (24 * binding.root.resources.displayMetrics.density).toInt()
            tip.setPadding(padding, padding, padding, padding)
            binding.root.addView(tip)
        }
    }
}
