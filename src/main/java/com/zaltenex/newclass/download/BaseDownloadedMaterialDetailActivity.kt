/*
 * Shows one folder of course materials as a list, lets the user select items in an edit mode, and
 * sends the chosen files to a presenter to download or delete them. Parameters come in through
 * Intent extras and the companion's static cache. They go to a presenter picked by resource type,
 * and results come back through the MaterialDetailView callbacks that fill the adapter. A weak
 * handler turns list and selection changes into download-state refreshes, either at once or after
 * two seconds. A bottom-bar helper drives edit mode and the confirm button, which downloads for
 * cloud resource types and deletes for all others.
 */
package com.zaltenex.newclass.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrono.data.courseschedule.entity.StageDetailInfo
import com.velrono.data.server.cspro.response.CSProDownloadMaterialRes
import com.velrono.data.server.sc.reponse.SCCourseDownloadGoodsListRes
import com.velrono.data.server.studycenter.response.IEditableItem
import com.zaltenex.newclass.cspro.questionset.v7.pdfdownload.EditModeView
import com.zaltenex.newclass.cspro.questionset.v7.pdfdownload.PdfDownloadCallback
import com.zaltenex.newclass.cspro.questionset.v7.pdfdownload.PdfDownloadHelper
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog
import com.zaltenex.newclass.download.adapter.DownloadFileBean
import com.zaltenex.newclass.download.adapter.DownloadedMaterialAdapter
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.bean.DownloadMaterialBean
import com.zaltenex.newclass.download.bean.ResourceSpaceType
import com.edu24lib.phone.NetworkHelper
import com.zaltenex.newclass.download.materialdetail.MaterialDetailPresenter
import com.zaltenex.newclass.download.materialdetail.MaterialDetailPresenterFactory
import com.zaltenex.newclass.download.materialdetail.MaterialDetailView
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.storage.storage.StorageHelper
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.zaltenex.newclass.studycenter.studylog.StudyLog
import com.halzhang.android.download.DownloadManager2
import com.lorlanex.android.base.module.ModuleBaseActivity
import common.FileSizeUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialogV1
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ActivityDownloadedMaterialDetailBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import com.lorlanex.android.platform.AppMessage
import event.AppMessageType
import kotlin.math.roundToLong

/**
 * 已下载资料公共详情页
 */
open class BaseDownloadedMaterialDetailActivity : StudyCenterBaseActivity(), MaterialDetailView, EditModeView {

    /**
     * Assigned in onCreate before init runs, so getBinding or any view access before onCreate
     * throws an uninitialized-property exception.
     */
    private lateinit var binding: ActivityDownloadedMaterialDetailBinding

    /**
     * Created in init and nulled in onDestroy. Its messages carry no payload: any message that
     * reaches onHandleMessage just triggers refreshAdapterData.
     */
    private var handler: ModuleBaseActivity.WeakActivityHandler? = null
    /**
     * The same list instance is passed to the adapter in initView, and onFileListLoaded later
     * clears and refills it in place. It is lateinit, so init sets it first.
     */
    private lateinit var mDownloadFileBeans: MutableList<DownloadFileBean<*>>

    // 列表适配器
    private var adapter: DownloadedMaterialAdapter? = null
    /**
     * Stays null until initView creates it through the factory, so every presenter?.call made
     * earlier does nothing.
     */
    private var presenter: MaterialDetailPresenter? = null

    // 课程/模块信息
    private var product: SCCourseDownloadGoodsListRes.ProductsDTO? = null
    /**
     * Filled in initData from the static cache through the open setter, so a subclass override of
     * setCsProDetails or getCsProDetails also sees this value.
     */
    private var csProDetails: CSProDownloadMaterialRes.Details? = null
    private var stageDetail: StageDetailInfo? = null
    private var downloadGood: DownloadGood? = null
    private var downloadCategory: DownloadCategoryBean? = null

    // 页面辅助对象
    private var pdfDownloadHelper: PdfDownloadHelper? = null

    // 剩余空间文字
    private var freeSpaceText: String = ""

    // 页面参数（从 Intent 读取）
    private var resourceType: Int = -1   // 页面所处模块类型
    /**
     * Empty string when the extra is absent.
     */
    private var categoryName: String = ""
    private var folderName: String = ""

