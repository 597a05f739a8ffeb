/*
 * Runs a single-photo camera screen: it previews the back camera, takes one picture, shows it over
 * the preview for confirmation, and returns the result to the caller. initView posts
 * initCameraProvider, which builds the Preview, ImageCapture and ImageAnalysis use cases from the
 * display's size and rotation and binds them to the activity lifecycle. The capture button has two
 * roles, switched by isPhotoTaken: the first press saves a photo and records its URI in the
 * activity's intent, and the second press reads that URI back, on Android Q and later moves the
 * file into MediaStore when no output directory was given, and finishes with RESULT_OK. readExtras
 * runs through handleIntent and sets the file names and formats that takePhoto and
 * saveToMediaStore later use.
 */
package com.lorlanex.android.tiku.question.camera

import analyzer.LuminosityAnalyzer
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.base.module.ModuleBaseViewBindingActivity
import com.lorlanex.android.camerax.utils.CameraExecutor
import com.lorlanex.android.camerax.utils.ExecutorUtils
import com.lorlanex.android.camerax.utils.HandlerExecutor
import com.luck.lib.camerax.SimpleCameraX
import com.luck.lib.camerax.listener.ImageCallbackListener
import com.luck.lib.camerax.utils.CameraUtils
import com.luck.lib.camerax.utils.FileUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import ui.binding.ActivityQuestionCameraBinding
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The binding type parameter connects the layout inflated in createBinding to the binding property
 * that every view access below goes through.
 */
class QuestionCameraActivity : ModuleBaseViewBindingActivity<ActivityQuestionCameraBinding>(){

    companion object {
        private const val TAG = "CameraXDemo"
        /**
         * getAspectRatioIndex compares the screen's long-to-short side ratio against these two
         * values; for example, 1920x1080 gives 1.78, which is nearest 16:9.
         */
        const val ratio4to3 = 4.0 / 3.0
        const val ratio16to9 = 16.0 / 9.0
    }

    /**
     * Assigned only inside the provider-future listener, so it stays null until that callback has
     * run, and also stays null if the future fails.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Built in initCameraProvider; until then takePhoto returns at once and getCaptureRotation
     * falls back to ROTATION_0.
     */
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var preview: Preview? = null

    // 标记为 var，表示在需要的地方允许更改
    var isPhotoTaken = false
    //声明相机的使用用例变量
    private  var camera: Camera? = null
    /**
     * Set by readExtras; when this is null or empty on Q and later, photos go to a temp file and
     * are then moved into MediaStore.
     */
    private var outputPathDir: String? = null
    private var cameraFileName: String? = null
    private var imageFormat: String? = null
    private var imageFormatForQ: String? = null
    private var videoFormat: String? = null
    /**
     * Assigned in initListener; onImageSaved checks it for null before handing over the saved
     * image.
     */
    var imageCallback: ImageCallbackListener? = null

    private val displayManager: DisplayManager by lazy { createDisplayManager() }
    private val cameraExecutor: CameraExecutor by lazy { createCameraExecutor() }

    // 闪光灯模式
    var lensFacing = ImageCapture.FLASH_MODE_OFF
    /**
     * Passed to requireLensFacing, so only a back-facing camera is ever selected.
     */
    private val captureMode = CameraSelector.LENS_FACING_BACK
    /**
     * Stays -1 until initCameraProvider records the preview's display, so displayListener ignores
     * every change before the camera is set up.
     */
    private var displayId = -1
    /**
     * Kept so that onDestroy can stop the analysis thread started in setupImageAnalysis.
     */
    private var luminosityThread: HandlerThread? = null

