/*
 * Downloads a PDF with OkHttp on its own thread, writing to a .part file and renaming it into
 * place at the end, so the cache check never sees a partial file. Callbacks from the worker go
 * through post, which runs them on the main thread and drops them once handleDestroy has run.
 */
package com.lorlanex.android.ai.agent.utils.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import account.AccountManager
import com.lorlanex.android.tiku.storage.sp.SharedPrefsHelper
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.commons.io.FilenameUtils
import java.io.File
import java.io.IOException

/**
 * Downloads a PDF into the app's PDF folder and reports on the main thread. With [useCache] a PDF
 * that is already there is not downloaded again.
 */
class PdfDownloader(private val context: Context, private val useCache: Boolean) {

    interface Callback {
        fun onStartDownload(url: String)
        fun onDownLoadResume(url: String)
        fun onDownLoadPause(url: String)
        fun onDownLoadFailed(url: String?, throwable: Throwable)
        fun onDownLoadProgress(progress: Int)
        fun onDownLoadSuccess(url: String, filePath: String)

        /** The server answered with HTTP [status]; true when the callback dealt with it. */
        fun onDownLoadError(url: String, status: Int): Boolean
        fun onAddDownloadFailed(url: String?, throwable: Throwable)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var call: Call? = null
    private var destroyed = false

    fun download(url: String, callback: Callback) {
        val target = File(File(getSavePath(context), Integer.toHexString(withoutQuery(url).hashCode())), FilenameUtils.getName(withoutQuery(url)))
        // A cache hit reports success at once on the caller's thread and skips onStartDownload; an
        // empty file counts as absent.
        if (useCache && target.isFile && target.length() > 0) {
            callback.onDownLoadSuccess(url, target.absolutePath)
            return
        }
        callback.onStartDownload(url)
        // A URL OkHttp cannot parse goes to onAddDownloadFailed, also on the caller's thread.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            callback.onAddDownloadFailed(url, e)
            return
        }
        val newCall = client.newCall(request)
        // Only the latest call is kept, so handleDestroy cancels just that one.
        call = newCall
        Thread {
            try {
                newCall.execute().use { response ->
                    if (!response.isSuccessful) {
                        val code = response.code
                        post {
                            // When onDownLoadError returns false, the download is reported as a
                            // failure naming the status.
                            if (!callback.onDownLoadError(url, code)) callback.onDownLoadFailed(url, IOException("HTTP $code"))
                        }
                        return@use
                    }
                    val body = response.body ?: throw IOException("empty body")
                    val total = body.contentLength()
                    val part = File(target.parentFile, target.name + ".part")
                    target.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            var lastPercent = -1
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // When the length is unknown (-1), no progress is posted.
                                if (total > 0) {
                                    // 512 of 2048 bytes gives 25; a percent is posted only when it
                                    // changes.
                                    val percent = (done * 100 / total).toInt()
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        post { callback.onDownLoadProgress(percent) }
                                    }
                                }
                            }
                        }
                    }
                    // A failed rename keeps the .part file and reports failure, not success.
                    if (!part.renameTo(target)) throw IOException("cannot move ${part.name}")
                    post { callback.onDownLoadSuccess(url, target.absolutePath) }
                }
            } catch (e: IOException) {
                // Cancelling makes execute or read throw, so isCanceled tells a pause from a real
                // error.
                if (newCall.isCanceled()) post { callback.onDownLoadPause(url) } else post { callback.onDownLoadFailed(url, e) }
            }
        }.start()
    }

    /** Stops the download that is running; no callback comes after this. */
    fun handleDestroy() {
        // Set before cancel so that whatever the worker posts after the cancel is dropped.
        destroyed = true
        call?.cancel()
        call = null
    }

    private fun post(block: () -> Unit) {
        // Checked when the block runs, so callbacks queued before handleDestroy are dropped too.
        mainHandler.post { if (!destroyed) block() }
    }

    private fun withoutQuery(url: String): String = url.substringBefore('?').substringBefore('#')

    companion object {
        private val client by lazy { OkHttpClient() }

        /** The chosen exam, which the downloads are filed under. */
        val categoryId: Long
            get() = AccountManager.getInstance().getIntentIdString(SharedPrefsHelper.appContext()).toLongOrNull() ?: 0L

        // Uses external app storage when present, else internal files; only download creates the
        // folders, through mkdirs.
        @JvmStatic
        fun getSavePath(context: Context): String = File(context.getExternalFilesDir(null) ?: context.filesDir, "pdf").absolutePath
    }
}
