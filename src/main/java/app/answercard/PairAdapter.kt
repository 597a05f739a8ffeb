/*
 * Shows answer cards grouped into sections, one row per group. Each row's data is a Pair whose
 * first value is the group title and whose second is the list of cards. Every row gets the same
 * click listener and column count, which the row passes on to its inner card list.
 */
package app.answercard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Pair
import app.ui.binding.AnswerCardGroupItemBinding
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.platform.widgets.SectionedAdapter

/**
 * 分组答题卡Adapter
 */
open class PairAdapter(
    private val clickListener: AnswerCardAdapter.OnCardClickListener? = null,
    private val columnCount: Int = 1
) :
    SectionedAdapter<String>() {

    override fun getItemCount(): Int {
        // mPairs is inherited from SectionedAdapter; the row count is exactly its size.
        return mPairs.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is PairViewHolder) {
            // An entry that is not a Pair throws ClassCastException here.
            val pair =
                mPairs[position] as Pair<*, *>
            // The position and data size reach the holder as 0, whatever the real row index is.
            holder.bind(pair, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AnswerCardGroupItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // highlighted is not passed, so every row uses its default of false.
        return PairViewHolder(binding = binding, clickListener = clickListener, columnCount = columnCount)
    }

}
