package config

import com.lorlanex.android.tiku.AppConstants
import miniprogram.MiniProgramConstants

/** The app's WeChat ids: the open-platform app id (read from the manifest at start) and its mini program. */
object WechatConstants {

    @JvmStatic
    val APP_ID: String?
        get() = AppConstants.WECHAT_APP_ID

    object MiniProgram {
        const val USER_NAME = MiniProgramConstants.USER_NAME
    }
}
