package brand

import android.text.TextUtils
import account.AccountManager

/** Whether the app shows the school's brand: only the question-bank app itself does. */
object BrandConfig {

    @JvmStatic
    fun isHideBrand(): Boolean = !TextUtils.equals(AccountManager.getAppConfig().getAppId(), "tikuapp")
}
