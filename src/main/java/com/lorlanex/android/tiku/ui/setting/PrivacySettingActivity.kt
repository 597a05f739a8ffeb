/*
 * Shows three privacy switches backed by TikuPrefs: recommendation, personalized ads and
 * third-party ads. Each change is written to prefs and reported to Sensors analytics through
 * trackViewOnClick. The personalized-ad switch is enabled only while the third-party ad pref is
 * on, both at launch and after each toggle of that switch. Its changes are also passed to BeiZis.
 */
package com.lorlanex.android.tiku.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton

import app.ui.binding.PrivacySettingBinding

import com.beizi.fusion.BeiZis
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.jvm.JvmStatic

class PrivacySettingActivity: AppBaseActivity(){

    private lateinit var binding: PrivacySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.switchRecommend.isChecked = TikuPrefs.isOpenRecommend(this)
        binding.switchRecommend.setOnCheckedChangeListener{buttonView, isChecked ->
            onSwitchOneChanged(this, buttonView, isChecked)
        }
        // The enabled state comes from the third-party ad pref, while the checked state comes from
        // the personalized pref. A stored personalized "on" can therefore show as checked but
        // disabled.
        binding.switchAd.isEnabled = TikuPrefs.is3rdAdSwitchOn(this)
        binding.switchAd.isChecked = TikuPrefs.isPersonalizedAdSwitchOn(this)
        binding.switchAd.setOnCheckedChangeListener { buttonView, isChecked ->
            onPersonalizedAdsChanged(this, buttonView, isChecked)
        }
        binding.switchCloseAd.isChecked = TikuPrefs.is3rdAdSwitchOn(this)
        binding.switchCloseAd.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchThreeChanged(this, buttonView, isChecked)
        }
    }

    companion object {
        @SensorsDataInstrumented
        private fun onSwitchOneChanged(activity: PrivacySettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
            TikuPrefs.setOpenRecommend(activity, isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        @SensorsDataInstrumented
        private fun onPersonalizedAdsChanged(activity: PrivacySettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
            TikuPrefs.setPersonalizedAdSwitch(activity, isChecked)
            // Pushes the new choice to the BeiZis SDK at once, as well as storing it.
            BeiZis.setSupportPersonalized(isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        @SensorsDataInstrumented
        private fun onSwitchThreeChanged(activity: PrivacySettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
            TikuPrefs.set3rdAdSwitch(activity, isChecked)
            // Only the enabled state changes here. The personalized switch's checked value and its
            // pref stay as they were, so turning third-party ads off does not clear
            // personalization.
            activity.binding.switchAd.isEnabled = isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PrivacySettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
