/*
 * Lets the user pick a light, dark or follow-the-system theme, holding the choice in the darkMode
 * and followSystem fields until the finish text is tapped. onCreate reads the stored setting once
 * through ThemeDataStoreManager and mirrors it onto the switch, the two option rows and their
 * selected icons. Tapping a row or toggling the switch changes only these fields and views. Saving
 * writes the matching mode string, passes its index to ThemeModeManager and recreates the screen.
 * While the switch is checked, configuration changes resync the views from the system night bits.
 */
package com.lorlanex.android.tiku.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.ui.binding.DarkModeBinding
import app.ui.fontsize.ThemeModeManager
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.question.utils.ThemeDataStoreManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DarkModeActivity : AppBaseActivity() {

    private lateinit var binding: DarkModeBinding
    private lateinit var themeDataStoreManager: ThemeDataStoreManager

    /**
     * Pending selection, read only by saveThemeAndRefresh, where followSystem takes priority over
     * darkMode.
     */
    private var darkMode = false
    private var followSystem = false
    /**
     * True only inside setSwitchChecked, so the switch listener skips theme handling for changes
     * made by code and reacts only to the user.
     */
    private var updatingSwitch = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DarkModeActivity::class.java))
        }
    }

    override fun isUIFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the binding inflates the layout.
        ThemeModeManager.applyDynamicColors(this)
        super.onCreate(savedInstanceState)
        binding = DarkModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        themeDataStoreManager = ThemeDataStoreManager(this)
        // Listeners are attached before loadTheme, but the switch updates in applyThemeState go
        // through setSwitchChecked, so they do not trigger selectFollowSystem or selectManualMode.
        bindClickListeners()
        loadTheme()
        setupBackButton()
    }

    /**
     * Marks dark as pending: passes false to updateIndicators, which shows normalSelectedIcon, and
     * unchecks the switch without running the listener's theme handling.
     */
    private fun selectDark() {
        updateIndicators(false, true)
        setSwitchChecked(false)
        darkMode = true
        followSystem = false
    }

    private fun setupBackButton() {
        binding.backIcon.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun loadTheme() {
        applyThemeState(themeDataStoreManager.getThemeSettingsSync())
    }

    /**
     * Handles the user unchecking the switch: re-enables and shows the rows and restores the
     * indicator from darkMode. Since selectFollowSystem clears darkMode, turning the switch on and
     * then off lands on the light choice, updateIndicators(true, true).
     */
    private fun selectManualMode() {
        setOptionsEnabled(true)
        setOptionsVisible(true)
        if (darkMode) {
            updateIndicators(false, true)
        } else {
            updateIndicators(true, true)
        }
        followSystem = false
    }

    private fun reservedHook() {
        // Intentionally left empty.
    }

    /**
     * Maps the stored themeMode string to fields and views. Any value other than auto, dark or
     * light is shown as light and logged as a warning, and the stored value itself is left
     * unchanged.
     */
    private fun applyThemeState(settings: ThemeDataStoreManager.ThemeSettings) {
        when (settings.themeMode) {
            "auto" -> {
                setSwitchChecked(true)
                followSystem = true
                darkMode = false
                setOptionsVisible(false)
                updateIndicators(null, false)
                Log.d("DarkMode", "UI更新为跟随系统模式")
                logThemeState(settings)
            }

            "dark" -> {
                setSwitchChecked(false)
                followSystem = false
                darkMode = true
                setOptionsVisible(true)
                updateIndicators(false, true)
                Log.d("DarkMode", "UI更新为深色模式")
                logThemeState(settings)
            }

            "light" -> {
                setSwitchChecked(false)
                followSystem = false
                darkMode = false
                setOptionsVisible(true)
                updateIndicators(true, true)
                Log.d("DarkMode", "UI更新为浅色模式")
                logThemeState(settings)
            }

            else -> {
                setSwitchChecked(false)
                followSystem = false
                darkMode = false
                setOptionsVisible(true)
                updateIndicators(true, true)
                Log.w("DarkMode", "未知主题模式: ${settings.themeMode}，使用浅色模式作为默认")
                logThemeState(settings)
            }
        }
    }

    /**
     * Marks light as pending; updateIndicators(true, true) shows darkSelectedIcon and hides
     * normalSelectedIcon, the reverse of selectDark.
     */
    private fun selectLight() {
        updateIndicators(true, true)
        setSwitchChecked(false)
        darkMode = false
        followSystem = false
    }

    /**
     * Turns the follow-system choice on: rows are disabled and hidden, both icons hidden, and
     * darkMode cleared so only followSystem decides what is saved.
     */
    private fun selectFollowSystem() {
        setOptionsEnabled(false)
        setOptionsVisible(false)
        updateIndicators(null, false)
        followSystem = true
        darkMode = false
    }

    private fun bindClickListeners() {
        binding.layoutNormalMode.setOnClickListener { view ->
            selectLight()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.layoutDarkMode.setOnClickListener { view ->
            selectDark()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The tracking call runs for every change, including ones made by setSwitchChecked; only
        // the theme handling is skipped while updatingSwitch is set.
        binding.switchFollowSystem.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!updatingSwitch) {
                if (isChecked) {
                    selectFollowSystem()
                } else {
                    selectManualMode()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        binding.finishedText.setOnClickListener { view ->
            saveThemeAndRefresh()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun setOptionsEnabled(enabled: Boolean) {
        binding.layoutNormalMode.setEnabled(enabled)
        binding.layoutDarkMode.setEnabled(enabled)
        // Disabled rows are drawn at half opacity.
        binding.layoutNormalMode.alpha = if (enabled) 1f else 0.5f
        binding.layoutDarkMode.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * GONE removes the rows and the manual-select label from the layout, not just from view.
     */
    private fun setOptionsVisible(visible: Boolean) {
        if (visible) {
            binding.layoutNormalMode.visibility = View.VISIBLE
            binding.layoutDarkMode.visibility = View.VISIBLE
            binding.manualSelectText.visibility = View.VISIBLE
        } else {
            binding.layoutNormalMode.visibility = View.GONE
            binding.layoutDarkMode.visibility = View.GONE
            binding.manualSelectText.visibility = View.GONE
        }
    }

    /**
     * Writes auto, dark or light, checked in that order, so followSystem true saves auto whatever
     * darkMode holds. applyStoredTheme then reads the settings back, so the applied mode comes
     * from what getThemeSettingsSync returns rather than from the fields.
     */
    private fun saveThemeAndRefresh() {
        if (followSystem) {
            themeDataStoreManager.setThemeMode("auto")
        } else if (darkMode) {
            themeDataStoreManager.setThemeMode("dark")
        } else {
            themeDataStoreManager.setThemeMode("light")
        }
        applyStoredTheme()
        recreateDelayed()
        afterThemeSaved()
    }

    private fun afterThemeSaved() {
        // Intentionally left empty.
    }

    /**
     * Masks uiMode to its night bits: for example 0x21 and UI_MODE_NIGHT_MASK (0x30) gives 0x20,
     * UI_MODE_NIGHT_YES, which selects the dark state. An undefined night value hides both icons
     * and leaves darkMode unchanged.
     */
    private fun syncWithSystemTheme() {
        val uiModeNight = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (uiModeNight) {
            Configuration.UI_MODE_NIGHT_NO -> {
                updateIndicators(true, true)
                darkMode = false
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                updateIndicators(false, true)
                darkMode = true
            }

            else -> {
                updateIndicators(null, false)
            }
        }
        // The switch and followSystem then track AppCompatDelegate's default night mode rather
        // than the stored setting; the guarded setSwitchChecked keeps this from calling
        // selectManualMode.
        val enableFollowSystem = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        setSwitchChecked(enableFollowSystem)
        followSystem = enableFollowSystem
        if (enableFollowSystem) {
            setOptionsVisible(false)
        } else {
            setOptionsVisible(true)
        }
    }

    /**
     * state true shows darkSelectedIcon, false shows normalSelectedIcon, and visible false hides
     * both; state null with visible true leaves both icons as they were.
     */
    private fun updateIndicators(state: Boolean?, visible: Boolean) {
        if (!visible) {
            binding.darkSelectedIcon.visibility = View.GONE
            binding.normalSelectedIcon.visibility = View.GONE
        } else if (state == true) {
            binding.darkSelectedIcon.visibility = View.VISIBLE
            binding.normalSelectedIcon.visibility = View.GONE
        } else if (state == false) {
            binding.darkSelectedIcon.visibility = View.GONE
            binding.normalSelectedIcon.visibility = View.VISIBLE
        }
    }

    /**
     * The listener runs synchronously inside the assignment when the value changes, so it sees
     * updatingSwitch as true.
     */
    private fun setSwitchChecked(checked: Boolean) {
        updatingSwitch = true
        binding.switchFollowSystem.isChecked = checked
        updatingSwitch = false
    }

    private fun recreateDelayed() {
        // Waits 300 ms on the root view's queue before recreate, after applyStoredTheme has
        // already been called.
        binding.root.postDelayed({ recreate() }, 300L)
    }

    private fun applyStoredTheme() {
        // getThemeModeIndex turns the saved settings into the value given to
        // ThemeModeManager.setNightMode.
        val mode = themeDataStoreManager.getThemeSettingsSync().getThemeModeIndex()
        ThemeModeManager.setNightMode(mode)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resyncs only while the switch is checked; with a manual choice the views stay as the
        // user left them.
        if (binding.switchFollowSystem.isChecked) {
            syncWithSystemTheme()
        }
    }

    private fun logThemeState(settings: ThemeDataStoreManager.ThemeSettings) {
        Log.d("DarkMode", "当前主题设置: ${settings.themeMode}, 深色模式: ${settings.isDarkMode}")
    }
}
