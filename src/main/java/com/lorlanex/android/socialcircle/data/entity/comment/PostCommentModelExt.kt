package com.lorlanex.android.socialcircle.data.entity.comment

import com.lorlanex.android.socialcircle.post.widget.PostTextParser

/**
 * Renders the comment's content for a list ([isDetail]: for the detail page) at [textSize] px: its emojis and
 * mentions as [PostTextParser] draws them, kept in contentSpan.
 */
fun PostCommentModel.transformContent(parser: PostTextParser, isDetail: Boolean, textSize: Int) {
    val writer = publisher?.nickName
    val text = parser.parse(content ?: "", textSize)
    contentSpan = if (!isDetail && !writer.isNullOrEmpty()) {
        android.text.SpannableStringBuilder().append(writer).append("：").append(text)
    } else {
        text
    }
}
