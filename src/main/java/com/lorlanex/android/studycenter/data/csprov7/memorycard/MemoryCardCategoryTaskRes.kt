package com.lorlanex.android.studycenter.data.csprov7.memorycard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The memory-card tasks of a category. */
class MemoryCardCategoryTaskRes {

    /** Where a card sits in the user's study: its chapter and study path. */
    @Parcelize
    data class CardState(
        var memoryCardId: Long = 0,
        var chapterId: Long = 0,
        var pathId: Long? = null,
    ) : Parcelable
}
