package com.zaltenex.newclass.cspro.questionset.v7.wrong

/**
 * A page of the wrong-question screen that reloads its list for a category when the host's
 * questions change; [showLoading] says whether the page shows its loading view meanwhile.
 */
interface RefreshableChild {
    fun refresh(categoryId: Int, showLoading: Boolean)
}
