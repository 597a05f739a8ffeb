/*
 * Binds one ranking entry row: the place, name and answered count as text, the accuracy as a
 * percentage, and the avatar loaded by Glide.
 */
package rankholder

import android.content.Context
import app.ui.binding.ItemRankingListBinding
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.adapter.BaseViewHolder
import rankitem.RankItem

/** One ranking entry: place, avatar, name, answered questions and accuracy. */
class RankViewHolderType3(val binding: ItemRankingListBinding) : BaseViewHolder<RankItem>(binding.root) {

    override fun onBindViewHolder(context: Context?, item: RankItem?, position: Int) {
        // A null item or entry returns before any view is set, so the row keeps whatever it showed
        // when last bound.
        val ranking = item?.ranking ?: return
        binding.tvRankingNo.text = ranking.rank.toString()
        binding.tvName.text = ranking.name
        binding.tvFirstIndex.text = ranking.answerNum.toString()
        // A rightRate of "85" shows as "85%", and a null or empty one shows "-".
        binding.tvSecondIndex.text = if (ranking.rightRate.isNullOrEmpty()) "-" else "${ranking.rightRate}%"
        Glide.with(binding.ivAvatar).load(ranking.headImg).into(binding.ivAvatar)
    }
}
