package knowledge

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.items.ReportKnowledgeViewHolder
import app.answercard.AnswerCardAdapter
import app.ui.binding.KnowledgeReportItemBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter

/**
 * The knowledge points of a report, one row each with its question cards; a tap on a card goes to
 * the listener. Subclasses add other row types in onCreateViewHolder.
 */
open class KnowledgeAdapter(
    context: Context,
    private val cardClickListener: AnswerCardAdapter.OnCardClickListener? = null
) : AbstractMultiRecycleViewAdapter<ListItemModel>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.item_entrance_assessment_report_knowledge) {
            val binding = KnowledgeReportItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return ReportKnowledgeViewHolder(binding, cardClickListener)
        }
        throw IllegalArgumentException("unknown view type $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is ReportKnowledgeViewHolder) {
            holder.updateDividerVisibility(itemCount, position)
        }
    }
}
