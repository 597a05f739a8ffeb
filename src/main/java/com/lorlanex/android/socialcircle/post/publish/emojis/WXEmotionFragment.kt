/*
 * Builds the emotion panel in code, with no layout file. It is a seven-column grid of text keys,
 * one per code point, followed by a delete key and a send key, inside a scroll view. Every key
 * calls the single stored listener. Each of the four setters replaces that listener, and all but
 * setOnEmotionListener wrap their argument in an adapter, so only the last one set hears taps.
 * Taps before any listener is set, or after null is set, do nothing.
 */
package com.lorlanex.android.socialcircle.post.publish.emojis

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorlanex.android.socialcircle.post.widget.EmojiIcon

/**
 * The emotion panel under an editor: a grid of emoji, then a delete key and a send key; each tap
 * goes to the listener set with setOnEmotionListener.
 */
class WXEmotionFragment : Fragment() {

    /**
     * The one receiver of every key tap, replaced by each setter.
     */
    private var listener: OnEmotionListener? = null

    fun setOnEmotionListener(listener: OnEmotionListener?) {
        this.listener = listener
    }

    fun setEmotionClickListener(listener: EmotionClickListener?) {
        // A null argument clears the listener instead of being wrapped.
        this.listener = if (listener == null) null else object : OnEmotionListener {
            override fun onEmotionSelected(emojiIcon: EmojiIcon) = listener.onEmotionClick(emojiIcon)

            override fun onEmotionDelete() = listener.onEmotionDelete()

            override fun onEmotionSend() = listener.onEmotionSend()
        }
    }

    fun setEmojiClickListener(listener: EmojiClickListener?) {
        // This listener type has no send method, so the send key is silent under it.
        this.listener = if (listener == null) null else object : OnEmotionListener {
            override fun onEmotionSelected(emojiIcon: EmojiIcon) = listener.onEmojiClick(emojiIcon)

            override fun onEmotionDelete() = listener.onEmojiDelete()

            override fun onEmotionSend() {
            }
        }
    }

    /** Sends emoji and deletes to [listener]; the send key does nothing then. */
    fun setListener(listener: EmotionListener?) {
        this.listener = if (listener == null) null else object : OnEmotionListener {
            override fun onEmotionSelected(emojiIcon: EmojiIcon) = listener.onEmojiClick(emojiIcon)

            override fun onEmotionDelete() = listener.onEmojiDelete()

            override fun onEmotionSend() {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val grid = GridLayout(context)
        grid.columnCount = COLUMNS
        // Character.toChars gives two chars for code points above 0xFFFF and one char for the
        // rest, so each key's text holds one whole emoji.
        for (codePoint in EMOJI_CODE_POINTS) {
            val emoji = String(Character.toChars(codePoint))
            grid.addView(key(grid, emoji) { listener?.onEmotionSelected(EmojiIcon(emoji)) })
        }
        // The delete and send keys join the same grid, so they take the cells after the last
        // emoji.
        grid.addView(key(grid, "⌫") { listener?.onEmotionDelete() })
        grid.addView(key(grid, "发送") { listener?.onEmotionSend() })
        return ScrollView(context).apply { addView(grid) }
    }

    /**
     * setPadding takes pixels, and a bare textSize is read as sp.
     */
    private fun key(parent: ViewGroup, text: String, onTap: () -> Unit): TextView {
        return TextView(parent.context).apply {
            this.text = text
            textSize = 24f
            gravity = Gravity.CENTER
            setPadding(16, 16, 16, 16)
            setOnClickListener { onTap() }
        }
    }

    companion object {
        /**
         * The 35 code points fill exactly five rows of 7, so the delete and send keys start a
         * sixth row.
         */
        private const val COLUMNS = 7

        /** Faces and hands of the Unicode emoji set. */
        private val EMOJI_CODE_POINTS = intArrayOf(
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606,
            0x1F609, 0x1F60A, 0x1F60B, 0x1F60D, 0x1F60E, 0x1F60F, 0x1F610,
            0x1F612, 0x1F613, 0x1F614, 0x1F616, 0x1F618, 0x1F61C, 0x1F61E,
            0x1F620, 0x1F622, 0x1F625, 0x1F62D, 0x1F631, 0x1F633, 0x1F637,
            0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F389, 0x2764
        )

        /**
         * Takes no arguments. A listener is set through one of the setters after creation.
         */
        @JvmStatic
        fun newInstance(): WXEmotionFragment = WXEmotionFragment()
    }
}
