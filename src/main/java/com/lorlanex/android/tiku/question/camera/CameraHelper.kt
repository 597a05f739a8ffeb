package com.lorlanex.android.tiku.question.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.luck.lib.camerax.SimpleCameraX
import com.luck.lib.camerax.utils.FileUtils

/**
 * Opens the question camera ([QuestionCameraActivity]) for a result: the photo is written to a new
 * file in the app's cache, whose uri comes back in the result intent. The flash, mode and compress
 * settings are kept for the caller; the question camera shows its own flash toggle and takes
 * photos only, and the picker compresses the result.
 */
class CameraHelper private constructor() {

    fun interface ImageLoader {
        fun loadImage(context: Context, imageUrl: String?, imageView: ImageView)
    }

    private var closeListener: View.OnClickListener? = null
    private var imageLoader: ImageLoader? = null
    private var flashEnabled = false
    private var cameraMode = 0
    private var compressEnabled = false

    fun setCloseListener(listener: View.OnClickListener?): CameraHelper {
        closeListener = listener
        return this
    }

    fun setFlashEnabled(enabled: Boolean): CameraHelper {
        flashEnabled = enabled
        return this
    }

    fun setCameraMode(mode: Int): CameraHelper {
        cameraMode = mode
        return this
    }

    fun setCompressEnabled(enabled: Boolean): CameraHelper {
        compressEnabled = enabled
        return this
    }

    fun setImageLoader(loader: ImageLoader?): CameraHelper {
        imageLoader = loader
        return this
    }

    /** Starts the camera from [fragment], whose onActivityResult gets [requestCode]. */
    fun start(activity: Activity, fragment: Fragment, requestCode: Int) {
        CameraHolder.backClickListener = closeListener
        CameraHolder.imageEngine = imageLoader
        val file = FileUtils.createTempFile(activity, false)
        // Named, not referenced: the camera screen is built apart from the question pages.
        val intent = Intent().setClassName(activity, CAMERA_ACTIVITY)
        intent.putExtra("com.luck.lib.camerax.OutputPathDir", file.parent)
        intent.putExtra("com.luck.lib.camerax.CameraFileName", file.name)
        SimpleCameraX.putOutputUri(intent, Uri.fromFile(file))
        fragment.startActivityForResult(intent, requestCode)
    }

    companion object {
        private const val CAMERA_ACTIVITY = "com.lorlanex.android.tiku.question.camera.QuestionCameraActivity"

        @JvmStatic
        fun create(): CameraHelper = CameraHelper()
    }
}
