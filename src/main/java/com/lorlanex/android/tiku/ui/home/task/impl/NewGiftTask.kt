/*
 * Shows a gift promotion, at most three times, counted in SpStorage. awaitResult fetches the gift
 * entrance info until the stored count reaches 3. doWork counts a showing and launches showNewGift
 * only for a successful response that carries data. With a JSON url, the file is downloaded
 * through a process-wide OkHttp disk cache into the app cache dir and shown in NewGiftDialog. With
 * no url, an empty download result or a dialog load failure, Glide loads imgUrl on an IO thread
 * for HqImageDialog. Dismissing either dialog calls trigNextTask, while nothing to show or a
 * failed image load calls resumeContinuationSafely.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.velrono.data.server.newgift.entity.GiftEntranceInfo
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes
import com.zaltenex.android.hqdns.HttpDnsClient
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.SignUtils
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.widgets.HqImageDialog
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskListener
import com.lorlanex.android.tiku.newgift.NewGiftDialog
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.browse.BrowseActivity
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import com.lorlanex.android.tiku.utils.URLUtils
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 新版大礼包任务
 */
class NewGiftTask @JvmOverloads constructor(
        context: Context,
        private val priority: Int,
        private var callback: TaskListener? = null
) : Task(context) {

    override fun getPriority(): Int = priority

    override fun setCallback(callback: TaskListener?) {
        this.callback = callback
    }

    override fun getCallback(): TaskListener? = callback

    /**
     * doWork counts each showing. Once 3 are counted, null is returned, and doWork treats that as
     * nothing to show.
     */
    override suspend fun awaitResult(): Any? {
        val count = SpStorage.getInstance().getNewGiftShowCount(context)
        return if (count >= 3) {
            null
        } else {
            HomeTaskApi.getGiftEntranceInfo()
        }
    }

    override fun doWork(data: Any?, coroutineScope: CoroutineScope) {
        // A null or non-GiftEntranceInfoRes value makes info null and falls to the else branch.
        // That includes the null awaitResult returns after three showings.
        val info = data as? GiftEntranceInfoRes

        // 记录展示次数
        if (info?.isSuccessful == true && info.data != null) {
            // The count rises before any image or JSON is loaded, so a showing whose load later
            // fails still counts. For example, a stored 2 becomes 3, and the next awaitResult
            // returns null.
            val count = SpStorage.getInstance().getNewGiftShowCount(context)
            SpStorage.getInstance().setNewGiftShowCount(context, count + 1)

            coroutineScope.launch {
                showNewGift(this, info.data)
            }
        } else {
            resumeContinuationSafely()
        }
    }

    // 加载礼包图片并弹出图片弹窗
    private fun loadGiftImage(info: GiftEntranceInfo) {
        // Glide's blocking load runs inside Observable.create on the io scheduler, and the Bitmap
        // arrives on the main thread where the dialog is built. The observer is added to
        // compositeSubscription.
        compositeSubscription.add(Observable.create<Bitmap> { subscriber ->
            loadBitmap(info, subscriber)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Bitmap>() {
                override fun onError(e: Throwable) {
                    Logger.error(this, e)
                    onImageLoadFailed()
                }

                override fun onNext(t: Bitmap) {
                    onImageLoaded(t, info)
                }

                override fun onComplete() {
                }
            })
        )
    }

    private fun loadBitmap(info: GiftEntranceInfo, subscriber: ObservableEmitter<Bitmap>) {
        var bitmap: Bitmap? = null
        try {
            // SIZE_ORIGINAL requests the image at its own pixel size, and get blocks until loading
            // ends, so this runs off the main thread. Any exception is printed and leaves bitmap
            // null.
            bitmap = Glide.with(context)
                .asBitmap()
                .load(info.imgUrl)
                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // A null bitmap becomes onError, which leads to onImageLoadFailed and
        // resumeContinuationSafely, so no dialog is shown.
        if (bitmap == null) {
            subscriber.onError(Exception("bitmap is null"))
        } else {
            subscriber.onNext(bitmap)
            subscriber.onComplete()
        }
    }

    private fun onImageLoadFailed() {
        resumeContinuationSafely()
    }

    private fun onImageLoaded(bitmap: Bitmap, info: GiftEntranceInfo) {
        showImageDialog(bitmap, info)
    }

    /**
     * suspendCoroutine hands the continuation to NewGiftJsonCallback. Each of its paths, failure,
     * non-successful response or finished read, resumes it once with a file path or null.
     */
    private suspend fun downloadJson(url: String): String? = suspendCoroutine {
        // Falls back to a plain OkHttpClient when HttpDnsClient returns none. newBuilder keeps
        // that client's setup and adds the 20 s connect and 30 s read timeouts and the cache only
        // to the built copy.
        val client = HttpDnsClient.getOkHttpClient() ?: OkHttpClient()

        val newGiftCacheDir = File(context.cacheDir, "newgift")
        if (!newGiftCacheDir.exists()) {
            newGiftCacheDir.mkdir()
        }

        // The Cache is created on the first call and reused afterwards. A later call always gets
        // that first instance, whatever dir it passes.
        val cache = sharedCache(newGiftCacheDir)
        val call = client.newBuilder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .cache(cache)
            .build()
            .newCall(Request.Builder().url(url).build())

        call.enqueue(NewGiftJsonCallback(it, url, newGiftCacheDir))
    }

    private suspend fun showNewGift(scope: CoroutineScope, info: GiftEntranceInfo) {
        // A null or empty jsonUrl skips the download and goes straight to the image path.
        if (TextUtils.isEmpty(info.jsonUrl)) {
            loadGiftImage(info)
        } else {
            val url = info.jsonUrl
            val result = downloadJson(url)
            Logger.info(scope, "ON_DOWNLOAD_NEW_GIFT_PATH=$result")
            // A null or empty path, from a network failure, a non-successful response or a read or
            // write error, falls back to the image dialog.
            if (!result.isNullOrEmpty()) {
                val dialog = NewGiftDialog(context, result)
                dialog.setDismissListener(NewGiftDialogListener(info))
                // The DismissListener handles the dialog's own finish and load-failure events.
                // This plain dismiss listener is what advances the task chain.
                dialog.setOnDismissListener { onJsonDialogDismissed() }
                dialog.show()
            } else {
                loadGiftImage(info)
            }
        }
    }

    private fun onJsonDialogDismissed() {
        trigNextTask()
    }

    private fun openGiftPage(info: GiftEntranceInfo) {
        var url = info.url
        url = URLUtils.addNewGiftSourceTypeParameter(url, true)
        BrowseActivity.launchWithUrl(context, url)
    }

    private fun openGiftFromDialog(info: GiftEntranceInfo) {
        openGiftPage(info)
    }

    private fun showImageDialog(bitmap: Bitmap, info: GiftEntranceInfo) {
        // The dialog is fixed at 310 by 391 dp, converted to pixels. Tapping the image opens the
        // gift page through openGiftFromDialog.
        val dialog = HqImageDialog.Builder(context)
            .setHeight(DensityUtils.dp2px(context, 391f))
            .setWidth(DensityUtils.dp2px(context, 310f))
            .setImage(BitmapUtils2.toDrawable(bitmap)) {
                openGiftFromDialog(info)
            }
            .create(true)
        dialog.setOnDismissListener { onImageDialogDismissed() }
        dialog.show()
    }

    private fun onImageDialogDismissed() {
        trigNextTask()
    }

    /**
     * Stores the JSON body in a file named by the md5 of the url, under a newgiftJsonDownload
     * folder inside the given cache dir. It resumes with that file's absolute path, or with null
     * when nothing usable was stored.
     */
    private class NewGiftJsonCallback(
        private val continuation: Continuation<String?>,
        private val url: String,
        private val cacheDir: File
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            Logger.e(this, "show new gift failed", e)
            continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            // The body of a non-successful response is never read, so the response is closed here
            // and the result is null.
            if (!response.isSuccessful) {
                response.close()
                continuation.resume(null)
                return
            }
            var inputStream: InputStream? = null
            var fos: FileOutputStream? = null
            var file: File? = null
            var fileExists = false
            var result: String? = null
            try {
                inputStream = response.body!!.byteStream()
                val fileName = SignUtils.md5(url)
                val saveFileDir = File(cacheDir, "newgiftJsonDownload")
                if (!saveFileDir.exists()) {
                    saveFileDir.mkdir()
                }
                file = File(saveFileDir, fileName)
                val buffer = ByteArray(4 * 1024)
                var len: Int
                // The stored file is reused only when it exists, its length equals contentLength
                // and the response came from the OkHttp cache. For example, a cached 2048-byte
                // body with a 2048-byte file is reused. contentLength is -1 when unknown, which
                // never equals a file length, so such bodies are always rewritten.
                val total = response.body!!.contentLength()

                // 本地文件不存在、长度不一致或响应不是来自缓存时重新写入
                if (!file.exists()
                    || file.length() != total
                    || response.cacheResponse == null
                ) {
                    //如果文件存在,说明已经下载,先删除
                    if (file.exists()) {
                        file.delete()
                        Logger.info("TAG", "MyIntentService onResponse delete :")
                    }
                    fos = FileOutputStream(file)
                    // Copies in 4 KB chunks until read returns -1 at the end of the stream, then
                    // flushes before the path is reported.
                    while (inputStream!!.read(buffer).also { len = it } != -1) {
                        fos.write(buffer, 0, len)
                    }
                    fos.flush()
                } else {
                    //存在,直接调用成功
                    fileExists = true
                    Logger.info(this, "MyIntentService onResponse file exists:")
                }
                // A File under a real parent dir always has a non-empty absolute path. So result
                // is set whenever the write or reuse step finishes without an exception.
                if (!TextUtils.isEmpty(file.absolutePath)) {
                    result = file.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e(this, "handleNewGiftByJson 异常 ", e)
            } finally {
                // Both streams are closed on every outcome, and a null one is skipped. A close
                // failure is only printed and does not change result.
                try {
                    inputStream?.close()
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // 出错时若本地文件已存在，仍返回其路径
                val existingFile = file
                // Only the reuse branch sets fileExists. An exception after reuse still returns
                // the stored path, while an exception during a fresh write returns null.
                if (result == null && fileExists && existingFile != null
                    && !TextUtils.isEmpty(existingFile.absolutePath)
                ) {
                    result = existingFile.absolutePath
                }
                // Resuming inside finally means the suspended downloadJson returns whether the try
                // succeeded or threw.
                continuation.resume(result)
            }
        }
    }

    /**
     * An inner class, so it can call this task's openGiftFromDialog and loadGiftImage. A load
     * failure inside NewGiftDialog falls back to the image dialog for the same info.
     */
    private inner class NewGiftDialogListener(private val info: GiftEntranceInfo) :
        NewGiftDialog.DismissListener {

        override fun onDialogFinished(dialog: Dialog) {
            openGiftFromDialog(info)
        }

        override fun onLoadFailed() {
            loadGiftImage(info)
        }
    }

    companion object {
        private var giftCache: Cache? = null

        @Synchronized
        private fun sharedCache(dir: File): Cache =
            giftCache ?: Cache(dir, 5 * 1024 * 1024.toLong()).also { giftCache = it }
    }
}
