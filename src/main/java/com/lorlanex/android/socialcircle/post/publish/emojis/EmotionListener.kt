package com.lorlanex.android.socialcircle.post.publish.emojis

import com.lorlanex.android.socialcircle.post.widget.EmojiIcon

/** Hears the emotion panel of an editor that has no send key of its own. */
interface EmotionListener {
    fun onEmojiClick(emojiIcon: EmojiIcon)

    fun onEmojiDelete()
}
