package com.lorlanex.android.tiku.estimatescore.categorylist

/** What the estimate-score category page offers its fragments. */
interface EstimateCategoryCallback {

    /** Shares the estimate-score page. */
    fun shareEstimate()

    /** The fragment's "invite friends" button: friends are invited by sharing the page. */
    fun inviteFriends() {
        shareEstimate()
    }
}
