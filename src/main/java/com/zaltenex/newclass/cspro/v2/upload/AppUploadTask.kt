/*
 * Sends a local image file as a multipart form through uploadImages and reports to the listener,
 * keyed by the local path. At the start it reports progress 0 of the file size. On success it
 * reports full progress and then the first returned URL; on any failure it reports null data.
 * Nothing in between reports progress. Callbacks from the request arrive on an io thread, because
 * nothing moves them to the main thread.
 */
package com.zaltenex.newclass.cspro.v2.upload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.velrono.data.DataManager
import com.velrono.data.server.response.UploadFileRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import upload.UploadProgress
import java.io.File

/**
 * Uploads answer pictures as image forms, one request a file, for as long as its lifecycle lives:
 * requests still running when it is destroyed are dropped. The key of each callback is the local
 * path given to upload.
 */
class AppUploadTask(lifecycle: Lifecycle) {

    interface UploadListener {
        fun onProgress(key: String, progress: UploadProgress)

        /** data is null when the upload failed. */
        fun onUploadComplete(key: String, data: UploadFileRes.DataBean?)
    }

    private val disposables = CompositeDisposable()

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Once disposed, the container also disposes any request added later, as soon as
                // it is added.
                disposables.dispose()
            }
        })
    }

    fun upload(fileName: String?, uploadPath: String, listener: UploadListener) {
        val file = File(uploadPath)
        // A missing file fails at once on the caller's thread, with no progress reported.
        if (!file.exists()) {
            listener.onUploadComplete(uploadPath, null)
            return
        }
        val total = file.length()
        listener.onProgress(uploadPath, UploadProgress(0, total))
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("zaltenex_token", UserHelper.getAuthorization()) // as DataApi's upload
            .addFormDataPart("file", fileName ?: file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            .build()
        disposables.add(
            DataManager.getInstance().getEduServerApi().uploadImages(body)
                .subscribeOn(Schedulers.io())
                .subscribe({ res ->
                    val url = if (res.isSuccessful) res.data?.firstOrNull() else null
                    if (url == null) {
                        listener.onUploadComplete(uploadPath, null)
                    } else {
                        listener.onProgress(uploadPath, UploadProgress(total, total))
                        val data = UploadFileRes.DataBean()
                        data.url = url
                        listener.onUploadComplete(uploadPath, data)
                    }
                }, { e ->
                    Logger.e(this, "keepon upload fail path=$uploadPath", e)
                    // An error gets the same null completion as an answer without a URL, so the
                    // listener sees no difference between the two.
                    listener.onUploadComplete(uploadPath, null)
                })
        )
    }
}
