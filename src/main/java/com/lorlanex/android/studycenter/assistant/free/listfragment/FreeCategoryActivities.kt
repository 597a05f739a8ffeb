package com.lorlanex.android.studycenter.assistant.free.listfragment

import com.lorlanex.android.studycenter.assistant.free.AssistantFreeCategoryActivity

/** What a free list asks of its page, by the names the list uses. */
fun AssistantFreeCategoryActivity.isCurrentListBusy(): Boolean = isCurrentListBusy

/** The list answering now keeps the page's input until it lets it go. */
fun AssistantFreeCategoryActivity.createPresenter() {
    holdFragmentPresenter()
}

fun AssistantFreeCategoryActivity.clearPresenter() {
    clearFragmentPresenter()
}
