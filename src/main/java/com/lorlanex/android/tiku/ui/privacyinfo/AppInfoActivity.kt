/*
 * Shows a fixed list of app-level data the app collects (name, version and download channel), each
 * with scenario, purpose and collection-status text. A companion navigator opens it through the
 * router path declared on the class. onCreate inflates the binding, pads for the system bars, then
 * fills each item.
 */
package com.lorlanex.android.tiku.ui.privacyinfo

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.AppInfoActivityBinding
import com.android.tiku.fireman.R
import com.didi.drouter.annotation.Router
import com.lorlanex.android.service.account.LoginInterceptor
import com.lorlanex.android.tiku.utils.ChannelUtils
import kotlin.jvm.JvmStatic
import app.router.RouteNavigator

@StabilityInferred(parameters = 0)
@Router(path = "/appInfo", interceptor = [LoginInterceptor::class])
class AppInfoActivity : AppCompatActivity() {

    companion object Navigator {

        @JvmStatic
        fun navigate(context: Context) {
            // This string must match the @Router path above, or the call targets a different
            // route.
            RouteNavigator.build("/appInfo").start(context)
        }
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AppInfoActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the view with id main by the system bar insets so content sits clear of them, and
        // returns the insets so they keep propagating.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // 名称
        binding.appNameItem.setContentInfo(getString(R.string.tiku_app_name))
        binding.appNameItem.setUsageScenario("应用第一次安装启动时")
        binding.appNameItem.setUsagePurpose("分析与统计")
        binding.appNameItem.setCollectionStatus("已收集1条")
        // 版本
        binding.appVersionItem.setContentInfo("5.14.13")
        binding.appVersionItem.setUsageScenario("应用第一次安装启动时")
        binding.appVersionItem.setUsagePurpose("分析与统计")
        binding.appVersionItem.setCollectionStatus("已收集1条")
        // 商店名
        binding.downloadChannelItem.setContentInfo(ChannelUtils.getChannel(this))
        binding.downloadChannelItem.setUsageScenario("应用第一次安装启动时")
        binding.downloadChannelItem.setUsagePurpose("分析与统计")
        binding.downloadChannelItem.setCollectionStatus("已收集1条")
    }
}
