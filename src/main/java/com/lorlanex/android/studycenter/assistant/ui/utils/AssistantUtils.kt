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

    /** The teacher figure the user chose (1 or 2; 0 when none yet). */
    @JvmStatic
    fun saveAssistantFigureId(context: Context, uid: Long, figureId: Int) {
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putInt("assistant_figure_$uid", figureId).apply()
    }

    @JvmStatic
    fun getAssistantFigureId(context: Context, uid: Long): Int =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("assistant_figure_$uid", 0)
}
