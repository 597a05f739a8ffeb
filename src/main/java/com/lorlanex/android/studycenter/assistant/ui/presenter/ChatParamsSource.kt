package com.lorlanex.android.studycenter.assistant.ui.presenter

/** What the chat's requests read from the page's params when they run. */
interface ChatParamsSource {
    fun getGrade(): Int

    fun getPageSize(): Int

    fun getCategoryId(): Int
}
