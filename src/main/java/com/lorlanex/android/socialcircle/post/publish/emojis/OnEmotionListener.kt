package com.lorlanex.android.socialcircle.post.publish.emojis

import com.lorlanex.android.socialcircle.post.widget.EmojiIcon

/** What the emotion panel reports: an emoji picked, the delete key, the send key. */
interface OnEmotionListener {
    fun onEmotionSelected(emojiIcon: EmojiIcon)

    fun onEmotionDelete()

    fun onEmotionSend()
}
