package com.lorlanex.android.tiku.comment

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.lorlanex.android.tiku.model.QuestionComment

/** Builds the styled text of comment rows. */
object CommentUtils {

    /** The comment's text, all of it in [color]; null gives an empty text. */
    @JvmStatic
    fun getCommentContent(content: String?, color: Int): CharSequence {
        val text = content ?: ""
        val builder = SpannableStringBuilder(text)
        builder.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** A reply row: the replier's name in [nameColor], then "：" and the reply's text. */
    @JvmStatic
    fun getSecondCommentContent(comment: QuestionComment, nameColor: Int): CharSequence {
        return buildReply(comment, nameColor, false)
    }

    /** A reply row of the comment detail page: as [getSecondCommentContent], with the name in bold. */
    @JvmStatic
    fun getSecondCommentContentV2(comment: QuestionComment, nameColor: Int): CharSequence {
        return buildReply(comment, nameColor, true)
    }

    private fun buildReply(comment: QuestionComment, nameColor: Int, boldName: Boolean): CharSequence {
        val name = comment.name ?: ""
        val builder = SpannableStringBuilder(name)
        builder.setSpan(ForegroundColorSpan(nameColor), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (boldName) {
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append("：").append(comment.content ?: "")
        return builder
    }
}
