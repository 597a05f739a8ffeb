package unnamed

import android.view.View
import app.ui.binding.HomeItemEntranceExamBinding
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.msgcenter.MessageCenterActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeEntranceExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeMessageStore

/**
 * The home page's message row: the titles of the user's unread pop-up messages scroll by in the
 * marquee, and a tap opens the message centre. With no unread message and no new entrance exam
 * the row is hidden. It spans the adapter's spanCount columns.
 */
class EntranceExamViewHolder(
    private val binding: HomeItemEntranceExamBinding,
    private val spanCount: Int
) : BaseViewHolder(binding.root) {

    init {
        binding.marqueeView.setOnItemClickListener { _, textView ->
            MessageCenterActivity.start(textView.context)
        }
    }

    override fun bind(data: Any?) {
        val unread = HomeMessageStore.instance.messages.value?.filter { !it.isReaded }.orEmpty()
        val hasNewMessage = data is HomeEntranceExamModel && data.hasNewMessage
        if (unread.isEmpty() && !hasNewMessage) {
            binding.container.visibility = View.GONE
            return
        }
        binding.container.visibility = View.VISIBLE
        if (unread.isNotEmpty()) {
            binding.marqueeView.startWithList(unread.map { it.title ?: "" })
        }
    }
}