    // 在 Activity 中创建 DisplayListener
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        // Updates only the capture and analysis rotation, so later photos and frames are tagged
        // with the new orientation; the Preview use case is not touched here.
        override fun onDisplayChanged(displayId: Int) {
            // 确认是当前相机绑定的 Display
            if (displayId == this@QuestionCameraActivity.displayId) {
                // 更新拍照和分析用例的目标旋转方向
                imageCapture?.setTargetRotation(binding.preview.display.rotation)
                imageAnalysis?.setTargetRotation(binding.preview.display.rotation)
            }
        }
    }
    /**
     * When true, onImageSaved sizes the cover image by capture rotation and fades in its
     * background before showing it.
     */
    private var animateCover: Boolean = true

    override fun createBinding(inflater: LayoutInflater): ActivityQuestionCameraBinding {
        return ActivityQuestionCameraBinding.inflate(inflater)
    }

    /**
     * Reads the file name and format extras here, before any capture can use them.
     */
    override fun handleIntent(intent: Intent) {
        readExtras(intent)
    }

    /**
     * initCameraProvider reads previewView.display without a null check, so the 100 ms delay gives
     * the preview time to attach to a window first.
     */
    override fun initView() {
        //释放需要注销
        displayManager.registerDisplayListener(displayListener, null)
        //设置状态栏
        setStatusBarParamGetter(DefaultStatusBarParamGetter())
        // 等待布局发生变化后，开始相机初始化
        binding.root.postDelayed({
            initCameraProvider()
        }, 100)
    }

    override fun initData() {

    }

    /**
     * The flash button is routed to onSwitchCameraClick, which toggles the torch rather than
     * switching lenses.
     */
    override fun initListener() {
        super.initListener()
        imageCallback = ImageLoadListener()

        // Ties listener registration to the preview's window attachment, so rotation updates stop
        // once the view is detached.
        binding.preview.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // 当 PreviewView 被附加到窗口时注册监听
                displayManager.registerDisplayListener(displayListener, null)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // 当 PreviewView 被分离时注销监听
                displayManager.unregisterDisplayListener(displayListener)
            }
        })
        binding.btnTakePhoto.setOnClickListener {
            onCaptureClick(it)
        }
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }

        binding.btnFlash.setOnClickListener {
            onSwitchCameraClick(it)
        }

        binding.btnRetake.setOnClickListener {
            onRetakeClick(it)
        }

        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }

    }


    private fun createDisplayManager() =
        getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

    private fun createCameraExecutor() =
        CameraExecutor.getInstance(this)

    /**
     * Returns 0 or 1, which match CameraX's AspectRatio.RATIO_4_3 and RATIO_16_9. For example,
     * 2400x1080 gives 2.22, which is 0.89 from 4:3 and 0.44 from 16:9, so the result is 1. A tie
     * goes to 4:3 because of <=, and max/min make the result the same in portrait and landscape.
     */
    private fun getAspectRatioIndex(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - ratio4to3) <= abs(previewRatio - ratio16to9)) {
            return 0
        } else {
            return 1
        }
    }


    /**
     * The listener runs on the main executor, so the Toasts and display reads inside it run on the
     * UI thread; on failure it shows a Toast and binds nothing.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun initCameraProvider() {
        val previewView = binding.preview
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()
            } catch (e: InterruptedException) {
                Toast.makeText(this, "Error starting camera", Toast.LENGTH_SHORT)
                    .show()
                return@addListener
            } catch (e: ExecutionException) {
                Toast.makeText(this, "Error starting camera", Toast.LENGTH_SHORT)
                    .show()
                return@addListener
            }
            // getRealMetrics gives the full display size, system bars included, so the aspect
            // ratio matches the physical screen.
            val metrics = DisplayMetrics().also { previewView.display.getRealMetrics(it) }
            val screenAspectRatio: Int = getAspectRatioIndex(metrics.widthPixels, metrics.heightPixels)
            //需要去旋转
            val rotation = previewView.display.rotation
            displayId = previewView.display.displayId
            // Shadows the field with a non-null local so the binding code below can use it without
            // null checks.
            val cameraProvider = cameraProvider ?: throw IllegalStateException(
                "Camera initialization failed."
            )

            //配置 Preview（预览）用例
            preview = Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()

            //配置 ImageCapture（拍照）用例
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setFlashMode(lensFacing)
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()

            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so slow
            // analysis never queues up stale frames.
            val imageAnalyzer = ImageAnalysis.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            // Each call starts a new HandlerThread; initCameraProvider is scheduled once from
            // initView, so one thread is created per activity.
            setupImageAnalysis(imageAnalyzer)
            this.imageAnalysis = imageAnalyzer
            // Must unbind the use-cases before rebinding them
            cameraProvider.unbindAll()

            // 绑定预览、图片捕捉到生命周期
            bindCameraUseCases(cameraProvider, previewView)


        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Binding to this activity's lifecycle lets CameraX open and close the camera as the activity
     * starts and stops. If binding throws, the error is only logged, camera stays null, and the
     * preview stays blank.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider, previewView: PreviewView) {

        try {
            val cameraSelector = CameraSelector.Builder().requireLensFacing(captureMode).build()

            camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
            )
            // 将预览输出连接到 PreviewView
            preview?.setSurfaceProvider(previewView.surfaceProvider)

        } catch (exc: Exception) {
            Logger.e(this, "keepon bindToLifecycle failed ",exc)
        }
    }

    /**
     * 执行拍照操作并保存照片
     */
    @SuppressLint("LongLogTag")
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return  // 如果为null，则直接返回

        val metadata = ImageCapture.Metadata().apply {
            // 禁用 Mirror Mode，确保前摄像头拍照时不被镜像
            setReversedHorizontal(false)
        }

        // 创建一个图片文件和保存选项
        val photoFile = if (usesTempFile()) {
            FileUtils.createTempFile(this, false)
        } else {
            FileUtils.createCameraFile(this, 1, cameraFileName, imageFormat, outputPathDir)
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .setMetadata(metadata)
            .build()

        // 设置拍照回调
        imageCapture.takePicture(outputOptions, ExecutorUtils.getExecutor(this),   object : ImageCapture.OnImageSavedCallback {
            override fun onError(exception: ImageCaptureException) {
                val msg = "Photo capture failed: ${exception.message}"
                Toast.makeText(this@QuestionCameraActivity, msg, Toast.LENGTH_SHORT).show()
                exception.printStackTrace()
                Logger.e(this,"keepon onError ", exception)
            }

            // The URI stored in the activity's intent is the one confirmResult later reads with
            // getOutputPath. If savedUri is null, nothing changes and isPhotoTaken stays false, so
            // the next press takes another photo.
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // 获取保存的文件路径
                val outputUri = outputFileResults.savedUri
                if (outputUri != null) {
                    val activity: Activity = this@QuestionCameraActivity  // 获取 Activity
                    SimpleCameraX.putOutputUri(activity.intent, outputUri)
                    val imageView = binding.coverPreview
                    binding.btnRetake.visibility = View.VISIBLE
                    binding.coverPreview.visibility = View.VISIBLE
                    binding.btnClose.visibility = View.GONE
                    binding.tvConfirmTip.visibility = View.VISIBLE
                    binding.btnFlash.visibility = View.GONE
                    isPhotoTaken = true // 更新拍照状态，提示用户可以确认照片

                    if (animateCover){
                        // Rotation 90 or 270 means a landscape capture, so the view keeps the
                        // image's proportions; otherwise the image is scaled with FIT_CENTER.
                        val rotation = getCaptureRotation()
                        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                            imageView.adjustViewBounds = true
                        } else {
                            imageView.adjustViewBounds = false
                            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                        // Fades the cover background from its current alpha to fully opaque over
                        // 220 ms.
                        val alpha = binding.coverPreviewBg
                        alpha.animate()
                            .alpha(1.0F)
                            .setDuration(220)
                            .start()
                    }
                    // load image after image preview is shown
                    imageView.visibility = View.VISIBLE
                    if (imageCallback != null) {
                        // Content URIs are passed as their full string; file URIs are reduced to
                        // their path, which a file URI always has.
                        val imagePath: String =
                            if (FileUtils.isContent(outputUri.toString())) outputUri.toString() else outputUri.path!!
                        imageCallback!!.onLoadImage(imagePath, imageView)
                    }
                }
            }
        })
    }

    /**
     * Starts takePhoto on the main dispatcher within lifecycleScope, so the launch is cancelled if
     * the activity is destroyed first.
     */
    private fun launchTakePhoto(): Job {
        // 在主线程协程中执行拍照
        return lifecycleScope.launch(Dispatchers.Main){
            takePhoto()
        }
    }

    private fun getCaptureRotation(): Int = imageCapture?.targetRotation ?: Surface.ROTATION_0

    /**
     * Flips lensFacing between the two flash-mode constants and turns the torch on or off to
     * match; when no camera is bound, only the field changes.
     */
    @SensorsDataInstrumented
    private fun onSwitchCameraClick(view: View) {
        // 切换闪光灯开关
        if(lensFacing == ImageCapture.FLASH_MODE_OFF){
            lensFacing = ImageCapture.FLASH_MODE_ON
        } else {
            lensFacing = ImageCapture.FLASH_MODE_OFF
        }
        camera?.cameraControl?.enableTorch(lensFacing == ImageCapture.FLASH_MODE_ON)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Reverses the visibility changes made in onImageSaved; the next capture press then takes a
     * new photo, which replaces the URI stored in the intent.
     */
    @SensorsDataInstrumented
    private fun onRetakeClick(view: View) {
        isPhotoTaken = false
        binding.btnRetake.visibility = View.GONE
        binding.coverPreview.visibility = View.GONE
        binding.btnClose.visibility = View.VISIBLE
        binding.tvConfirmTip.visibility = View.GONE
        binding.btnFlash.visibility = View.VISIBLE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * The !! on outputPath relies on onImageSaved having stored a URI, which is the only step that
     * sets isPhotoTaken to true.
     */
    private fun confirmResult(){
        val outputPath = SimpleCameraX.getOutputPath(intent)
        if (usesTempFile()) {
            // 保存到 MediaStore
            saveToMediaStore(this, outputPath!!)
        } else if (isImageCapture() && shouldCopyToTempFile()) {
            // 如果是图片捕获，并且需要复制到临时文件
            val tempFile = FileUtils.createCameraFile(this, 1, cameraFileName, imageFormat, outputPathDir)
            if (FileUtils.copyPath(this, outputPath, tempFile.absolutePath)) {
                // 成功复制后，更新输出路径
                SimpleCameraX.putOutputUri(intent, Uri.fromFile(tempFile))
            }
        }
        // 处理相机成功后的结果
        handleCameraSuccess()
    }

    /**
     * Returns the activity's own intent as the result, so the caller receives whatever extras were
     * written into it during capture, then closes the screen through onBackPressed.
     */
    private fun handleCameraSuccess(){
        val intent = intent
        val uri = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val result = Intent().apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing directory extra counts the same
     * as an empty one.
     */
    private fun usesTempFile(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && TextUtils.isEmpty(outputPathDir)
    }
    private fun shouldCopyToTempFile(): Boolean {
        return false
    }

    @SensorsDataInstrumented
    private fun onCaptureClick(view: View){
        if(isPhotoTaken) {
            confirmResult()
        }else{
            launchTakePhoto()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    @SensorsDataInstrumented
    private fun onCloseClick(view: View){
        CameraHolder.backClickListener?.onClick(view)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    @SensorsDataInstrumented
    private fun onBackClick(view: View){
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Inserts a new MediaStore row, copies the file's bytes into it, deletes the source file, and
     * replaces the intent's output URI with the new content URI, which it returns. If the insert
     * returns null, or the copy fails, the original path is returned and the intent is left
     * unchanged.
     */
    private fun saveToMediaStore(activity: Activity, filePath: String): String {
        var filePath = filePath

        try {
            if (isImageCapture() && shouldCopyToTempFile()) {
                // 创建临时文件并复制到新的地方
                val tempFile = FileUtils.createTempFile(activity, false)
                if (FileUtils.copyPath(activity, filePath, tempFile.absolutePath)) {
                    filePath = tempFile.absolutePath
                }
            }

            // 使用 MediaStore 插入内容
            val uri = if (isImageCapture()) {
                val values = CameraUtils.buildImageContentValues(cameraFileName, imageFormatForQ)
                activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                val values = CameraUtils.buildVideoContentValues(cameraFileName, videoFormat)
                activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            }

            if (uri == null) {
                return filePath
            }

            // 获取输出流并写入数据
            val outputStream: OutputStream? = activity.contentResolver.openOutputStream(uri)
            // Opens filePath as a plain file path, so the value read from the intent must be a
            // file location, not a content URI.
            val fis = FileInputStream(filePath) // 使用 FileInputStream
            if (FileUtils.writeFileFromIS(fis, outputStream)) {
                // 删除原始文件
                FileUtils.deleteFile(activity, filePath)
                // 将结果存储到意图中
                SimpleCameraX.putOutputUri(activity.intent, uri)
                return uri.toString()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return filePath
    }
    private fun isImageCapture(): Boolean {
        return true
    }
    /**
     * Runs LuminosityAnalyzer on its own looper thread, so frame analysis never blocks the main
     * thread.
     */
    private fun setupImageAnalysis(imageAnalysis: ImageAnalysis) {
        // Create a new thread for image analysis
        val analyzerThread = HandlerThread("LuminosityAnalysis").apply { start() }
        luminosityThread = analyzerThread

        // Apply the analyzer to the ImageAnalysis use case
        imageAnalysis.setAnalyzer(HandlerExecutor(Handler(analyzerThread.looper)), LuminosityAnalyzer())
    }

    /**
     * quitSafely lets messages already queued on the analysis thread finish before its looper
     * stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        //注销监听
        displayManager.unregisterDisplayListener(displayListener)
        luminosityThread?.quitSafely()

    }

    /**
     * Without extras, all fields keep their defaults. The format keys fall back to ".jpeg" and
     * "image/jpeg", while the directory and file name stay null when their keys are missing.
     */
    fun readExtras(intent: Intent?) {
        val bundle = intent?.extras ?: return

        // 读取基本参数
        outputPathDir = bundle.getString("com.luck.lib.camerax.OutputPathDir")
        cameraFileName = bundle.getString("com.luck.lib.camerax.CameraFileName")
        imageFormat = bundle.getString("com.luck.lib.camerax.CameraImageFormat", ".jpeg")
        imageFormatForQ = bundle.getString("com.luck.lib.camerax.CameraImageFormatForQ", "image/jpeg")
    }

    /**
     * 通过图片引擎加载拍照结果的Listener
     */
    internal class ImageLoadListener : ImageCallbackListener {
        override fun onLoadImage(path: String?, imageView: ImageView) {
            val imageEngine = CameraHolder.imageEngine
            imageEngine?.loadImage(imageView.context, path, imageView)
        }
    }

}
