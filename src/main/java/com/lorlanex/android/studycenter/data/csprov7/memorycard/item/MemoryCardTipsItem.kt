package com.lorlanex.android.studycenter.data.csprov7.memorycard.item

import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardListRes

/** A one-time hint shown under a memory card's content; it hides nothing, so showing answers leaves it as it is. */
class MemoryCardTipsItem(val tips: String) : MemoryCardListRes.MemoryCardContentItem {
    override fun handleShowAnswerClick() {
    }
}
