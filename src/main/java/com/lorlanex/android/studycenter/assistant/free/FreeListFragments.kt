package com.lorlanex.android.studycenter.assistant.free

import com.lorlanex.android.studycenter.assistant.free.listfragment.AssistantFreeListFragment

/** What the free assistant's page asks of a tab's list, by the names the page uses; nothing before its view exists. */
fun AssistantFreeListFragment.getPresenter(): FreeCategoryPresenter? = presenter

fun AssistantFreeListFragment.refresh() {
    presenter?.refresh()
}

fun AssistantFreeListFragment.loadUserRight() {
    presenter?.loadUserRight()
}

fun AssistantFreeListFragment.loadInspirations() {
    presenter?.loadInspirations()
}

fun AssistantFreeListFragment.loadHistory() {
    presenter?.loadHistory()
}

fun AssistantFreeListFragment.loadGoods(secondCategoryId: Int) {
    presenter?.loadGoods(secondCategoryId)
}
