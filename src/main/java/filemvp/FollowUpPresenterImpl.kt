/*
 * Opens a local file with an ACTION_VIEW intent through the app's FileProvider, so the receiving
 * app reads a content URI instead of a raw path. A missing or non-regular file is reported to the
 * view without touching the callback. Otherwise both the callback and the view learn whether an
 * app took the intent.
 */
package filemvp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.lorlanex.android.ai.agent.repo.AiAgentRepo
import com.lorlanex.android.platform.mvp.BasePresenter
import org.apache.commons.io.FilenameUtils
import java.io.File

/** Opens a file downloaded from an answer in an app that shows its type. */
class FollowUpPresenterImpl(
    private val chatRepo: AiAgentRepo.ChatRepo
) : BasePresenter<FileDownloadContract.FileDownloadView>(), FileDownloadContract.FileDownloadPresenter<FileDownloadContract.FileDownloadView> {

    override fun openFileForResult(context: Context, filePath: String?, callback: FileDownloadContract.FileDownloadCallback?) {
        val file = filePath?.let { File(it) }
        if (file == null || !file.isFile) {
            if (isActive) mvpView.onGetFileFailed(null, IllegalArgumentException("no file: $filePath"))
            return
        }
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(file.name)) ?: "*/*"
        // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets that
        // viewer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file), type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
            callback?.onFileOpened(file.absolutePath, true)
            if (isActive) mvpView.onGetFileSuccess(null, file.absolutePath, file.name)
        } catch (e: ActivityNotFoundException) {
            callback?.onFileOpened(file.absolutePath, false)
            if (isActive) mvpView.onGetFileFailed(null, e)
        }
    }
}
