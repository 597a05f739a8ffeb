/*
 * Shows answer cards as circle cells and forwards a tap on a cell to an optional listener. Each
 * cell's root view gets its click handler when it is created. Binding stores the card in the
 * view's tag, and the click handler reads that tag back, so the listener always receives the card
 * last bound to the tapped cell.
 */
package app.answercard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.model.view.IAnswerCard
import app.ui.binding.ItemAnswerCardV2Binding
import kotlin.jvm.JvmOverloads

open class AnswerCardAdapter @JvmOverloads constructor(
    mContext: Context,
    list: List<IAnswerCard>?,
    private val columnCount: Int = 1
) :
    AbstractBaseRecycleViewAdapter<IAnswerCard>(mContext, list) {

    /**
     * May be set or replaced at any time; a tap is dropped while it is null.
     */
    var listener: OnCardClickListener? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is CircleAnswerCardViewHolder) {
            // The second argument of bindCard is the display mode, and columnCount fills it. The
            // default columnCount of 1 therefore selects MODE_DEFAULT.
            viewHolder.bindCard(getItem(position), columnCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAnswerCardV2Binding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.root.setOnClickListener {
            onItemClick(it)
        }
        return CircleAnswerCardViewHolder(binding)
    }

    private fun onItemClick(view: View) {
        // The type check also drops taps on cells whose bound card was null, because bindCard
        // still writes null into the tag.
        if (view.tag is IAnswerCard && listener != null) {
            listener!!.onCardSelected(view.tag as IAnswerCard)
        }
    }

    interface OnCardClickListener {
        fun onCardSelected(card: IAnswerCard)
    }
}
