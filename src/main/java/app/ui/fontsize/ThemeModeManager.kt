/*
 * Wraps AppCompatDelegate's process-wide default night mode and Material dynamic colors behind one
 * object with no fields of its own. The day, night and follow-system calls each set one fixed
 * mode. applyStoredTheme reads a stored boolean and routes it through setNightMode, but only on
 * releases below Android 10. getThemeModeName maps the same mode constants to display labels.
 */
package app.ui.fontsize

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.color.DynamicColors

object ThemeModeManager {

    /* ---------------- 夜间模式 ---------------- */

    /** 开启日间模式 */
    fun enableDayMode() {
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /** 开启夜间模式 */
    fun enableNightMode() {
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_YES
        )
    }

    /** 跟随系统 */
    fun followSystemNightMode() {
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        )
    }

    /** 设置任意夜间模式 */
    fun setNightMode(nightMode: Int) {
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /* ---------------- 动态取色（Material You） ---------------- */

    /**
     * 判断系统是否支持动态取色
     */
    fun isDynamicColorAvailable(): Boolean {
        return DynamicColors.isDynamicColorAvailable()
    }

    fun applyDynamicColors(activity: Activity) {
        // Does nothing when dynamic colors are unavailable, so callers need not check
        // isDynamicColorAvailable first.
        DynamicColors.applyToActivityIfAvailable(activity)
    }

    /* ---------------- Android 10 以下兼容方案 ---------------- */

    fun applyStoredTheme(context: Context) {
        // Android 10（SDK 29）及以上直接返回，只在更低版本启用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return

        // When the key has never been written, the default false selects day mode.
        val sp = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        val isDark = sp.getBoolean("dark_mode", false)

        setNightMode(
            if (isDark)
                AppCompatDelegate.MODE_NIGHT_YES
            else
                AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /* ---------------- 辅助方法 ---------------- */

    fun getThemeModeName(mode: Int): String {
        // Any mode other than these three constants, such as
        // AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, falls through to the unknown label.
        return when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> "日间模式"
            AppCompatDelegate.MODE_NIGHT_YES -> "夜间模式"
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> "跟随系统"
            else -> "未知模式"
        }
    }
}
