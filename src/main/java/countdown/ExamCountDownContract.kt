package countdown

import com.velrono.data.server.response.CountDownRes
import com.lorlanex.android.platform.mvp.MvpView

/** The exam countdown shown on the CSPro course home. */
interface ExamCountDownContract {
    interface CSProHomeListener : MvpView {
        fun onExamCountDown(data: CountDownRes.CountDownDataBean?)

        fun onExamCountDownFailed(e: Throwable?)
    }
}
