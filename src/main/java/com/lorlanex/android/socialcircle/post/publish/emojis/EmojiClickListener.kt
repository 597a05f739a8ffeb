package com.lorlanex.android.socialcircle.post.publish.emojis

import com.lorlanex.android.socialcircle.post.widget.EmojiIcon

/** Hears the emoji and delete keys of the emotion panel under the publish editor. */
interface EmojiClickListener {
    fun onEmojiClick(emojiIcon: EmojiIcon)

    fun onEmojiDelete()
}
