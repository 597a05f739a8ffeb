package com.lorlanex.android.service.assistant

import android.app.Activity
import account.AccountManager

/** Readies the assistant before it opens. */
object AssistantHelper {

    /** Asking about a question needs the question's category: a missing one is taken from the user's current exam. */
    @JvmStatic
    fun prepare(activity: Activity, params: AssistantParams) {
        if (params.categoryId == 0) {
            params.categoryId = AccountManager.getInstance().getIntentIdString(activity).toIntOrNull() ?: 0
        }
    }
}
