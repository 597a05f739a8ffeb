/*
 * Keeps one list of rows for a RecyclerView: answer beans, each drawn with its question, answer
 * text and search results, and plain strings drawn as tappable common questions. Public methods
 * change the rows or the side state (liked and treaded ids, ending notes, audio paths). Most then
 * call changed(), which redraws the whole list and scrolls to the last row; like and tread changes
 * redraw a single answer row through refreshText. The adapter reads the same rows list by
 * position, so a change to rows is only seen once a notify follows it. Taps go out through
 * ActionListener with the row's data.
 */
package com.lorlanex.android.ai.agent.adapter.pagemodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.ai.agent.R
import com.lorlanex.android.ai.data.response.message.BaseChatMessage
import com.lorlanex.android.ai.data.response.message.MessageHtmlTextContent
import com.lorlanex.android.ai.data.response.message.MessageSearchResultContent
import com.lorlanex.android.ai.data.response.message.MessageWelcomeContent
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean

/**
 * The agent chat's list: each answer under the question it answers, with the search results it
 * refers to, and the agent's common questions to tap. Changes are shown at once and the list
 * keeps to its newest row.
 */
class ChatPageModel(private val recyclerView: RecyclerView, private val actionListener: ActionListener) {

    /**
     * Receives the list's taps. The page model changes no state on a tap, so a like or tread shows
     * only once updateLikeState or updateTreadState is called.
     */
    interface ActionListener {
        fun onCommonQuestionClick(question: String)

        fun onLikeClick(msgId: String?, isToLike: Boolean)

        fun onTreadClick(msgId: String?, isToTread: Boolean)

        fun onSearchResultClick(searchResult: MessageSearchResultContent)
    }

    /**
     * Each row is either a ChatMessageResponseBean for an answer or a String for a common
     * question, and getItemViewType tells them apart by type. List order is display order, and
     * contains and indexOf go by the bean's equals.
     */
    private val rows = ArrayList<Any>()
    /**
     * Message ids the user liked. Both the like label and the next tap's direction are read from
     * this set.
     */
    private val liked = HashSet<String>()
    private val treaded = HashSet<String>()
    /** Answers that ended other than by completing: stopped by the user, or failed. */
    private val endings = HashMap<ChatMessageResponseBean, String>()
    /** Each answer's text read aloud, by message id. */
    private val audioPaths = HashMap<String, String?>()
    private val adapter = Adapter()

    /**
     * Sets a vertical linear layout and this adapter at once, so the list is ready before the
     * first change arrives.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    /**
     * Drops answers that are not complete yet, then appends each answer bean from list; other
     * message kinds in list are ignored. Complete answers and common-question strings keep their
     * places. Example: rows [q1, A complete, B incomplete] with list [C] become [q1, A, C].
     */
    fun setMessageList(list: List<BaseChatMessage>) {
        rows.removeAll { it is ChatMessageResponseBean && !it.isComplete }
        rows.addAll(list.filterIsInstance<ChatMessageResponseBean>())
        changed()
    }

    /** Adds the answer, or shows it again when it is listed already (its content grew). */
    fun addMessage(message: ChatMessageResponseBean) {
        // A bean equal to a listed one is not added twice, but the whole list still redraws, which
        // shows its grown content.
        if (!rows.contains(message)) {
            rows.add(message)
        }
        changed()
    }

    /**
     * Appended after the existing rows, so questions added after answers appear below them.
     */
    fun addCommonQuestions(questions: List<String>) {
        rows.addAll(questions)
        changed()
    }

    /**
     * Liked, treaded and audio entries survive, since they are keyed by message id rather than by
     * row.
     */
    fun clearMessages() {
        rows.clear()
        endings.clear()
        changed()
    }

    /** The answer [msgId]'s row is drawn again ([payload] names what changed). */
    fun refreshText(msgId: String?, payload: String) {
        // A null msgId matches nothing, so nothing redraws; only the first matching answer does.
        // Adapter has no payload overload of onBindViewHolder, so the row is bound in full.
        val index = rows.indexOfFirst { it is ChatMessageResponseBean && msgId != null && it.chatItemMsgId == msgId }
        if (index >= 0) {
            adapter.notifyItemChanged(index, payload)
        }
    }

    /**
     * With an error, a failure note is kept and shown under the answer's text; without one the
     * answer is only redrawn.
     */
    fun markMessageStopped(message: ChatMessageResponseBean, hasError: Boolean) {
        if (hasError) {
            endings[message] = "回答失败，请重新提问"
        }
        addMessage(message)
    }

    /**
     * Both notes share the bean as key, so a stop replaces a failure note set earlier.
     */
    fun updateMessageAbort(message: ChatMessageResponseBean) {
        endings[message] = "已停止回答"
        addMessage(message)
    }

    /**
     * Null ids are ignored; only that answer's row is redrawn, with the label now read from the
     * set.
     */
    fun updateLikeState(msgId: String?, isLiked: Boolean) {
        msgId ?: return
        if (isLiked) liked.add(msgId) else liked.remove(msgId)
        refreshText(msgId, "like")
    }

    fun updateTreadState(msgId: String?, isTreaded: Boolean) {
        msgId ?: return
        if (isTreaded) treaded.add(msgId) else treaded.remove(msgId)
        refreshText(msgId, "tread")
    }

