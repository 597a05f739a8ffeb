package com.lorlanex.android.tiku.question.utils

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate keeps one DataStore per process for "theme_settings". A second DataStore
 * on the same file would conflict.
 */
val Context.themeDataStore by preferencesDataStore(name = "theme_settings")

/** Java-friendly access to the one theme DataStore of the process. */
object ThemeStore {
    @JvmStatic
    fun getThemeDataStore(context: Context) = context.applicationContext.themeDataStore
}
