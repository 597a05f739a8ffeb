package com.lorlanex.android.socialcircle.post.publish.emojis

import com.lorlanex.android.socialcircle.post.widget.EmojiIcon

/** Hears the taps on the emotion panel: an emoji, the delete key, the send key. */
interface EmotionClickListener {
    fun onEmotionClick(emojiIcon: EmojiIcon)

    fun onEmotionDelete()

    fun onEmotionSend()
}
