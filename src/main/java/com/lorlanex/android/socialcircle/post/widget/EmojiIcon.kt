package com.lorlanex.android.socialcircle.post.widget

/** One emoji of the emotion panel: the text it puts into the post. */
class EmojiIcon(val emoji: String)
