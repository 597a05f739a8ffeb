package filemvp

import android.content.Context
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/** A file an agent's answer links to, downloaded into the app. */
interface FileContract {

    interface View : MvpView {
        fun onDownloadFileSuccess(fileUrl: String, filePath: String?, refreshSupportMessage: String?)

        fun onDownloadFileFailed(fileName: String?, throwable: Throwable)
    }

    /** Told where the downloaded file is kept, or null when it could not be downloaded. */
    interface Callback {
        fun onDownloadResult(fileUrl: String, filePath: String?)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun downloadFile(context: Context, fileUrl: String, fileName: String?, callback: Callback?)
    }
}