    /**
     * These values are process-wide. A caller must assign them before calling start, because
     * initData reads them during onCreate. Any instance's onDestroy sets all three back to null,
     * including values meant for a later page.
     */
    companion object {
        // ==================== 页面级参数缓存 ====================
        var cachedProduct: SCCourseDownloadGoodsListRes.ProductsDTO? = null
        var cachedDetails: CSProDownloadMaterialRes.Details? = null
        var cachedStageDetail: StageDetailInfo? = null

        /**
         * 启动页面
         */
        fun start(
            context: Context,
            folderName: String,
            folderId: Int,
            categoryName: String,
            resourceType: Int,
            downloadGood: DownloadGood?,
            downloadCategory: DownloadCategoryBean? = null
        ) {
            // Always targets this base class, so opening a subclass needs its own Intent.
            val intent = Intent(context, BaseDownloadedMaterialDetailActivity::class.java).apply {
                putExtra("extra_folder_name", folderName)
                putExtra("extra_category_name", categoryName)
                putExtra("extra_folder_id", folderId)
                putExtra("extra_resource_type", resourceType)
                putExtra("extra_download_good", downloadGood)
                // The category extra is only written when non-null, and initData then reads null
                // for it.
                downloadCategory?.let { putExtra("extra_cspro_category_beans", it) }
            }
            context.startActivity(intent)
        }
    }

    // ==================== 列表项点击监听 ====================

    /**
     * 列表项点击监听器：
     * - 编辑模式下：刷新选中状态，仅在可用或文件已下载时尝试打开
     * - 非编辑模式：直接调用 presenter 打开文件
     */
    private var itemClickListener: DownloadedMaterialAdapter.OnFileClickListener =
        object : DownloadedMaterialAdapter.OnFileClickListener {
            // isEnable is passed as the first argument of isItemDownloaded, so in edit mode an
            // enabled item always counts as openable.
            override fun onFileClick(
                fileBean: DownloadFileBean<*>?,
                isEdit: Boolean,
                isEnable: Boolean
            ) {
                if (isEdit) {
                    getPdfDownloadHelper()?.onItemClick()
                }
                // Example: isEdit=true, isEnable=false and no successful download record gives
                // false, so the presenter is not asked to open the file. Outside edit mode the
                // file is always opened.
                var neeToTryOpen = true
                if (isEdit && !isItemDownloaded(isEnable, fileBean)) {
                    neeToTryOpen = false
                }
                Logger.info(
                    this,
                    "keepon fileClick isEdit=$isEdit isEnable=$isEnable neeToTryOpen=$neeToTryOpen"
                )
                if (neeToTryOpen) {
                    fileBean?.let {
                        presenter?.openFile(it, this@BaseDownloadedMaterialDetailActivity)
                    }
                }
            }
        }

    // ==================== 子类初始化回调 ====================

    open fun onViewReady() {}

