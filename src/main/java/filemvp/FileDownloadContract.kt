package filemvp

import android.content.Context
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/** A downloaded file opened in an app that shows it. */
interface FileDownloadContract {

    interface FileDownloadView : MvpView {
        fun onGetFileSuccess(msgId: String?, filePath: String?, fileName: String?)

        fun onGetFileFailed(msgId: String?, throwable: Throwable)
    }

    /** Told whether the file could be opened. */
    interface FileDownloadCallback {
        fun onFileOpened(filePath: String, opened: Boolean)
    }

    interface FileDownloadPresenter<V : FileDownloadView> : MvpPresenter<V> {
        fun openFileForResult(context: Context, filePath: String?, callback: FileDownloadCallback?)
    }
}
