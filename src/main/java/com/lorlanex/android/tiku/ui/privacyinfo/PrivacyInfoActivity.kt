/*
 * Serves as a hub menu whose three items open the account, device and app info screens. Each click
 * calls the target's companion navigate, so every route path is written only in its target class.
 * Each of those routes runs LoginInterceptor.
 */
package com.lorlanex.android.tiku.ui.privacyinfo

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.PrivacyInfoBinding
import com.android.tiku.fireman.R
import com.didi.drouter.annotation.Router
import com.lorlanex.android.service.account.LoginInterceptor
import kotlin.jvm.JvmStatic
import app.router.RouteNavigator

@StabilityInferred(parameters = 0)
@Router(path = "/privacyInfo", interceptor = [LoginInterceptor::class])
class PrivacyInfoActivity : AppCompatActivity() {

    companion object Navigator {

        @JvmStatic
        fun navigate(context: Context) {
            // Must match the @Router path of this class.
            RouteNavigator.build("/privacyInfo").start(context)
        }
    }

    lateinit var binding: PrivacyInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the main view by the system bar insets and passes the insets on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // 帐号信息
        binding.personalInfoItem.setOnClickListener {
            // The qualified this supplies the activity as the navigation context inside the click
            // lambda.
            PersonalInfoActivity.navigate(this@PrivacyInfoActivity)
        }
        // 设备信息
        binding.deviceInfoItem.setOnClickListener {
            DeviceInfoActivity.navigate(this@PrivacyInfoActivity)
        }
        // 应用信息
        binding.appInfoItem.setOnClickListener {
            AppInfoActivity.navigate(this@PrivacyInfoActivity)
        }
    }
}
