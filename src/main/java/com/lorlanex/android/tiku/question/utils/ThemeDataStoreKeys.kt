/*
 * Holds the typed Preferences DataStore keys for the theme settings: one boolean, one long and one
 * string, each stored under its own name.
 */
package com.lorlanex.android.tiku.question.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the theme settings in the "theme_settings" DataStore. */
object ThemeDataStoreKeys {
    val isDarkMode = booleanPreferencesKey("is_dark_mode")
    val lastChangeTime = longPreferencesKey("last_change_time")
    val themeMode = stringPreferencesKey("theme_mode")
}
