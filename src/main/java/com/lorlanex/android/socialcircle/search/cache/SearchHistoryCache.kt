/*
 * Keeps up to ten search keywords, newest first, as one newline-joined string in private shared
 * preferences.
 */
package com.lorlanex.android.socialcircle.search.cache

import android.content.Context
import com.lorlanex.android.tiku.storage.sp.SharedPrefsHelper

/** The keywords searched in the circle, newest first, at most ten, kept across restarts. */
object SearchHistoryCache {
    private const val PREFS = "social_circle_search"
    private const val KEY = "history"
    private const val MAX = 10
    private const val SEPARATOR = "\n"

    @JvmStatic
    fun save(keyword: String) {
        val prefs = SharedPrefsHelper.appContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Empty pieces are dropped, so an empty stored string reads as no history.
        val old = prefs.getString(KEY, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() } ?: emptyList()
        // The keyword goes first and its older copy is removed. With stored ["b","a"], save("a")
        // gives ["a","b"]; with ten stored, a new keyword drops the last.
        val history = (listOf(keyword.replace(SEPARATOR, " ")) + old.filter { it != keyword }).take(MAX)
        prefs.edit().putString(KEY, history.joinToString(SEPARATOR)).apply()
    }
}
