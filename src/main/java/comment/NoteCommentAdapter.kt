/*
 * Adapter for a RecyclerView that shows either comment rows or an empty-state row. It picks the
 * holder and binding for each item from its view type. The optional listener is handed to both
 * kinds of holder, so comment events and the add action reach the same object. Other behaviour
 * comes from AbstractMultiRecycleViewAdapter.
 */
package comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmptyCommentBinding
import app.ui.binding.QuestionCommentItemBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.tiku.common.ui.question.QuestionCommentViewHolder
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionNoteViewHolder
import com.lorlanex.android.tiku.model.QuestionComment
import viewholder.EmptyCommentViewHolder

@StabilityInferred(parameters = 0)
class NoteCommentAdapter(
    context: Context,
    private val listener: QuestionNoteViewHolder.OnNoteItemEventListener? = null
) : AbstractMultiRecycleViewAdapter<ListItemModel>(context) {
    /**
     * viewType is matched against QuestionComment.ITEM_TYPE and the empty layout's resource id.
     * Any other type throws, so each item in the list must report one of these two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: BaseViewHolder<*>
        viewHolder = when (viewType) {
            QuestionComment.ITEM_TYPE -> {
                // The binding is inflated with attachToRoot false because RecyclerView attaches
                // the item view itself.
                QuestionCommentViewHolder(
                    QuestionCommentItemBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ), parent, false
                    ),
                    listener, true
                )
            }
            R.layout.layout_day_exercise_comment_empty -> {
                // The add callback forwards to onAddClicked; with no listener the tap does
                // nothing.
                EmptyCommentViewHolder(
                    EmptyCommentBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ), parent, false
                    )
                ) { listener?.onAddClicked(it!!) }
            }
            else -> {
                // The message carries the unknown type so the failing item can be identified.
                throw IllegalStateException("IllegalState viewType $viewType")
            }
        }
        return viewHolder
    }
}
