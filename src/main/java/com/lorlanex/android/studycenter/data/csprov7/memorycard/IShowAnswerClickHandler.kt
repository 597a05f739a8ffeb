package com.lorlanex.android.studycenter.data.csprov7.memorycard

/** A memory card's page or content piece that uncovers its hidden answers when asked. */
interface IShowAnswerClickHandler {
    fun handleShowAnswerClick()
}
