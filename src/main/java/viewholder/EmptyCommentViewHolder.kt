package viewholder

import android.content.Context
import android.view.View
import app.ui.binding.EmptyCommentBinding
import com.lorlanex.android.platform.adapter.BaseViewHolder
import exercisemodel.CommentEmptyModel

/**
 * The head of a messages section: its title, the button that writes a message (handed to
 * onAddClick) and, when there are none yet, the empty tip.
 */
class EmptyCommentViewHolder(
    private val binding: EmptyCommentBinding,
    private val onAddClick: (View?) -> Unit
) : BaseViewHolder<Any>(binding.root) {

    init {
        binding.title.text = "留言"
        binding.emptyText.text = "还没有留言，快来写下第一条吧"
        binding.publishText.text = "写留言"
        binding.publishText.setOnClickListener { v -> onAddClick(v) }
    }

    override fun onBindViewHolder(context: Context, item: Any?, position: Int) {
        val showEmptyTip = (item as? CommentEmptyModel)?.showEmptyTip ?: true
        val visibility = if (showEmptyTip) View.VISIBLE else View.GONE
        binding.emptyGroup.visibility = visibility
        binding.bgImage.visibility = visibility
        binding.emptyText.visibility = visibility
    }
}
