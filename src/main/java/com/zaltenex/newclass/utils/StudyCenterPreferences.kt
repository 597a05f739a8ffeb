package com.zaltenex.newclass.utils

import android.content.Context

/**
 * Study-centre choices kept across restarts: the last category chosen on each tab screen.
 */
object StudyCenterPreferences {

    private const val PREFS_NAME = "study_center_preferences"
    private const val KEY_LAST_CATEGORY_ID = "last_category_id_"

    @JvmStatic
    fun saveLastCategoryId(context: Context, categoryType: Int, categoryId: Long) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_LAST_CATEGORY_ID + categoryType, categoryId).apply()
    }

    /** The last category id chosen for categoryType; 0 when none was saved. */
    @JvmStatic
    fun getLastCategoryId(context: Context, categoryType: Int): Long =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .getLong(KEY_LAST_CATEGORY_ID + categoryType, 0L)
}
