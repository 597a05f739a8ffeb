package com.zaltenex.newclass.storage

import android.content.Context
import android.content.SharedPreferences
import com.lorlanex.android.base.module.BaseModule

/** Small values the study centre keeps by key across restarts (times, counts), in its own preferences file. */
class StorageHelper private constructor() {

    private fun prefs(context: Context = BaseModule.getAppContext()): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The value kept under key, 0 when none. */
    fun getLong(key: String): Long = prefs().getLong(key, 0L)

    fun putLong(key: String, value: Long) {
        prefs().edit().putLong(key, value).apply()
    }

    /** The value kept under key, 0 when none. */
    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "study_center_storage"
        private val instance = StorageHelper()

        @JvmStatic
        fun getInstance(): StorageHelper = instance
    }
}
