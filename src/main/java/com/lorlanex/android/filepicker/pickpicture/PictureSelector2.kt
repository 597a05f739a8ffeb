package com.lorlanex.android.filepicker.pickpicture

import android.app.Activity
import android.content.Context
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Opens the picture picker on top of PictureSelector.
 */
class PictureSelector2 {

    /**
     * Opens the album: images (or videos when [isVideo]), at most [maxCount] of them, with
     * [selected] already ticked. With [needCompress] the picks are compressed by [compressEngine],
     * or by an [ImageCompressEngine] of [DEFAULT_COMPRESS_SIZE_KB] when none is given.
     */
    fun open(
        context: Context,
        isVideo: Boolean,
        maxCount: Int,
        selected: ArrayList<LocalMedia>?,
        mode: PickMode,
        callback: OnResultCallbackListener<LocalMedia>?,
        compressEngine: CompressFileEngine?,
        needCompress: Boolean
    ) {
        val model = PictureSelector.create(context)
            .openGallery(if (isVideo) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setMaxSelectNum(maxCount)
            .setSelectedData(selected)
        if (needCompress) {
            model.setCompressEngine(compressEngine ?: ImageCompressEngine(DEFAULT_COMPRESS_SIZE_KB))
        }
        model.forResult(callback)
    }

    /** As [open], the picks compressed to at most [compressSizeKb] when no [compressEngine] is given. */
    fun open(
        context: Context,
        isVideo: Boolean,
        maxCount: Int,
        selected: ArrayList<LocalMedia>?,
        mode: PickMode,
        callback: OnResultCallbackListener<LocalMedia>?,
        compressEngine: CompressFileEngine?,
        needCompress: Boolean,
        compressSizeKb: Int
    ) {
        open(context, isVideo, maxCount, selected, mode, callback, compressEngine ?: ImageCompressEngine(compressSizeKb), needCompress)
    }

    /** As [open], for pictures ([mediaType] 1) or videos (2). */
    fun open(
        context: Context,
        isVideo: Boolean,
        maxCount: Int,
        selected: ArrayList<LocalMedia>?,
        mode: PickMode,
        callback: OnResultCallbackListener<LocalMedia>?,
        compressEngine: CompressFileEngine?,
        needCompress: Boolean,
        compressSizeKb: Int,
        mediaType: Int
    ) {
        open(context, isVideo || mediaType == SelectMimeType.TYPE_VIDEO, maxCount, selected, mode, callback, compressEngine, needCompress, compressSizeKb)
    }

    /**
     * Shows [list] full screen from [position], with a delete button; deletes and long presses go
     * to [listener]. [anchor] is the list the pictures were tapped in.
     */
    fun openPreview(
        context: Context,
        position: Int,
        list: ArrayList<LocalMedia>,
        anchor: View?,
        listener: OnExternalPreviewEventListener?
    ) {
        PictureSelector.create(context)
            .openPreview()
            .setExternalPreviewEventListener(listener)
            .startActivityPreview(position, true, list)
    }

    /**
     * Takes one picture with the camera; with [checkPermission] the camera permission is asked
     * first (from an Activity) and nothing opens without it.
     */
    fun takeCamera(context: Context, checkPermission: Boolean, callback: OnResultCallbackListener<LocalMedia>?) {
        if (checkPermission && context is Activity) {
            XXPermissions.with(context).permission(Permission.CAMERA).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        PictureSelector.create(context).openCamera(SelectMimeType.ofImage()).forResult(callback)
                    }
                }
            })
        } else {
            PictureSelector.create(context).openCamera(SelectMimeType.ofImage()).forResult(callback)
        }
    }

    companion object {
        const val DEFAULT_COMPRESS_SIZE_KB = 1000
    }
}
