/*
 * Lists the device data the app reads to adapt to the current device: OS name, model, OS release
 * and SDK level, each with fixed purpose, scenario and status text. It is reached through its
 * companion navigator and the /deviceInfo route, which carries LoginInterceptor. onCreate inflates
 * the binding, applies system bar padding, then fills the four items.
 */
package com.lorlanex.android.tiku.ui.privacyinfo

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.DeviceInfoBinding
import com.android.tiku.fireman.R
import com.didi.drouter.annotation.Router
import com.lorlanex.android.service.account.LoginInterceptor
import kotlin.jvm.JvmStatic
import app.router.RouteNavigator

@StabilityInferred(parameters = 0)
@Router(path = "/deviceInfo", interceptor = [LoginInterceptor::class])
class DeviceInfoActivity : AppCompatActivity() {

    companion object Navigator {

        @JvmStatic
        fun navigate(context: Context) {
            // Must stay equal to the @Router path on this class.
            RouteNavigator.build("/deviceInfo").start(context)
        }
    }

    /**
     * Set in onCreate; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeviceInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout must contain a view with id main, which gets the system bar insets as
        // padding; returning the insets lets them pass on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // 操作系统
        binding.deviceOsItem.setContentInfo("Android")
        binding.deviceOsItem.setUsagePurpose("适配你当前设备")
        binding.deviceOsItem.setUsageScenario("应用第一次安装启动时")
        binding.deviceOsItem.setCollectionStatus("已收集1条")
        // 设备型号
        binding.deviceModelItem.setContentInfo(Build.MODEL)
        binding.deviceModelItem.setUsagePurpose("适配你当前设备")
        binding.deviceModelItem.setUsageScenario("应用第一次安装启动时")
        binding.deviceModelItem.setCollectionStatus("已收集1条")
        // 操作系统版本
        binding.deviceOsVersionItem.setContentInfo(Build.VERSION.RELEASE)
        binding.deviceOsVersionItem.setUsagePurpose("适配你当前设备")
        binding.deviceOsVersionItem.setUsageScenario("应用第一次安装启动时")
        binding.deviceOsVersionItem.setCollectionStatus("已收集1条")
        // sdk 版本
        binding.deviceSdkItem.setContentInfo(Build.VERSION.SDK_INT.toString())
        binding.deviceSdkItem.setUsagePurpose("适配你当前设备")
        binding.deviceSdkItem.setUsageScenario("应用第一次安装启动时")
        binding.deviceSdkItem.setCollectionStatus("已收集1条")
    }
}
