/*
 * Shows account data: the signed-in user's phone number and a clickable basic profile entry, each
 * with fixed purpose, scenario and status text. It opens through its companion navigator at
 * /personalInfo, behind LoginInterceptor. onCreate inflates the binding, pads for the system bars
 * and fills both items.
 */
package com.lorlanex.android.tiku.ui.privacyinfo

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.PersonalInfoBinding
import com.android.tiku.fireman.R
import com.didi.drouter.annotation.Router
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity
import com.lorlanex.android.service.account.LoginInterceptor
import com.lorlanex.android.tiku.utils.UserHelper
import kotlin.jvm.JvmStatic
import app.router.RouteNavigator

@StabilityInferred(parameters = 0)
@Router(path = "/personalInfo", interceptor = [LoginInterceptor::class])
class PersonalInfoActivity : AppCompatActivity() {

    companion object Navigator {

        @JvmStatic
        fun navigate(context: Context) {
            // The path literal must match the @Router path above.
            RouteNavigator.build("/personalInfo").start(context)
        }
    }

    lateinit var binding: PersonalInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view with id main takes the system bar insets as padding, and the insets are
        // returned so they still propagate.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // 手机号
        binding.piivPhone.setContentInfo(UserHelper.getUser().mob)
        binding.piivPhone.setUsagePurpose("为你创建账号")
        binding.piivPhone.setUsageScenario("你首次注册时")
        binding.piivPhone.setCollectionStatus("已收集1条")
        // 基本资料
        binding.piivBasic.setContentInfoWithClick("基本资料") {
            UserInfoActivity.start(this@PersonalInfoActivity)
        }
        binding.piivBasic.setUsagePurpose("为你创建账号")
        binding.piivBasic.setUsageScenario("你首次注册时")
        binding.piivBasic.setCollectionStatus("已收集1条")
    }
}
