package com.lorlanex.android.studycenter.data.csprov7.memorycard

import com.lorlanex.android.platform.server.BaseRes
import java.io.Serializable

/** The memory cards of a review, asked for by their ids. */
class MemoryCardListRes : BaseRes() {
    var data: List<MemoryCardInfo>? = null

    /** One piece of a card's content as the card page lists it. */
    interface MemoryCardContentItem : IShowAnswerClickHandler

    /** A piece of the card's text; its hidden answers show once the user asks. */
    class MemoryCardTextItem(val content: String?) : MemoryCardContentItem, Serializable {
        var isShowAnswer = false

        override fun handleShowAnswerClick() {
            isShowAnswer = true
        }
    }

    class MemoryCardInfo : Serializable {
        var memoryCardId: Long = 0
        var memoryCardName: String? = null
        /** The card's content as HTML: hidden answers are underlined, pictures are img tags. */
        var content: String? = null

        /** 0 not studied, 1 forgotten, 2 vague, 3 mastered: the user's latest choice on the card. */
        var learnState: Int = 0
        var isHasClickShowAnswer = false

        /** The card's place among the cards being studied, and their number. */
        var answerCardIndex: Int = 0
        var answerCardSize: Int = 0

        @Transient
        private var contentList: MutableList<MemoryCardContentItem>? = null

        /** The pieces the card page lists: the card's text, then any hints the study page adds. */
        val finalContentList: MutableList<MemoryCardContentItem>?
            get() {
                if (contentList == null) {
                    contentList = mutableListOf(MemoryCardTextItem(content))
                }
                return contentList
            }

        val isForget: Boolean
            get() = learnState == 1

        val isVogue: Boolean
            get() = learnState == 2

        val isMastered: Boolean
            get() = learnState == 3

        fun containsImage(): Boolean {
            return content?.contains("<img", ignoreCase = true) == true
        }

        /** Back to not studied, the answers covered again, for a second round. */
        fun reset() {
            learnState = 0
            isHasClickShowAnswer = false
            contentList = null
        }

        override fun toString(): String {
            return "MemoryCardInfo(memoryCardId=$memoryCardId, learnState=$learnState, answerCardIndex=$answerCardIndex, answerCardSize=$answerCardSize)"
        }
    }
}
