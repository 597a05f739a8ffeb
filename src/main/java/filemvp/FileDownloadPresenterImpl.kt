/*
 * Downloads a linked file through one PdfDownloader, created on the first downloadFile call and
 * reused after that. It reports each outcome twice: to the optional callback with the saved path
 * or null, and to the view if it is still attached. Progress, pause and resume are ignored, and
 * the three failure paths share one failed helper. Detaching the presenter calls handleDestroy on
 * the downloader.
 */
package filemvp

import android.content.Context
import com.lorlanex.android.ai.agent.repo.AiAgentRepo
import com.lorlanex.android.ai.agent.utils.download.PdfDownloader
import com.lorlanex.android.platform.mvp.BasePresenter

/** Downloads a file an answer links to into the app's folder (kept for the next time). */
class FileDownloadPresenterImpl(
    private val chatRepo: AiAgentRepo.ChatRepo
) : BasePresenter<FileContract.View>(), FileContract.Presenter<FileContract.View> {

    private var downloader: PdfDownloader? = null

    override fun downloadFile(context: Context, fileUrl: String, fileName: String?, callback: FileContract.Callback?) {
        // The context of the first call builds the downloader; later calls reuse it whatever
        // context they pass.
        val downloader = downloader ?: PdfDownloader(context, true).also { downloader = it }
        downloader.download(fileUrl, object : PdfDownloader.Callback {
            override fun onStartDownload(url: String) {
            }

            override fun onDownLoadResume(url: String) {
            }

            override fun onDownLoadPause(url: String) {
            }

            override fun onDownLoadFailed(url: String?, throwable: Throwable) {
                failed(throwable)
            }

            override fun onDownLoadProgress(progress: Int) {
            }

            override fun onDownLoadSuccess(url: String, filePath: String) {
                callback?.onDownloadResult(fileUrl, filePath)
                if (isActive) mvpView.onDownloadFileSuccess(fileUrl, filePath, null)
            }

            override fun onDownLoadError(url: String, status: Int): Boolean {
                // An HTTP error status becomes an IllegalStateException; for example, status 404
                // reaches the view as "HTTP 404".
                failed(IllegalStateException("HTTP $status"))
                return true
            }

            override fun onAddDownloadFailed(url: String?, throwable: Throwable) {
                failed(throwable)
            }

            private fun failed(throwable: Throwable) {
                // The callback is told even after the view has detached; only the view call is
                // guarded by isActive.
                callback?.onDownloadResult(fileUrl, null)
                if (isActive) mvpView.onDownloadFileFailed(fileName, throwable)
            }
        })
    }

    override fun onDetach() {
        downloader?.handleDestroy()
        super.onDetach()
    }
}
