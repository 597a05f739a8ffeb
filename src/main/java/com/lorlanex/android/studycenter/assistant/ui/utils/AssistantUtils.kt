package com.lorlanex.android.studycenter.assistant.ui.utils

import android.content.Context
import com.lorlanex.android.account.util.AccountUtils

/** The assistant's per-user flags, kept in preferences. */
object AssistantUtils {
    private const val PREFS_NAME = "assistant_prefs"

    /** The key of the assistant entry guide of the signed-in user. */
    @JvmStatic
    fun getGuideKey(): String = "assistant_guide_" + AccountUtils.getUserId()

    @JvmStatic
    fun isGuideShown(context: Context, key: String): Boolean =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false)
}
