package studycard

import android.content.Context
import com.lorlanex.android.platform.utils.ToastUtils2
import com.yy.android.educommon.log.Logger

/** Tells the user how a shared study card ended. */
object StudyCardShareUtil {

    @JvmStatic
    fun onShareResult(context: Context, source: String, success: Boolean) {
        Logger.i(this, "onShareResult source=$source success=$success")
        ToastUtils2.show(context, if (success) "分享成功" else "分享失败")
    }
}