    /** The answer [msgId]'s text, or null when no such answer is listed or it has no text yet. */
    fun getMessageTextOrNull(msgId: String?): String? {
        // Null msgId or no matching answer gives null here.
        val message = rows.firstOrNull { it is ChatMessageResponseBean && msgId != null && it.chatItemMsgId == msgId }
                as? ChatMessageResponseBean ?: return null
        // Empty text counts as none, so callers get null rather than a blank string.
        return message.lastChatResponseMessageTextContent?.data?.takeIf { it.isNotEmpty() }
    }

    /** The spoken question recorded under [audioTag] became [audioText]. */
    fun updateOnlyAudioPath(audioTag: String, audioText: String?) {
        // Finds the question whose audioUrl equals audioTag and stores the text as its content;
        // with no match nothing changes and nothing redraws.
        questionRecorded(audioTag)?.let {
            it.content = audioText
            changed()
        }
    }

    /** The recording at [audioFilePath] was sent and is known by [audioTag] now. */
    fun updateUploadAudio(audioFilePath: String?, audioTag: String?) {
        // The question is found by its audioUrl holding the file path; afterwards audioUrl holds
        // the tag, so a later updateOnlyAudioPath with that tag finds it. There is no redraw,
        // since audioUrl is not drawn.
        audioFilePath ?: return
        questionRecorded(audioFilePath)?.audioUrl = audioTag
    }

    fun updateAudioPath(msgId: String?, mp3FilePath: String?) {
        msgId ?: return
        // A null path is stored too; nothing redraws.
        audioPaths[msgId] = mp3FilePath
    }

    /**
     * Searches answers in row order and returns the first question whose audioUrl equals audio;
     * answers without a question are skipped.
     */
    private fun questionRecorded(audio: String) = rows.filterIsInstance<ChatMessageResponseBean>()
        .mapNotNull { it.question }.firstOrNull { it.audioUrl == audio }

    private fun changed() {
        // Redraws every row, then jumps to the last one; with 5 rows it scrolls to position 4. An
        // empty list skips the scroll, which would otherwise target -1.
        adapter.notifyDataSetChanged()
        if (rows.isNotEmpty()) {
            recyclerView.scrollToPosition(rows.size - 1)
        }
    }

    private fun answerText(message: ChatMessageResponseBean): String {
        // Welcome texts and HTML texts are joined in content order with newlines. An HTML part
        // with a parsed tag node uses that node's text instead of its raw data; search results and
        // other kinds add nothing.
        val parts = message.contents.mapNotNull {
            when (it) {
                is MessageWelcomeContent -> it.text
                is MessageHtmlTextContent -> if (it.tagNode != null) it.tagNode.text.toString() else it.data
                else -> null
            }
        }.toMutableList()
        // The ending note becomes the last line: content "abc" then a stop shows "abc" and the
        // note on the next line, and with no content only the note.
        endings[message]?.let { parts.add(it) }
        return parts.joinToString("\n")
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The layout id serves as the view type, so onCreateViewHolder inflates it directly.
         */
        override fun getItemViewType(position: Int): Int =
            if (rows[position] is String) R.layout.ai_agent_common_question_item else R.layout.ai_agent_chat_message_item

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val view = holder.itemView
            // A common-question row's whole item view must be a TextView, or the cast fails.
            if (row is String) {
                (view as TextView).text = row
                view.setOnClickListener { actionListener.onCommonQuestionClick(row) }
                return
            }
            val message = row as ChatMessageResponseBean
            val question = view.findViewById<TextView>(R.id.tv_agent_question)
            question.text = message.question?.content
            // Hidden when the answer has no question.
            question.visibility = if (message.question == null) View.GONE else View.VISIBLE
            val answer = answerText(message)
            view.findViewById<TextView>(R.id.tv_agent_answer).apply {
                text = answer
                visibility = if (answer.isEmpty()) View.GONE else View.VISIBLE
            }
            val searchResults = view.findViewById<LinearLayout>(R.id.layout_agent_search_results)
            // Holders are reused, so results from an earlier bind are removed first; otherwise a
            // recycled row would keep another answer's results.
            searchResults.removeAllViews()
            message.contents.filterIsInstance<MessageSearchResultContent>().forEach { result ->
                val row = LayoutInflater.from(view.context)
                    .inflate(R.layout.ai_agent_search_result_item, searchResults, false) as TextView
                row.text = result.title
                row.setOnClickListener { actionListener.onSearchResultClick(result) }
                searchResults.addView(row)
            }
            searchResults.visibility = if (searchResults.childCount > 0) View.VISIBLE else View.GONE
            val msgId = message.chatItemMsgId
            // Only a stored answer can be liked or marked unhelpful.
            view.findViewById<View>(R.id.layout_agent_actions).visibility = if (msgId != null) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.tv_agent_like).apply {
                text = if (liked.contains(msgId)) "已赞" else "有用"
                // Direction is read from the set at tap time, so it follows the current state even
                // before the row redraws.
                setOnClickListener { actionListener.onLikeClick(msgId, !liked.contains(msgId)) }
            }
            view.findViewById<TextView>(R.id.tv_agent_tread).apply {
                text = if (treaded.contains(msgId)) "已反馈" else "没用"
                setOnClickListener { actionListener.onTreadClick(msgId, !treaded.contains(msgId)) }
            }
        }

        override fun getItemCount(): Int = rows.size
    }
}
