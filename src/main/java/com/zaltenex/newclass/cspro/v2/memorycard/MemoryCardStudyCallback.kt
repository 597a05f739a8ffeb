package com.zaltenex.newclass.cspro.v2.memorycard

import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardCategoryTaskRes.CardState
import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardListRes.MemoryCardInfo

/** What a memory-card page tells the page that holds it, and asks of it. */
interface MemoryCardStudyCallback {
    /** The card's place in the user's study (chapter, path), when the holder knows it. */
    fun findCardState(memoryCardId: Long): CardState?

    /** The user acted on the card on screen. */
    fun onCurrentCardAction()

    /** The user chose how well the card is known; [isLearnStateChange] false when the choice is the one it had. */
    fun onMemoryCardLearnStateChange(memoryCardInfo: MemoryCardInfo, isLearnStateChange: Boolean)
}
