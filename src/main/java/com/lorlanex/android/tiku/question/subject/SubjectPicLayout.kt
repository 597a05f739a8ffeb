/*
 * A drag-sortable grid lets the user attach up to a set number of pictures and reports each change
 * and upload to a host through PicUploadCallback. Pictures from the camera or the gallery go
 * through resultCallback into addUploadImages. That method wraps them as LocalPicMedia and reuses
 * or stores each UploadInfo with the host by upload path. uploadImageIfNeed then asks the host to
 * upload every item that is neither uploading nor pending. Upload results come back through the
 * IUploadImageListener overrides, which mark matching items and redraw the grid. Items are removed
 * by a delete click, by clearAll, or by an EventBus message, and the view is registered on the bus
 * only while attached to a window.
 */
package com.lorlanex.android.tiku.question.subject

import android.content.Context
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrono.data.server.response.UploadFileRes
import com.hjq.permissions.XXPermissions
import com.lorlanex.android.filepicker.pickpicture.ImageCompressEngine
import com.lorlanex.android.filepicker.pickpicture.PickMode
import com.lorlanex.android.filepicker.pickpicture.PictureResultHandler
import com.lorlanex.android.filepicker.pickpicture.PictureSelector2
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.inteceptor.PermissionInterceptor
import com.lorlanex.android.platform.widgets.SpaceItemDecoration
import com.lorlanex.android.tiku.question.camera.CameraHelper
import com.lorlanex.android.tiku.question.dragrecyclerview.DragItemTouchCallback
import com.lorlanex.android.tiku.question.dragrecyclerview.DragRecyclerAdapter
import com.lorlanex.android.tiku.question.listener.IUploadImageListener
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.yy.android.educommon.log.Logger
import com.android.tiku.fireman.R as AppR
import upload.UploadProgress
import de.greenrobot.event.EventBus
import upload.LocalPicMedia
import upload.UploadInfo
import ui.binding.DragListBinding

class SubjectPicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IUploadImageListener {

    /**
     * Set once by initRecycleView, which the init block calls, so it is non-null after
     * construction; removeItem and clearAll use !! and rely on that.
     */
    private var adapter: SubjectUploadAdapter? = null

    /**
     * The layout keeps no upload state of its own. It looks up and stores UploadInfo by upload
     * path through the host, starts uploads through uploadImage, and sends the current list to
     * selectedPicListChange after adds, deletes and clears.
     */
    interface PicUploadCallback {
        fun uploadImage(media: LocalPicMedia)

        fun getUploadInfo(path: String): UploadInfo?

        fun putUploadInfo(path: String, info: UploadInfo)

        fun selectedPicListChange(imageList: List<LocalPicMedia>?)
    }

    var onUploadImageListener: PicUploadCallback? = null
    /**
     * The init block overwrites this from the uploadMaxCount XML attribute, which also defaults to
     * 9. It limits onAddClick and the hint visibility, and it is the maximum passed to the gallery
     * picker.
     */
    var uploadMaxCount:Int = 9

    private val pictureHelper = PictureSelector2()

    val binding: DragListBinding

    /**
     * Given to the drag recycler view in init. A selection vibrates for any DragRecyclerAdapter,
     * but a drag starts only when isDraggable(position) is true.
     */
    var onItemTouchEvent: DragItemTouchCallback.ItemTouchListener

