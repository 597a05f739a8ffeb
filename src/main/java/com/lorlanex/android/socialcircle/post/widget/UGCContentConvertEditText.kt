package com.lorlanex.android.socialcircle.post.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel

/** The text box a post, an answer or a column title is written in. */
open class UGCContentConvertEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    /** The android:maxLength the box was given; Int.MAX_VALUE when it has none. */
    val maxLength: Int
        get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: Int.MAX_VALUE

    /** Told when the writer types '#', to offer the circle's topics. */
    interface HashtagListener {
        fun onHashtagInput()
    }

    private var hashtagListener: HashtagListener? = null

    /** The connection of the input method now typing into the box, if any. */
    var inputConnection: InputConnection? = null
        private set

    /** The text as it is sent to the server. */
    val formattedText: String
        get() = text?.toString().orEmpty()

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1 && s != null && s[start] == '#') {
                    hashtagListener?.onHashtagInput()
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    fun setHashtagListener(listener: HashtagListener?) {
        hashtagListener = listener
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return super.onCreateInputConnection(outAttrs).also { inputConnection = it }
    }

    /** Puts the emoji where the cursor is. */
    fun insertEmoji(emojiIcon: EmojiIcon) {
        insertAtCursor(emojiIcon.emoji)
    }

    /** Puts each topic, as "#name ", where the cursor is. */
    fun insertTags(tags: List<CircleTagModel>?) {
        tags?.forEach { insertAtCursor("#" + it.tagName + " ") }
    }

    private fun insertAtCursor(value: String) {
        val editable = text ?: return
        val start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(0)
        editable.replace(minOf(start, end), maxOf(start, end), value)
    }
}
