package com.lorlanex.android.ai.adapter.pagemodel

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.ai.viewholder.BaseViewHolder
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout

/**
 * The chat's message list on the page: the user's questions on the right, the assistant's answers
 * on the left with their actions, and a waiting row while an answer is on its way.
 */
class PageModel(private val host: ViewHost, private val actionListener: MessageActionListener) {

    /** The page's list views. */
    interface ViewHost {
        fun getRecyclerview(): RecyclerView

        fun getRefreshLayout(): HqwxRefreshLayout

        fun getScrollToBottomView(): ImageView
    }

    /** The page's input as the chat fills it: a text put in, and the text typed changed. */
    interface IKeyboardCallback {
        fun setInputText(content: String?)

        /** True when the page took the change. */
        fun onInputContentChanged(contentTemp: String?): Boolean
    }

    interface MessageActionListener {
        fun onCollectClick(message: MessageContentBean)

        fun onUnlikeClick(message: MessageContentBean)
    }

    private val messages = ArrayList<MessageContentBean>()
    private var waiting: MessageContentBean? = null
    private val adapter = MessageAdapter()

    init {
        val recyclerView = host.getRecyclerview()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        host.getRefreshLayout().setEnableRefresh(false)
        host.getRefreshLayout().setEnableLoadMore(false)
        host.getScrollToBottomView().setOnClickListener { scrollToBottom() }
    }

    fun getMessages(): List<MessageContentBean> = messages

    /** The list may be this one's own ([getMessages]): it is copied before the rows are cleared. */
    fun setMessages(list: List<MessageContentBean>) {
        val rows = list.toList()
        messages.clear()
        messages.addAll(rows)
        waiting = null
        adapter.notifyDataSetChanged()
        scrollToBottom()
    }

    fun clear() {
        setMessages(emptyList())
    }

    /** The question shows at once, with a waiting row under it until the answer comes. */
    fun showQuestion(question: MessageContentBean) {
        messages.add(question)
        waiting = MessageContentBean().apply {
            role = MessageContentBean.ROLE_ASSISTANT
            content = "正在思考…"
        }
        messages.add(waiting!!)
        adapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /** Puts the stored question and its answer in place of the question shown and the waiting row. */
    fun finishQuestion(question: MessageContentBean, answered: List<MessageContentBean>?) {
        waiting?.let { messages.remove(it) }
        waiting = null
        if (!answered.isNullOrEmpty()) {
            messages.remove(question)
            messages.addAll(answered)
        }
        adapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /** Older messages (history) above the ones shown. */
    fun addAtTop(list: List<MessageContentBean>) {
        messages.addAll(0, list)
        adapter.notifyDataSetChanged()
    }

    fun add(message: MessageContentBean) {
        messages.add(message)
        adapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /** Rows under the message msgId (at the end without it). */
    fun insertAfter(msgId: String?, list: List<MessageContentBean>) {
        val index = messages.indexOfFirst { it.msgId != null && it.msgId == msgId }
        messages.addAll(if (index >= 0) index + 1 else messages.size, list)
        adapter.notifyDataSetChanged()
    }

    fun remove(message: MessageContentBean) {
        if (messages.remove(message)) {
            adapter.notifyDataSetChanged()
        }
    }

    fun findMessage(msgId: String?): MessageContentBean? = messages.firstOrNull { msgId != null && it.msgId == msgId }

    /** The waiting row shows the answer's text as far as it came. */
    fun updateWaiting(text: String) {
        val row = waiting ?: return
        row.content = text
        adapter.notifyItemChanged(messages.indexOf(row))
    }

    fun notifyChanged(message: MessageContentBean) {
        val index = messages.indexOf(message)
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    fun scrollToBottom() {
        if (adapter.itemCount > 0) {
            host.getRecyclerview().scrollToPosition(adapter.itemCount - 1)
        }
    }

    private inner class MessageAdapter : RecyclerView.Adapter<MessageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
            MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.assistant_chat_message_item, parent, false))

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            holder.bind(messages[position])
        }

        override fun getItemCount(): Int = messages.size
    }

    private inner class MessageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val content: TextView = itemView.findViewById(R.id.tv_message_content)
        private val actions: View = itemView.findViewById(R.id.layout_message_actions)

        override fun bind(data: Any?) {
            super.bind(data)
            val message = data as MessageContentBean
            content.text = message.content
            (itemView as LinearLayout).gravity = if (message.isFromUser) Gravity.END else Gravity.START
            content.setBackgroundColor(if (message.isFromUser) 0xFFD8E8FF.toInt() else 0xFFFFFFFF.toInt())
            // Only a stored answer can be collected or marked unhelpful.
            actions.visibility = if (!message.isFromUser && message.msgId != null) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.tv_message_collect).setOnClickListener { actionListener.onCollectClick(message) }
            itemView.findViewById<View>(R.id.tv_message_unlike).setOnClickListener { actionListener.onUnlikeClick(message) }
        }
    }
}
