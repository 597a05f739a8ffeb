/*
 * Binds one group of answer cards. The first value of the pair fills the title, and the second is
 * handed as a card list to the row's embedded card RecyclerView. The listener, column count and
 * highlighted flag are copied into that inner view on every bind.
 */
package app.answercard

import androidx.core.util.Pair
import app.ui.binding.AnswerCardGroupItemBinding
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.adapter.ReportAnswerItemRecyclerview
import com.lorlanex.android.tiku.model.view.IAnswerCard

/**
 * 分组答题卡viewHolder
 */
open class PairViewHolder(
    private val binding: AnswerCardGroupItemBinding,
    private val clickListener: AnswerCardAdapter.OnCardClickListener? = null,
    private val columnCount: Int = 1,
    private val highlighted: Boolean = false
) : BaseViewHolder(
    binding.root
) {

    override fun bind(data: Any?, pos: Int, dataSize: Int) {
        super.bind(data, pos, dataSize)
        // Non-Pair data returns after the base bind, so the row keeps its previous cards and
        // title.
        val pair = data as? Pair<*, *> ?: return

        val recyclerView: ReportAnswerItemRecyclerview = binding.recyclerView
        // A null second value throws NullPointerException. The list cast is unchecked, so its
        // element types are not verified here.
        recyclerView.setAnswerCards(
            pair.second!! as List<IAnswerCard>,
            clickListener,
            columnCount,
            highlighted
        )
        // The title must be a CharSequence or null; any other type throws ClassCastException.
        binding.tvTypeName.text = pair.first as CharSequence?
    }
}
