package com.lorlanex.android.socialcircle.post.publish.upload

import android.content.Context
import android.net.Uri
import com.drake.net.Post
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostImageInfo
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Uploads the pictures still held as local files; each one gets the server's copy ([PostImageInfo.origin])
 * and its thumbnail. Pictures already on the server are left as they are.
 */
object ImageUploader {

    suspend fun upload(context: Context, images: List<PostImageInfo>): UploadState = coroutineScope {
        for (image in images) {
            if (!image.origin?.url.isNullOrEmpty()) continue
            val path = image.path ?: return@coroutineScope UploadState.Fail
            val file = File(path)
            if (!file.isFile) return@coroutineScope UploadState.Fail
            val uploaded = try {
                Post<PostImageInfo>("/circle/v1/uploadImage") {
                    partBody.addFormDataPart("file", file.name, file.asRequestBody(image.mimeType?.toMediaTypeOrNull()))
                    setConverter(SocialConverter())
                }.await()
            } catch (e: Exception) {
                return@coroutineScope UploadState.Fail
            }
            image.origin = uploaded.origin
            image.thumb = uploaded.thumb
        }
        UploadState.Success
    }

    /**
     * Uploads the files still on the device ([PostFileInfoModel.path], a file path or a picked file's uri); each
     * one gets the server's address ([PostFileInfoModel.fileUrl]). Files already on the server are left as they are.
     */
    suspend fun uploadFiles(context: Context, files: List<PostFileInfoModel>): UploadState = coroutineScope {
        for (file in files) {
            if (!file.fileUrl.isNullOrEmpty()) continue
            val path = file.path ?: return@coroutineScope UploadState.Fail
            val uri = if (path.startsWith("content:") || path.startsWith("file:")) Uri.parse(path)
                else Uri.fromFile(File(path))
            val uploaded = try {
                val bytes = withContext(Dispatchers.IO) {
                    context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                }
                Post<PostFileInfoModel>("/circle/v1/uploadFile") {
                    val name = file.fileName ?: uri.lastPathSegment.orEmpty()
                    partBody.addFormDataPart("file", name, bytes.toRequestBody())
                    setConverter(SocialConverter())
                }.await()
            } catch (e: Exception) {
                return@coroutineScope UploadState.Fail
            }
            file.fileUrl = uploaded.fileUrl
        }
        UploadState.Success
    }
}
