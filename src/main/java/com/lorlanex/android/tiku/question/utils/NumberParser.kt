/*
 * Converts between strings and numbers. formatDecimal and trimTrailingZeros render values without
 * needless decimal digits. The parse methods turn a nullable string into a Float, Int or Long, and
 * give a default or null when the string is null or not a valid number.
 */
package com.lorlanex.android.tiku.question.utils

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 数字格式化与解析工具，解析失败时返回默认值或 null
 */
object NumberParser {

    /**
     * Keeps at most one fractional digit and drops a trailing zero, e.g. 2.0 gives "2" and 3.46
     * gives "3.5", using the default locale's symbols.
     */
    fun formatDecimal(value: Double): String {
        return DecimalFormat("#.#").format(value)
    }

    /**
     * Null gives ""; "2.500" gives "2.5", and "100" stays "100" because toPlainString avoids the
     * "1E+2" form; non-numeric text throws NumberFormatException.
     */
    fun trimTrailingZeros(value: String?): String {
        if (value == null) {
            return ""
        }
        val decimal = BigDecimal(value)
        val trimmed = decimal.stripTrailingZeros()
        return trimmed.toPlainString()
    }

    /**
     * Null and text that is not a float both give default, e.g. "abc".
     */
    fun parseFloatOrDefault(value: String?, default: Float): Float {
        return try {
            value?.toFloat() ?: default
        } catch (e: NumberFormatException) {
            default
        }
    }

    fun parseFloatOrNull(value: String?): Float? {
        return try {
            value?.toFloat()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Decimal text counts as invalid here, e.g. "3.0" gives default.
     */
    fun parseIntOrDefault(value: String?, default: Int): Int {
        return try {
            value?.toInt() ?: default
        } catch (e: Exception) {
            default
        }
    }

    fun parseIntOrNull(value: String?): Int? {
        return try {
            value?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null or invalid text gives 0, e.g. "12a".
     */
    fun parseLongOrZero(value: String?): Long {
        return parseLongOrDefault(value, 0L)
    }

    fun parseLongOrDefault(value: String?, default: Long): Long {
        return try {
            value?.toLong() ?: default
        } catch (e: Exception) {
            default
        }
    }

    fun parseLongOrNull(value: String?): Long? {
        return try {
            value?.toLong()
        } catch (e: Exception) {
            null
        }
    }
}
