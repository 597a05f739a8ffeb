/*
 * Keeps theme settings in two places: the DataStore from ThemeStore as the persistent store, and a
 * private SharedPreferences file as a cache that can be read synchronously. The setters write the
 * cache at once on the calling thread, then write DataStore in a background IO coroutine, so the
 * sync getters see a new value before the DataStore write ends. initCache copies the current
 * DataStore values into the cache; until it or a setter has run, the sync getters return the
 * defaults "auto", false and 0. The two flows read DataStore directly and fall back to the same
 * defaults when reading fails.
 */
package com.lorlanex.android.tiku.question.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 主题配置存储管理器
 * 基于ThemeStore.getThemeDataStore，提供键值对存储功能
 */
class ThemeDataStoreManager(private val context: Context) {

    companion object {
        private const val TAG = "ThemeDataStoreManager"

        // SharedPreferences 缓存
        private val PREFS_NAME = "theme_settings_cache"
        /**
         * Cache keys are plain strings, separate from the typed DataStore keys, and cacheTheme
         * always writes all three together.
         */
        private val KEY_THEME_MODE = "theme_mode"
        private val KEY_IS_DARK_MODE = "is_dark_mode"
        private val KEY_LAST_CHANGE_TIME = "last_change_time"
    }

    // 懒加载SharedPreferences
    private val prefs: SharedPreferences by lazy {
        // Lazy, so the preferences file is opened only on the first cache read or write.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 获取完整主题设置流
     */
    val themeSettingsFlow: Flow<ThemeSettings> = ThemeStore.getThemeDataStore(context).data
        .catch { exception ->
            Logger.d(TAG, "读取主题设置Flow时发生异常: ${exception.message}")
            // Placed before map so a failed read turns into empty preferences, which map then
            // turns into one ThemeSettings of defaults instead of an exception reaching the
            // collector.
            emit(emptyPreferences())
        }
        .map { preferences ->
            ThemeSettings(
                isDarkMode = preferences[ThemeDataStoreKeys.isDarkMode] ?: false,
                lastChangeTime = preferences[ThemeDataStoreKeys.lastChangeTime] ?: 0L,
                themeMode = preferences[ThemeDataStoreKeys.themeMode] ?: "auto"
            )
        }

    /**
     * 从DataStore读取深色模式
     */
    private suspend fun readDarkModeFromStore(): Boolean {
        // Any read failure gives false, so an unreadable store looks the same as light mode.
        return try {
            // DataStore的数据流不会结束，只取当前值
            val preferences = ThemeStore.getThemeDataStore(context).data.first()
            preferences[ThemeDataStoreKeys.isDarkMode] ?: false
        } catch (e: Exception) {
            Logger.d(TAG, "从DataStore获取深色模式失败: ${e.message}")
            false
        }
    }

    /**
     * 从DataStore读取主题模式
     */
    private suspend fun readThemeModeFromStore(): String {
        return try {
            // DataStore的数据流不会结束，只取当前值
            val preferences = ThemeStore.getThemeDataStore(context).data.first()
            preferences[ThemeDataStoreKeys.themeMode] ?: "auto"
        } catch (e: Exception) {
            Logger.d(TAG, "从DataStore获取主题模式失败: ${e.message}")
            "auto"
        }
    }

    /**
     * 保存主题设置到DataStore
     */
    private suspend fun writeThemeToStore(themeMode: String, isDark: Boolean) {
        try {
            // edit writes all three keys in one transaction; lastChangeTime is taken here,
            // separately from the cache's own timestamp, so the two can differ slightly.
            ThemeStore.getThemeDataStore(context).edit { preferences ->
                preferences[ThemeDataStoreKeys.themeMode] = themeMode
                preferences[ThemeDataStoreKeys.isDarkMode] = isDark
                preferences[ThemeDataStoreKeys.lastChangeTime] = System.currentTimeMillis()
            }
            Log.d(TAG, "主题设置已保存到DataStore: $themeMode")
        } catch (e: Exception) {
            // The exception is logged and swallowed; the cache keeps the value the caller set.
            Logger.d(TAG, "保存到DataStore失败: ${e.message}")
        }
    }

    /**
     * 保存主题设置到SharedPreferences缓存
     */
    private fun cacheTheme(themeMode: String, isDark: Boolean) {
        try {
            // apply() updates memory immediately and writes to disk in the background, so a
            // following getThemeModeSync already returns the new mode.
            prefs.edit()
                .putString(KEY_THEME_MODE, themeMode)
                .putBoolean(KEY_IS_DARK_MODE, isDark)
                .putLong(KEY_LAST_CHANGE_TIME, System.currentTimeMillis())
                .apply()
            Log.d(TAG, "主题设置已保存到缓存: $themeMode, 深色模式: $isDark")
        } catch (e: Exception) {
            Logger.d(TAG, "保存到SharedPreferences失败: ${e.message}")
        }
    }

    /**
     * 主题设置数据类
     */
    data class ThemeSettings(
        val isDarkMode: Boolean = false,
        val lastChangeTime: Long = 0L,
        val themeMode: String = "auto"
    ) {
        /**
         * 获取主题模式的显示文本
         */
        fun getThemeLabel(): String {
            // Any stored value other than the three known modes, such as a misspelled string,
            // shows as 未知模式.
            return when (themeMode) {
                "auto" -> "跟随系统"
                "dark" -> "深色模式"
                "light" -> "浅色模式"
                else -> "未知模式"
            }
        }

        /**
         * 获取主题模式索引
         */
        fun getThemeModeIndex(): Int {
            // Only "light" and "dark" have indices; "auto" and any other value give -1.
            return when (themeMode) {
                "light" -> 1
                "dark" -> 2
                else -> -1
            }
        }
    }

    /**
     * 同步获取主题模式（从SharedPreferences缓存）
     */
    fun getThemeModeSync(): String {
        return try {
            // The default covers a missing key, and the elvis covers a null stored value.
            prefs.getString(KEY_THEME_MODE, "auto") ?: "auto"
        } catch (e: Exception) {
            Logger.d(TAG, "getThemeModeSync 失败: ${e.message}")
            "auto"
        }
    }

    /**
     * 获取主题设置对象（同步版本）
     */
    fun getThemeSettingsSync(): ThemeSettings {
        return try {
            val themeMode = prefs.getString(KEY_THEME_MODE, "auto") ?: "auto"
            // For example, after setDarkMode(true) this yields themeMode "dark", isDarkMode true
            // and the time of that call.
            val darkMode = prefs.getBoolean(KEY_IS_DARK_MODE, false)
            val lastChangeTime = prefs.getLong(KEY_LAST_CHANGE_TIME, 0L)
            ThemeSettings(
                isDarkMode = darkMode,
                lastChangeTime = lastChangeTime,
                themeMode = themeMode
            )
        } catch (e: Exception) {
            Logger.d(TAG, "getThemeSettingsSync 失败: ${e.message}")
            ThemeSettings()
        }
    }

    /**
     * 主题模式流
     */
    val themeModeFlow: Flow<String> = ThemeStore.getThemeDataStore(context).data
        .catch { exception ->
            Logger.d(TAG, "读取主题模式Flow时发生异常: ${exception.message}")
            emit(emptyPreferences())
        }
        .map { preferences ->
            preferences[ThemeDataStoreKeys.themeMode] ?: "auto"
        }

    /**
     * 初始化缓存（从DataStore同步到SharedPreferences）
     */
    fun initCache() {
        // The scope is created and dropped here, so nothing keeps or cancels this job; the cached
        // timestamp becomes the copy time, not DataStore's lastChangeTime.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            try {
                val themeMode = readThemeModeFromStore()
                val isDark = readDarkModeFromStore()
                cacheTheme(themeMode, isDark)
                Log.d(TAG, "缓存初始化成功: $themeMode")
            } catch (e: Exception) {
                Logger.d(TAG, "缓存初始化失败: ${e.message}")
            }
        }
    }

    /**
     * 快速设置深色模式（同时更新DataStore和缓存）
     */
    fun setDarkMode(isDark: Boolean) {
        // true maps to "dark" and false to "light"; this path never stores "auto".
        val themeMode = if (isDark) "dark" else "light"
        cacheTheme(themeMode, isDark)
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            writeThemeToStore(themeMode, isDark)
        }
    }

    /**
     * 快速设置主题模式（同时更新DataStore和缓存）
     */
    fun setThemeMode(themeMode: String) {
        val normalized = ThemeMode.normalize(themeMode)
        // Only a normalized "dark" counts as dark, so "auto" stores isDarkMode false whatever the
        // system theme is.
        val isDark = normalized == "dark"
        // The cache is written first, on the caller's thread, so sync reads agree with the request
        // even if the DataStore write below fails.
        cacheTheme(normalized, isDark)
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            writeThemeToStore(normalized, isDark)
        }
    }
}
