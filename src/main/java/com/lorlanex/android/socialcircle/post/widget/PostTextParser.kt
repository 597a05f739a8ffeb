package com.lorlanex.android.socialcircle.post.widget

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** Draws a circle text for a list: its @mentions and #topics# in the highlight colour, at the list's text size. */
class PostTextParser(private val activity: Activity, private val params: SocialCircleParams) {

    fun parse(text: CharSequence, textSize: Int): CharSequence {
        val span = SpannableString(text)
        if (textSize > 0) {
            span.setSpan(AbsoluteSizeSpan(textSize), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for (match in MARK.findAll(text)) {
            span.setSpan(
                ForegroundColorSpan(HighlightSpan.getHighlightColor()),
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return span
    }

    companion object {
        private val MARK = Regex("@[^\\s@#]+|#[^#\\s]+#")

        /** The content text size (sp) the reader chose for circle posts; 16 until one is chosen. */
        @JvmStatic
        fun contentTextSize(): Int =
            com.drake.engine.base.app.getSharedPreferences("social_circle", android.content.Context.MODE_PRIVATE)
                .getInt("content_text_size", 16)
    }
}