    // ==================== 生命周期 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before init, because initView and
        // initListener read binding views.
        super.onCreate(savedInstanceState)
        val inflate = ActivityDownloadedMaterialDetailBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(binding.getRoot())
        init()
    }

    /**
     * 该方法不开放给子类重写，在initView()完成后调用onViewReady()回调
     */
    private fun init() {
        // The order matters. The file list must exist before initView hands it to the adapter, and
        // loadFreeSpace must run before initView writes freeSpaceText. initData supplies
        // resourceType, which picks the initView branch and the presenter. refreshDownloadState
        // needs the presenter that initView creates.
        handler = ModuleBaseActivity.WeakActivityHandler(this)
        setFileBeans(ArrayList())
        loadFreeSpace()
        initData()
        initView()
        initListener()
        // Runs after views, adapter and presenter exist, so subclass hooks can use them.
        onViewReady()
        refreshDownloadState()
        setStatusBarParamGetter(DefaultStatusBarParamGetter())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy; the presenter is released before its pending handler
        // messages are dropped.
        presenter?.onDestroy()
        if (handler != null) {
            // Removes the pending delayed refresh from onFileListChanged, so it cannot fire after
            // destruction.
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        //清空静态变量
        cachedProduct = null
        cachedDetails = null
        cachedStageDetail = null
    }

    override fun onHandleMessage(activity: Activity?, msg: Message?) {
        // Every message, immediate or delayed, ends here and re-queries download state for the
        // adapter's current items.
        refreshAdapterData()
    }

    /**
     * 从 Intent 及静态缓存中读取参数
     */
    private fun initData() {
        // A missing extra gives -1, which matches none of the initView branches, so those views
        // keep their layout defaults.
        this.resourceType = intent.getIntExtra("extra_resource_type", -1)
        this.categoryName = intent.getStringExtra("extra_category_name") ?: ""
        this.folderName = intent.getStringExtra("extra_folder_name") ?: ""
        this.product = cachedProduct
        setCsProDetails(cachedDetails)
        this.stageDetail = cachedStageDetail
        // A missing or differently typed extra leaves downloadGood null.
        setDownloadGood(this.intent.getParcelableExtra("extra_download_good"))
        setDownloadCategory(this.intent.getParcelableExtra("extra_cspro_category_beans"))

        Logger.info(this, "keepon initData mCSProDetail=${getCsProDetails()}")
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Only visible for cloud resource types, because initView hides this view otherwise.
        binding.tvAlreadyDownload.setOnClickListener { view ->
            // 跳转到已下载页
            AlreadyDownloadActivity.start(this, "云私塾下载页")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * 通知 presenter 刷新数据
     */
    private fun refreshDownloadState() {
        presenter?.refreshData()
    }

    /**
     * 加载并格式化剩余可用空间
     */
    private fun loadFreeSpace() {
        // When no current storage is found, the method returns early and freeSpaceText stays the
        // empty string, so the storage line ends with "剩余" and nothing after it.
        val availableSpace = StorageHelper.getInstance(this, this.packageName)
            .getCurrentStorage(applicationContext) ?: return
        // The available size is rounded and then multiplied by 1024 before formatting. Example:
        // 2.6 rounds to 3, which gives 3072.
        freeSpaceText = FileSizeUtils.format(
            availableSpace.getAvailableSize().roundToLong() * 1024
        )
    }

    /**
     * 判断文件是否已下载完成（用于编辑模式下点击操作）
     */
    private fun isItemDownloaded(
        isEdit: Boolean,
        fileBean: DownloadFileBean<*>?
    ): Boolean {
        // A true first argument short-circuits the check. Otherwise only a DownloadMaterialBean
        // with a positive download id and a success record in DownloadManager2 counts as
        // downloaded.
        if (isEdit) return true
        if (fileBean != null) {
            val data = fileBean.getData()
            if (data is DownloadMaterialBean) {
                val downloadId = data.getDownloadId()
                // An id of zero or less means no download record to look up, so the method returns
                // false.
                if (downloadId > 0L) {
                    val info = DownloadManager2.getInstance(this)
                        .getSuccessDownloadInfoById(downloadId)
                    if (info != null) {
                        Logger.info(this, "keepon isItemDownloaded successDownloadInfoById=$info")
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 展示删除弹框
     */
    private fun showDeleteDialog() {
        // The selection is captured once here; the confirm callback deletes this snapshot even if
        // the selection changes while the dialog is open.
        val selectedFiles = getSelectedFiles()
        if (selectedFiles.size <= 0) {
            ToastUtil.show(this, "请选择文件")
            return
        }
        CSProV7Dialog.Builder(this)
            .setMessage("确定删除已选中资料吗？")
            .setLeftButton(
                R.string.cancel, null
            )
            .setRightButton(
                R.string.delete,
                object : CommonDialogV1.OnButtonClickListener {
                    override fun onClick(dialog: CommonDialogV1?, which: Int) {
                        val adapterDatas = selectedFiles
                        // The presenter deletes, the count is logged, and edit mode is left
                        // straight away, without waiting for any completion callback.
                        presenter?.deleteFiles(selectedFiles)
                        StudyLog.log(this, String.format("%s", adapterDatas.size))
                        onDeleteComplete()
                    }
                })
            .show()
    }

    /**
     * 下载已选中资料
     */
    private fun downloadSelected() {
        // Reads selection from the adapter; the id list given to onConfirm is not consulted.
        val downloadFiles = getSelectedFiles()
        if (downloadFiles.size <= 0) {
            ToastUtil.show(this, "请选择文件")
            return
        }
        // With no connection nothing is queued; only a toast is shown.
        if (NetworkHelper.isNetworkConnected(this)) {
            presenter?.downloadFiles(downloadFiles, this)
        } else {
            ToastUtil.show(this, "请打开网络")
        }
    }

    // ==================== 下载工具栏底部展示 ====================

    /**
     * 刷新"已选中x个，占用空间x，剩余x"文字
     */
    private fun updateSelectionInfo() {
        val selectedFiles = getSelectedFiles()
        val selectedSize = getSelectedSize()
        // Example: two files of 1024 each give "已选中2个，占用空间" + FileSizeUtils.format(2048) + "，剩余" +
        // freeSpaceText.
        binding.includeStorageInfo.tvStorageInfo.text =
            "已选中" + selectedFiles.size + "个，占用空间" + FileSizeUtils.format(selectedSize) + "，剩余" + freeSpaceText
        // Keeps the bottom bar's counter in step with the same selection count shown in the text.
        getPdfDownloadHelper()?.updateSelectedCount(selectedFiles.size)
    }

    /**
     * 列表项勾选状态变更时，更新工具栏展示
     */
    private fun onSelectionChanged() {
        updateSelectionInfo()
    }

    /**
     * 获取已选中文件总大小
     */
    private fun getSelectedSize(): Long {
        // Returns 0 while no presenter exists, so the text can still be built.
        return presenter?.getFilesSize(getSelectedFiles()) ?: 0L
    }

    /**
     * Filters the adapter's current items by their select flag. It returns a new empty list when
     * the adapter is null or nothing is selected.
     */
    protected open fun getSelectedFiles(): MutableList<DownloadFileBean<*>> {
        val selectedFiles: MutableList<DownloadFileBean<*>> = ArrayList()
        val adapterDatas = adapter?.getDatas()
        if (adapterDatas != null) {
            for (i in adapterDatas.indices) {
                val data = adapterDatas[i]
                if (data.isSelectStatus()) {
                    selectedFiles.add(data)
                }
            }
        }
        return selectedFiles
    }

    protected open fun initView() {
        // Cloud types show a storage line and a link to the downloaded page. Ebook types show an
        // edit toggle. Any other value leaves all three views as laid out.
        when (resourceType) {
            ResourceSpaceType.CSPRO, ResourceSpaceType.CSPRO_MATERIAL, ResourceSpaceType.OFFICIAL_PAPER -> {
                binding.tvAlreadyDownload.setVisibility(View.VISIBLE)
                binding.tvEdit.setVisibility(View.GONE)
                binding.includeStorageInfo.getRoot().visibility = View.VISIBLE
                // Uses freeSpaceText, so loadFreeSpace must already have run.
                binding.includeStorageInfo.tvStorageInfo.text = "已选中0个，占用空间0，剩余$freeSpaceText"
            }
            ResourceSpaceType.EBOOK_IN_APP, ResourceSpaceType.EBOOK_KNOWLEDGE, ResourceSpaceType.EBOOK_OTHER -> {
                binding.includeStorageInfo.getRoot().visibility = View.GONE
                binding.tvAlreadyDownload.setVisibility(View.GONE)
                binding.tvEdit.setVisibility(View.VISIBLE)
                binding.tvEdit.setOnClickListener { view ->
                    if (binding.tvEdit.text == "编辑") {
                        binding.tvEdit.text = "取消"
                        setEditable(true)
                    } else {
                        exitEditMode()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }

        // 初始化 PDF 下载辅助类
        setPdfDownloadHelper(createPdfDownloadHelper())

        // 初始化空状态视图
        binding.includeEmpty.tvEmptyTips.setText("暂无资料讲义")
        binding.includeEmpty.tvEmptyAction.setVisibility(View.GONE)

        // 初始化列表适配器
        this.adapter = DownloadedMaterialAdapter(this, isCloudResourceType())
        binding.recyclerView.setAdapter(this.adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        this.adapter?.setData(getFileBeans())
        this.adapter?.setOnFileClickListener(itemClickListener)
        // 根据资源类型创建对应的 presenter
        this.presenter = MaterialDetailPresenterFactory.create(this.resourceType)
        presenter?.parseIntent(intent)
        presenter?.attachView(this)
        // Passes whatever initData took from the static cache, which may be null.
        presenter?.setResourceInfo(product, getCsProDetails(), stageDetail)

        presenter?.setDownloadManager(DownloadManager2.getInstance(applicationContext))
    }

    open fun isCloudResourceType(): Boolean {
        return resourceType == ResourceSpaceType.CSPRO ||
            resourceType == ResourceSpaceType.OFFICIAL_PAPER ||
            resourceType == ResourceSpaceType.CSPRO_MATERIAL
    }

    open fun createPdfDownloadHelper(): PdfDownloadHelper {
        // 1 marks cloud types, so confirm starts a download. 2 marks all others, so confirm opens
        // the delete dialog.
        val downloadType = if (isCloudResourceType()) 1 else 2
        return PdfDownloadHelper(
            this,
            binding.includeBottomBar,
            object : PdfDownloadCallback {
                override fun onSelectionUpdated() {
                    updateSelectionInfo()
                }

                // The id list is ignored; both paths recompute the selection from adapter items.
                override fun onConfirm(list: ArrayList<Long>) {
                    if (downloadType == 1) {
                        downloadSelected()
                    } else {
                        showDeleteDialog()
                    }
                }

                override fun notifyDataSetChanged() {
                    this@BaseDownloadedMaterialDetailActivity.notifyDataSetChanged()
                }

                override fun getEditableItems(): List<IEditableItem>? {
                    return this@BaseDownloadedMaterialDetailActivity.getEditableItems()
                }
            },
            downloadType
        )
    }

    // ==================== MaterialDetailView 回调 ====================

    /**
     * 文件列表刷新完成：刷新适配器、文件计数，并延时刷新下载状态
     */
    override fun onFileListChanged(fileBeans: MutableList<DownloadFileBean<*>>) {
        // Notifies first, then counts downloads. A refresh of download state follows two seconds
        // later through onHandleMessage.
        adapter?.notifyDataSetChanged()
        updateFileCount(fileBeans)
        if (handler != null) {
            // After onDestroy the handler is null, so no refresh is scheduled.
            handler?.sendMessageDelayed(Message.obtain(), 2000L)
        }
    }

    /**
     * 文件列表加载完成：为空时展示空视图，否则更新列表数据
     */
    override fun onFileListLoaded(fileList: MutableList<DownloadFileBean<*>>, isEditMode: Boolean) {
        // An empty result only shows the empty view and returns. The shared list and adapter keep
        // their previous contents.
        if (fileList.isEmpty()) {
            showEmptyView()
            return
        }
        hideEmptyView()
        // Refills the list in place, so the adapter and getEditableItems keep seeing the same list
        // instance.
        getFileBeans().clear()
        getFileBeans().addAll(fileList)
        adapter?.setData(getFileBeans())
        adapter?.notifyDataSetChanged()
        // The download count is only refreshed here when the presenter reports edit mode.
        if (isEditMode) {
            setEditable(true)
            updateFileCount(fileList)
        }
    }

    /**
     * Returns a copy, so callers can change it without touching the adapter's data. It is empty
     * when there is no adapter.
     */
    protected open fun getAdapterFileBeans(): MutableList<DownloadFileBean<*>> {
        val datas: MutableList<DownloadFileBean<*>> = ArrayList()
        val adapterDatas = adapter?.getDatas()
        if (adapterDatas != null) {
            for (i in adapterDatas.indices) {
                datas.add(adapterDatas[i])
            }
        }
        return datas
    }

    protected open fun refreshAdapterData() {
        // When there is no adapter, an empty list is passed instead of null.
        presenter?.updateDownloadState(adapter?.getDatas() ?: ArrayList())
    }

    /**
     * 下载状态变更：
     * - 刷新下载状态
     * - 通知外部下载状态已变更（如通知"已下载"页刷新）
     */
    override fun onDownloadStateChanged(isFullDownload: Boolean) {
        // Asks the presenter to reload, then posts a global EventBus message so other pages that
        // subscribe can refresh their downloaded lists.
        refreshDownloadState()
        EventBus.getDefault().post(AppMessage(AppMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE))
    }

    /**
     * Tree nodes are ignored here; subclasses may override.
     */
    override fun onTreeNodesLoaded(
        nodes: MutableList<TreeNode<*>>,
        hasFavorites: Boolean,
        isSubFolder: Boolean
    ) {
    }

    protected fun hideEmptyView() {
        binding.includeEmpty.getRoot().visibility = View.GONE
    }

    protected fun showEmptyView() {
        binding.includeEmpty.getRoot().visibility = View.VISIBLE
    }

    override fun showLoadingDialog() {
        this.showLoading()
    }

    override fun hideLoadingDialog() {
        this.hideLoading()
    }

    // ==================== 编辑模式控制 ====================

    override fun onSelectChanged(isEdit: Boolean) {
        // Text and bottom-bar count are updated synchronously. The message posted next triggers a
        // download-state refresh on the next handler turn.
        onSelectionChanged()
        handler?.sendMessage(Message.obtain())
    }

    /**
     * 获取可编辑项列表
     */
    open fun getEditableItems(): List<IEditableItem>? {
        // Returns the shared file list itself, not a copy, so the helper sees later in-place
        // refills.
        return getFileBeans()
    }

    /**
     * 退出编辑模式
     */
    override fun exitEditMode() {
        // Restoring the text keeps the toggle in initView consistent, because that toggle reads
        // the button text to choose its branch.
        binding.tvEdit.setText("编辑")
        setEditable(false)
    }

    override fun setEditable(isEditable: Boolean) {
        // Edit state lives in the PDF download helper; nothing happens when it is null.
        getPdfDownloadHelper()?.setEditable(isEditable)
    }

    /**
     * 批量删除完成：退出编辑模式
     */
    fun onDeleteComplete() {
        exitEditMode()
    }

    /**
     * 更新文件数量展示
     */
    protected fun updateFileCount(fileBeans: MutableList<DownloadFileBean<*>>) {
        // The count is 0 while no presenter exists, which hides the badge.
        val fileCount = presenter?.getDownloadingCount(fileBeans) ?: 0
        if (fileCount <= 0) {
            binding.tvDownloadCount.visibility = View.GONE
        } else {
            binding.tvDownloadCount.visibility = View.VISIBLE
        }
        var countText = fileCount.toString()
        // Example: 150 shows "99+", 99 shows "99", and 0 hides the badge with text "0".
        if (fileCount > 99) {
            countText = "99+"
        }
        binding.tvDownloadCount.text = countText
    }

    open fun setPdfDownloadHelper(pdfDownloadHelper: PdfDownloadHelper?) {
        this.pdfDownloadHelper = pdfDownloadHelper
    }

    open fun getPdfDownloadHelper(): PdfDownloadHelper? {
        return this.pdfDownloadHelper
    }

    protected fun getHandler(): ModuleBaseActivity.WeakActivityHandler? {
        return this.handler
    }

    protected open fun getDownloadCategory(): DownloadCategoryBean? {
        return this.downloadCategory
    }

    protected open fun setDownloadCategory(downloadCategory: DownloadCategoryBean?) {
        this.downloadCategory = downloadCategory
    }

    protected open fun getDownloadGood(): DownloadGood? {
        return this.downloadGood
    }

    protected open fun setDownloadGood(downloadGood: DownloadGood?) {
        this.downloadGood = downloadGood
    }

    open fun getCsProDetails(): CSProDownloadMaterialRes.Details? {
        return this.csProDetails
    }

    open fun setCsProDetails(csProDetails: CSProDownloadMaterialRes.Details?) {
        this.csProDetails = csProDetails
    }

    /**
     * Throws if called before init assigns the list.
     */
    open fun getFileBeans(): MutableList<DownloadFileBean<*>> {
        return this.mDownloadFileBeans
    }

    open fun setFileBeans(fileBeans: MutableList<DownloadFileBean<*>>) {
        this.mDownloadFileBeans = fileBeans
    }

    protected fun getAdapter(): DownloadedMaterialAdapter? {
        return this.adapter
    }

    protected fun setAdapter(adapter: DownloadedMaterialAdapter?) {
        this.adapter = adapter
    }

    protected fun getPresenter(): MaterialDetailPresenter? {
        return this.presenter
    }

    protected fun setPresenter(presenter: MaterialDetailPresenter?) {
        this.presenter = presenter
    }

    protected fun getBinding(): ActivityDownloadedMaterialDetailBinding {
        return this.binding
    }

    protected fun setBinding(binding: ActivityDownloadedMaterialDetailBinding) {
        this.binding = binding
    }

    protected fun setHandler(handler: ModuleBaseActivity.WeakActivityHandler?) {
        this.handler = handler
    }

    /**
     * Called back by the PDF download helper through its callback; it only redraws, without
     * reloading data.
     */
    open fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }
}
