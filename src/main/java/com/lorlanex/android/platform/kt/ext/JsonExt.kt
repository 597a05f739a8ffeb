package com.lorlanex.android.platform.kt.ext

import com.google.gson.Gson

object JsonExt {
    private val gson = Gson()

    /** Parses json into clazz; null for null or malformed text. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json == null) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
