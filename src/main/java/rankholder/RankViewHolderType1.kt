/*
 * Adds one padded TextView to the binding's root when the holder is built, and rewrites its text
 * on each bind.
 */
package rankholder

import android.content.Context
import android.widget.TextView
import app.ui.binding.RankItemBinding1
import com.lorlanex.android.platform.adapter.BaseViewHolder
import rankitem.UserRankItem

/** The user's own rank: place and name in one line at the top of the list. */
class RankViewHolderType1(val binding: RankItemBinding1) : BaseViewHolder<UserRankItem>(binding.root) {

    private val rankText = TextView(binding.root.context).also {
        val padding = (16 * binding.root.resources.displayMetrics.density).toInt()
        it.setPadding(padding, padding, padding, padding)
        binding.root.addView(it)
    }

    override fun onBindViewHolder(context: Context?, item: UserRankItem?, position: Int) {
        // A null item or ranking returns early and leaves the previous text in place.
        val ranking = item?.ranking ?: return
        // Rank 3 reads "第3名"; a rank of 0 or below shows the unranked text.
        val place = if (ranking.rank > 0) "第${ranking.rank}名" else "未上榜"
        rankText.text = "${ranking.name ?: ""}  我的排名：$place"
    }
}
