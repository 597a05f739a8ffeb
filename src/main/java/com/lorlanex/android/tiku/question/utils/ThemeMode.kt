/*
 * Three theme mode strings are accepted; normalize maps null or any other string to AUTO.
 */
package com.lorlanex.android.tiku.question.utils

object ThemeMode {
    const val AUTO = "auto"
    const val LIGHT = "light"
    const val DARK = "dark"

    private val MODES = arrayOf(AUTO, LIGHT, DARK)

    fun modes(): Array<String> = MODES

    fun normalize(mode: String?): String {
        return if (mode == null || !isValid(mode)) AUTO else mode
    }

    fun isValid(mode: String): Boolean {
        return MODES.contains(mode)
    }
}