    init {
        // Inflates with attachToParent true, so the bound views are children of this layout at
        // once.
        binding = DragListBinding.inflate(LayoutInflater.from(context), this, true)

        // 初始化 拖拽事件
        onItemTouchEvent = object : DragItemTouchCallback.ItemTouchListener {
            override fun onChildDraw(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                actionState: Int,
                dX: Float,
                dY: Float
            ) {
            }

            override fun onItemSelected(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                position: Int
            ) {
                val adapter = recyclerView.adapter
                if (adapter is DragRecyclerAdapter) {
                    vibrate(500)
                    if (adapter.isDraggable(position)) {
                        binding.dragRecyclerView.startDrag(position)
                    }
                }
            }
        }

        // The attribute is read before initRecycleView and the hint text, so both use the final
        // limit; the TypedArray is recycled right after the read.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, AppR.styleable.SubjectPicLayout, defStyleAttr, 0
        )
        uploadMaxCount = typedArray.getInteger(AppR.styleable.SubjectPicLayout_uploadMaxCount, 9)
        typedArray.recycle()
        initRecycleView()
        // updateHintVisibility later hides this hint once the image count reaches the limit.
        binding.textView.text = "最多可上传 ${uploadMaxCount}张"
        // Runs only if initRecycleView has just created the adapter, which links the drag adapter
        // and the touch listener once at construction.
        adapter?.let {
            binding.dragRecyclerView.setDragAdapter(it).setOnItemTouchEvent(onItemTouchEvent)
        }
    }

    /**
     * Replaces the selector library's camera screen with CameraHelper, with flash, compression and
     * Glide image loading turned on. Closing that screen through its close listener opens the
     * gallery picker (onAddPicClick) and reports the click to analytics.
     */
    private val cameraListener: OnCameraInterceptListener = object : OnCameraInterceptListener {
        override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
            val cameraHelper = CameraHelper.create()
            cameraHelper.setCloseListener { view ->
                onAddPicClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            cameraHelper.setFlashEnabled(true)
            cameraHelper.setCameraMode(cameraMode)
            cameraHelper.setCompressEnabled(true)
            cameraHelper.setImageLoader { context, imageUrl, imageView ->
                Glide.with(context)
                    .load(imageUrl) // 传入图片 URL
                    .into(imageView)
            }
            // requireActivity throws if the fragment is not attached to an activity.
            cameraHelper.start(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * Being a getter, this builds a new listener on each access. Results are posted to the root
     * view's queue, so addUploadImages runs later on the UI thread. A cancel does nothing.
     */
    private val resultCallback: OnResultCallbackListener<LocalMedia>
        get() = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                binding.root.post { addUploadImages(result, false) }
            }

            override fun onCancel() {

            }

        }

    /**
     * Every non-null item is checked, not only new ones. An item with no stored UploadInfo, or
     * with info that is neither uploading nor pending, is sent to uploadImage, and the full list
     * goes to the host after each start. For example, three items where only the second is pending
     * give two uploadImage calls and two list-change calls.
     */
    private fun uploadImageIfNeed() {
        val adapter = adapter ?: return
        val sourceData = adapter.datas
        for (item in sourceData) {
            item?.let {
                val uploadPath = item.uploadPath
                val uploadInfo = onUploadImageListener?.getUploadInfo(uploadPath) ?: null
                val isUploading = uploadInfo?.isUploading == true || uploadInfo?.isPending == true
                if (isUploading) {
                    Logger.log(this, "keepon uploadImageIfNeed 上传任务进行中， 不需要上传")
                } else {
                    Logger.log(
                        this,
                        "keepon uploadImageIfNeed 开始上传 uploadPath=${uploadPath} listenEmpty=${onUploadImageListener == null}"
                    )
                    onUploadImageListener?.uploadImage(item)
                    onUploadImageListener?.selectedPicListChange(adapter?.datas)
                }
            }
        }
    }

    /**
     * Each picked LocalMedia is wrapped and skipped if the adapter already contains it. A path the
     * host already knows gets the host's existing UploadInfo; otherwise a new one is created and
     * stored with the host first, so a later pick of that path gets the same info back.
     */
    private fun addUploadImages(result: ArrayList<LocalMedia>, replaceAll: Boolean = false) {
        Logger.log(this, "keepon addUploadImage result=${result.size}")
        // This creates the adapter only when none exists, and after init it returns at once.
        initRecycleView()
        adapter?.let { adapter ->
            val list = ArrayList<LocalPicMedia>()
            if (replaceAll) {
                adapter.addData(list)
            } else {
                result.forEach { media ->
                    val item = LocalPicMedia(media)
                    if (!adapter.containsItem(item)) {
                        val path = item.uploadPath
                        val uploadInfo = onUploadImageListener?.getUploadInfo(path)
                        if(uploadInfo != null) {
                            item.uploadInfo = uploadInfo
                            list.add(item)
                        } else {
                            list.add(item)
                            onUploadImageListener?.putUploadInfo(path, item.newUploadInfo())
                        }
                    }
                }
                adapter.addData(list)
            }
            adapter?.notifyDataSetChanged()
            updateHintVisibility()
        }
        // Runs over the whole list, so earlier items whose stored info is neither uploading nor
        // pending are started again along with the new ones.
        uploadImageIfNeed()
    }


    /**
     * A getter that builds a new listener on each access; initRecycleView reads it once, when it
     * creates the adapter.
     */
    private val imageActionListener: SubjectUploadAdapter.OnImageActionListener
        get() = object : SubjectUploadAdapter.OnImageActionListener {
            /**
             * 删除
             */
            override fun onDeleteClick(pos: Int) {
                removeItem(pos)
            }

            /**
             * 新增图片
             */
            override fun onAddClick() {
                // At or above the limit, a toast shows and the method returns before any
                // permission request. For example, with a limit of 9 and 9 images, no camera
                // opens.
                adapter?.let {
                    val imageCount = it.getImageCount()
                    if(imageCount >= uploadMaxCount) {
                        ToastUtils2.show(context, "最多可上传 ${uploadMaxCount}张")
                        return
                    }
                }
                // The camera opens only when every requested permission is granted. Its results go
                // through resultCallback into addUploadImages.
                XXPermissions.with(context)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(PermissionInterceptor())
                    .request({ permissions: List<String>, allGranted: Boolean ->
                        if (!allGranted) return@request
                        openCamera2(resultCallback)
                    })
            }

            override fun onDataChanged() {
                onUploadImageListener?.selectedPicListChange(adapter?.datas)
            }

            override fun onItemClick(pos: Int) {
                checkEmpty(pos)
            }
        }

    /**
     * The adapter's current media is passed as the preselection. The picked result still goes
     * through addUploadImages, which skips items already contained.
     */
    private fun onAddPicClick() {
        openPhotoSelect(resultCallback, adapter?.getSelectedMedia())
    }

    /**
     * The position must be valid for the adapter. The hint is updated because the count may drop
     * below the limit.
     */
    private fun removeItem(position: Int) {
        adapter!!.removeData(position)
        adapter!!.notifyDataSetChanged()
        onUploadImageListener?.selectedPicListChange(adapter?.datas)
        updateHintVisibility()
    }

    /**
     * With duplicate paths, indexOfLast removes only the last match. With no match or no adapter
     * the index is -1, and nothing is removed.
     */
    private fun removeItemByPath(path: String) {
        val index = adapter?.datas?.let {
            it.indexOfLast { item ->
                TextUtils.equals(item.uploadPath, path)
            }
        } ?: -1
        if (index != -1 ) {
            removeItem(index)
        }
    }

    private fun checkEmpty(pos: Int) {
        adapter?.getPaths()?.isEmpty()
    }


    /**
     * With a limit of 9, nine images hide the hint and deleting one shows it again; no adapter
     * counts as 0, so the hint is visible.
     */
    private fun updateHintVisibility() {
        val count = adapter?.getImageCount()?:0
        binding.textView.visibility =
            if (count >= uploadMaxCount) View.GONE else View.VISIBLE
    }

    /**
     * Configures the grid only once; later calls from addUploadImages add no second item
     * decoration.
     */
    private fun initRecycleView() {
        val recyclerView = binding.dragRecyclerView
        if (adapter == null) {
            // 使用 GridLayoutManager，设置 spanCount 为 3
            val mGridLayoutManager: RecyclerView.LayoutManager =
                GridLayoutManager(context, SPAN_COUNT)
            // 计算间距大小
            val space = (DensityUtils.dp2px(context, 347f) - DensityUtils.dp2px(
                context,
                ITEM_SIZE_DP.toFloat()
            ) * SPAN_COUNT) / (SPAN_COUNT - 1)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    space,
                    DensityUtils.dp2px(context, 10f)
                )
            )
            recyclerView.layoutManager = mGridLayoutManager
            adapter = SubjectUploadAdapter(getContext(), imageActionListener)
            recyclerView.adapter = adapter
        }
    }

    /**
     * Returns quietly when the system gives no Vibrator service.
     */
    private fun vibrate(milliseconds: Long) {
        val vibrator =
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        vibrator.vibrate(milliseconds)
    }

    /**
     * Camera results pass through PictureResultHandler.handle before the caller's callback sees
     * them; a cancel is only logged and forwarded.
     */
    private fun openCamera2(callback: OnResultCallbackListener<LocalMedia>? = null) {
        openCamera(context, true, object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                Logger.log(this, "keepon onOpenCamera onCancel ")
                callback?.onCancel()
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                Logger.log(this, "keepon onOpenCamera onResult result=$result")
                PictureResultHandler.handle(context, result)
                callback?.onResult(result)
            }
        })
    }

    /**
     * 开启相机拍照
     *
     * @param needCompress 是否需要压缩
     * @param resultCallback 选取完成回调
     */
    private fun openCamera(
        context: Context,
        needCompress: Boolean = false,
        resultCallback: OnResultCallbackListener<LocalMedia>? = null
    ) {
        // The intercept listener makes the library call cameraListener.openCamera instead of
        // opening its own camera.
        val model: PictureSelectionCameraModel = PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCameraInterceptListener(cameraListener)

        // openCamera2 always passes true here, so camera shots are compressed with the 1000 KB
        // limit from PICTURE_CAMERA_COMPRESS_SIZE_KB.
        if(needCompress) {
            // 添加图片压缩
            model.setCompressEngine(ImageCompressEngine(PICTURE_CAMERA_COMPRESS_SIZE_KB))
        }

        // 添加 OnResultCallbackListener 并包装它
        model.forResultActivity(ForwardingResultCallback(resultCallback))
    }

    /**
     * Public entry that empties the grid, tells the host the list changed, and shows the hint
     * again.
     */
    fun clearAll() {
        adapter?.clearData()
        adapter!!.notifyDataSetChanged()
        onUploadImageListener?.selectedPicListChange(adapter?.datas)
        updateHintVisibility()
    }



    /**
     * Every item with the same path is updated: a non-null dataBean marks success and a null one
     * marks failure. Only the last matching index is redrawn with notifyItemChanged, so if items 1
     * and 4 share a path, both change but only item 4 is redrawn individually.
     */
    override fun notifyUploadFileComplete(questionId: Long, topicId: Long, filePath: String, dataBean: UploadFileRes.DataBean?) {
        val datas = adapter?.datas ?: return
        var modifyIndex = -1
        datas.forEachIndexed { i, item ->
            if(item.isSamePath(filePath)) {
                dataBean?.let {
                    item.updateSuccess(it)
                    Logger.log(this, "keepon notifyUploadComplete updateStatusSuccess filePath=${filePath}")
                } ?: let {
                    item.updateFailed()
                    Logger.log(this, "keepon notifyUploadComplete updateStatusFailed filePath=${filePath}")
                }
                modifyIndex = i
            }
        }
        if(modifyIndex != -1) {
            adapter?.notifyItemChanged(modifyIndex)
        }
    }

    /**
     * The file path and progress are not used; every progress event redraws the whole grid.
     */
    override fun notifyUploadFileProgress(questionId: Long, topicId: Long, filePath: String, data: UploadProgress) {
        Logger.log(this, "keepon notifyUploadFileProgress ")
        adapter?.notifyDataSetChanged()
    }



    /**
     * The isRegistered check avoids registering twice when the view is attached again. Detaching
     * unregisters, so the bus no longer delivers events to this view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Only this action with a String payload acts; the string is taken as an upload path and
     * removed through removeItemByPath.
     */
    fun onEventMainThread(msg: AppMessage) {
        if (msg.action == "STUDY_CENTER_QUESTION_PIC_DELETE") {
            (msg.data as? String)?.let {
                removeItemByPath(it)
            }
        }
    }


    /**
     * Accepts the topic's list only when its first element is a LocalPicMedia; otherwise the grid
     * is left as it is. The list replaces the adapter data through an unchecked cast, and the host
     * and hint are not updated here.
     */
    fun handleTopic(topic: BaseTopic?) {
        topic?.let {
            if (!topic.uploadPicList.isNullOrEmpty()) {
                if (topic.uploadPicList?.get(0) !is LocalPicMedia) {
                    return
                }
                Logger.log(this, "keepon handleTopic uploadPicList=${topic.uploadPicList}")
                adapter?.setData(topic.uploadPicList as MutableList<LocalPicMedia?>)
                adapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Public picker entry. uploadMaxCount is the selection maximum and selected is the
     * preselection. Results go through PictureResultHandler.handle and then to the callback, and a
     * null callback ignores both events.
     */
    fun openPhotoSelect(callback: OnResultCallbackListener<LocalMedia>? = null, selected: ArrayList<LocalMedia>? = null) {
        Logger.log(this, "keepon onOpenPhotoSelect $uploadMaxCount")
        pictureHelper.open(context, false, this.uploadMaxCount, selected, PickMode.CALLBACK_RESULT, object :
            OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                Logger.log(this, "keepon onOpenPhotoSelect onCancel ")
                callback?.onCancel();
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                PictureResultHandler.handle(context, result)
                callback?.onResult(result);
            }
        }, null, true)
    }

    /**
     * Forwards both events unchanged to the wrapped listener; with a null listener, both are
     * no-ops.
     */
    class ForwardingResultCallback(
        private val originalCallback: OnResultCallbackListener<LocalMedia>?
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {
            originalCallback?.onCancel()
        }

        override fun onResult(result: ArrayList<LocalMedia>) {
            originalCallback?.onResult(result)
        }
    }

    companion object {
        /**
         * 列数
         */
        private const val SPAN_COUNT = 3

        /**
         * item大小
         */
        private const val ITEM_SIZE_DP = 115

        /**
         * Size limit given to ImageCompressEngine for camera shots when openCamera gets
         * needCompress set to true.
         */
        private const val PICTURE_CAMERA_COMPRESS_SIZE_KB = 1000
    }
}
