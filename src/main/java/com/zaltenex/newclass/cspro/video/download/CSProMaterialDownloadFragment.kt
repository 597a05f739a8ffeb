/*
 * Shows the material files that can be downloaded for the course nodes held by a parent
 * play-download dialog, as a selectable list with a bottom bar, on top of the shared download-list
 * base fragment. startDownloadTasks reads the node tasks from the dialog. It asks the presenter
 * for V7 study-plan materials or for ordinary materials. The presenter answers through
 * onStudyPlanDetailsLoaded or onDownloadMaterialsLoaded, which append the results to the base data
 * list and push that list into the adapter. The presenter is attached in initPresenter and
 * detached in onDestroyView, so its callbacks only reach this view between those two calls.
 */
package com.zaltenex.newclass.cspro.video.download

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrono.data.server.cspro.response.CSProDownloadMaterialFileSimpleRes
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity
import com.zaltenex.newclass.cspro.activity.dialog.CSProPlayDownloadDialog
import com.zaltenex.newclass.cspro.activity.dialog.ResultCallback
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo
import com.zaltenex.newclass.cspro.entity.DownloadMaterialFile
import com.zaltenex.newclass.cspro.video.download.presenter.CSProMaterialDownloadContract
import com.zaltenex.newclass.cspro.video.download.presenter.CSProMaterialDownloadPresenter
import com.zaltenex.newclass.cspro.video.download.presenter.CSProPlayDownloadContract
import com.zaltenex.newclass.download.fragment.material.downloadlist.MaterialDownloadListNavigator
import com.zaltenex.newclass.studycenter.coursedetail.download.BaseDownloadListFragment
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadShowBean
import com.zaltenex.newclass.utils.FileUtils2
import com.halzhang.android.download.DownloadManager2
import com.lorlanex.android.studycenter.databinding.CSProMaterialDownloadFragmentBinding
import com.yy.android.educommon.log.Logger
import node.CSProBaseNodeTask

/**
 * Acts as the contract's view and hands its bound widgets to the base class through the get…View
 * overrides, so the base class can drive selection and the bottom bar.
 */
class CSProMaterialDownloadFragment : BaseDownloadListFragment<CSProMaterialDownloadFragmentBinding>(),
    CSProMaterialDownloadContract.ContractView {

    /**
     * Stays null until initPresenter runs, which is why every call below uses the safe-call
     * operator.
     */
    private var presenter: CSProMaterialDownloadContract.Presenter? = null
    /**
     * Read back from the arguments in onCreate. It is passed to the adapter and decides whether
     * initView recolors the bottom-bar text.
     */
    private var isLandscape: Boolean = true
    /**
     * Chooses which presenter loader startDownloadTasks uses.
     */
    private var isCsproV7: Boolean = false

    companion object FACTORY {
        /**
         * JvmOverloads also gives Java callers a one-argument overload in which isCsproV7 is
         * false.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            isLandscape: Boolean,
            isCsproV7: Boolean = false
        ): CSProMaterialDownloadFragment {
            val args = Bundle()
            // These keys must match the ones read in onCreate.
            args.putBoolean("is_landscape", isLandscape)
            args.putBoolean("is_cspro_v7", isCsproV7)
            val fragment = CSProMaterialDownloadFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter() {
        val downloadManager: DownloadManager2 = DownloadManager2.getInstance(context)
        presenter = CSProMaterialDownloadPresenter(downloadManager)
        // Registers this view so the presenter's load and error callbacks reach it. It is paired
        // with onDetach in onDestroyView.
        presenter?.onAttach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing key falls back to true for landscape. For V7 it falls back to the field's
            // current value, false.
            isLandscape = args.getBoolean("is_landscape", true)
            isCsproV7 = args.getBoolean("is_cspro_v7", isCsproV7)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CSProMaterialDownloadFragmentBinding {
        return CSProMaterialDownloadFragmentBinding.inflate(inflater, parent, false)
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.courseDownloadFrgRecyclerView
    }

    override fun getDownloadButton(): View {
        return binding.layoutBottomBar.tvBottomBarDownload
    }

    override fun getSelectAllView(): View {
        return binding.layoutBottomBar.clSelectAll
    }

    override fun getBottomBarView(): View {
        return binding.layoutBottomBar.clBottomBarDownloadList
    }

    override fun isCheckable(): Boolean {
        return false
    }

    override fun setDownloadButtonEnabled(enabled: Boolean) {
        binding.layoutBottomBar.tvBottomBarDownload.isEnabled = enabled
    }

    override fun setSelectAllChecked(checked: Boolean) {
        binding.layoutBottomBar.cbSelect.isChecked = checked
    }

    override fun updateSelectAllText() {
        // The label only follows the checkbox, so it must be refreshed after the checkbox state
        // changes.
        binding.layoutBottomBar.tvSelectAll.text =
            if (binding.layoutBottomBar.cbSelect.isChecked) "取消全选" else "全选"
    }

    override fun getSelectCheckBox(): CheckBox {
        return binding.layoutBottomBar.cbSelect
    }

    override fun getPageTitle(): String {
        return "云私塾播放页"
    }

    /**
     * Only a DownloadMaterialFile can count as added. For example, state 0 gives false, state 5
     * gives false and state 2 gives true.
     */
    override fun isDownloadAdded(downloadShowBean: DownloadShowBean<*, *>): Boolean {
        val backValue = downloadShowBean.getBackValue()
        if (backValue is DownloadMaterialFile) {
            return backValue.state != 0 && backValue.state != 5
        }
        return false
    }

    override fun isDownloadable(downloadShowBean: DownloadShowBean<*, *>): Boolean {
        val backValue = downloadShowBean.getBackValue()
        if (backValue is DownloadMaterialFile) {
            // Only state 0 is downloadable, so an item in state 5 is neither downloadable nor
            // added.
            return backValue.state == 0
        }
        return false
    }

    override fun isDownloaded(downloadShowBean: DownloadShowBean<*, *>?): Boolean {
        // A null bean gives a null back value, which fails the type check and returns false.
        val backValue = downloadShowBean?.getBackValue()
        if (backValue is DownloadMaterialFile) {
            return backValue.hasDownloaded()
        }
        return false
    }

    override fun onDownloadButtonClicked() {
        // Nothing happens while the fragment has no context.
        context?.let {
            // Sends the currently selected items and the context to the presenter to begin
            // downloading.
            presenter?.startDownload(
                getSelectedList() as List<DownloadShowBean<DownloadMaterialFile, CSProDownloadMaterialFileSimpleRes.Details>>, it
            )

            val parent = this.parentFragment
            if (parent is CSProPlayDownloadDialog) {
                // Only when hosted by the play-download dialog and given a download param is the
                // navigator told the goods, category and product ids.
                parent.getDownloadParam()?.let { downloadParam ->
                    MaterialDownloadListNavigator.onMaterialDownload(
                        downloadParam.goodsId,
                        downloadParam.categoryId,
                        downloadParam.productId,
                        null
                    )
                }
            }
        }
    }

    override fun onItemClick(
        downloadShowBean: DownloadShowBean<*, *>?,
        clickDownloadManageBtn: Boolean
    ) {
        // The selection summary is refreshed before any early return, so a plain checkbox toggle
        // still updates the count and size.
        updateSelectedInfo()

        Logger.info(this, "keepon handleItemClick hasAddDownload=$clickDownloadManageBtn downloadShowBean=$downloadShowBean")

        // Only a click on the manage button goes on to open the file.
        if (!clickDownloadManageBtn) {
            return
        }

        val parent = this.parentFragment
        val playDownloadDialog: CSProPlayDownloadDialog? = parent as? CSProPlayDownloadDialog
        if (playDownloadDialog == null) return
        val backValue = downloadShowBean?.getBackValue()
        val downloadMaterialFile: DownloadMaterialFile? = backValue as? DownloadMaterialFile
        if (downloadMaterialFile == null) return
        val bean: CSProDownloadInfo = downloadMaterialFile.getDownloadInfo()
        // The file must already exist at its local path, otherwise the click does nothing.
        if (!FileUtils2.isFileExists(downloadMaterialFile.getFilePath())) {
            return
        }
        val activity = activity ?: return

        val pathSource = bean.getPathSource()
        Logger.info(this, "keepon clickMaterialFile pathSource=$pathSource downloadBean=$bean")

        // Opens the study screen for the local file. Ids come from the file's download info, while
        // the goods id comes from the dialog.
        CSProMaterialStudyActivity.start(
            activity,
            bean.getCategoryId(),
            bean.getSecondCategoryId(),
            bean.getResourceId(),
            bean.getResourceType(),
            bean.getObjId(),
            bean.getObjName(),
            CSProMaterialStudyActivity.Source.FROM_OTHER,
            playDownloadDialog.getGoodsId(),
            bean.getProductId(),
            pathSource,
            bean.getPathType(),
            bean.getPathId(),
            downloadMaterialFile.getFilePath()
        )
    }

    override fun onSelectModeChanged(isSelectMode: Boolean) {
        // Entering select mode reloads the data. Leaving it does nothing.
        if (isSelectMode) {
            reloadData()
        }
    }

    override fun onItemRemoved(position: Int) {
        val parent = this.parentFragment
        val resultCallback: ResultCallback? = parent as? ResultCallback
        // No-op unless the parent implements ResultCallback. The removed position is reported with
        // false.
        resultCallback?.onResult(position, false)
    }

    override fun onStudyPlanDetailsLoaded(details: List<DownloadShowBean<DownloadMaterialFile, CSProStudyPlanDetailRes.StudyPlanDetail>>) {
        if (details.isNotEmpty()) {
            showListView()
            // Results are appended, not swapped in, so a second load keeps earlier rows. An empty
            // result only switches to the empty view and leaves the list as it was.
            this.getDataList()
                .addAll(details)
            val drgAdapter = this.getListAdapter()
            drgAdapter?.setMaterialMode(true)
            drgAdapter?.setLandscape(isLandscape)
            drgAdapter?.setData(this.getDataList())
            drgAdapter?.notifyDataSetChanged()

            this.onDataLoaded()
        } else {
            showEmptyView()
        }
    }

    override fun onDownloadMaterialsLoaded(details: List<DownloadShowBean<DownloadMaterialFile, CSProDownloadMaterialFileSimpleRes.Details>>) {
        Logger.info(this, "keepon onGetDownloadMaterialSuccessFromServer result=$details")
        // Same handling as the study-plan callback, for results from the ordinary loader.
        if (details.isNotEmpty()) {
            showListView()
            this.getDataList()
                .addAll(details)
            val drgAdapter = this.getListAdapter()
            drgAdapter?.setMaterialMode(true)
            drgAdapter?.setLandscape(isLandscape)
            drgAdapter?.setData(this.getDataList())
            drgAdapter?.notifyDataSetChanged()

            this.onDataLoaded()
        } else {
            showEmptyView()
        }
    }

    override fun onListBeansUpdated(listBeans: List<DownloadShowBean<*, *>>) {
        // Ignores the beans it is given and refreshes every row's download state.
        refreshDownloadState(true)
    }

    override fun getDownloadingCountView(): TextView {
        return binding.layoutBottomBar.tvDownloadingCount
    }

    override fun onDataRefreshed() {
        super.onDataRefreshed()
        // Recomputes the selection summary after the base refresh.
        updateSelectedInfo()
    }

    override fun initView() {
        super.initView()
        updateSelectedInfo()

        // In portrait, the select-all and bottom-bar label get a fixed text color. In landscape
        // they keep the layout's colors.
        if (!isLandscape) {
            val textColor = Color.parseColor("#2A2C34")
            binding.layoutBottomBar.tvSelectAll.setTextColor(textColor)
            binding.layoutBottomBar.tvBottomBarLabel.setTextColor(textColor)
        }
    }

    /**
     * Builds the summary text from the selected count, their total size and the free space. Items
     * that are not material files still count toward the number but add nothing to the size. For
     * example, files of 1,000,000 and 500,000 bytes give a total of 1,500,000, which is then
     * formatted for display.
     */
    private fun updateSelectedInfo() {
        val downloadList = getSelectedList()
        val selectedCount = downloadList.size
        var selectedFileSize: Long = 0

        // 计算所有选中文件的大小
        downloadList.forEach { bean ->
            val backValueBean = bean.getBackValue()
            if (backValueBean is DownloadMaterialFile) {
                selectedFileSize += backValueBean.getFileSize()
            }
        }

        val newDownloadMsg = StringBuilder()
        newDownloadMsg.append("已选中")
        newDownloadMsg.append(selectedCount)
        newDownloadMsg.append("个，占用空间")
        newDownloadMsg.append(
            Formatter.formatFileSize(context, selectedFileSize)
        )
        newDownloadMsg.append("，可用")
        // The free-space text comes from the base class.
        newDownloadMsg.append(getAvailableSpace())

        binding.layoutSelectedInfo.tvSelectedInfo.setText(
            SpannableString(newDownloadMsg.toString())
        )
    }

    override fun onDownloadSelected() {
        // Checks the whole data list, not just the selected items.
        presenter?.checkDownloadState(getDataList() as List<DownloadShowBean<DownloadMaterialFile, CSProDownloadMaterialFileSimpleRes.Details>>)
    }

    override fun startDownloadTasks() {
        val parent = this.parentFragment
        val playDownloadDialog: CSProPlayDownloadDialog? = parent as? CSProPlayDownloadDialog
        if (playDownloadDialog == null) {
            return
        }

        // With no node tasks, the empty view is shown and no load is started.
        val nodeTasks: List<CSProBaseNodeTask>? = playDownloadDialog.getNodeTasks()
        if (nodeTasks.isNullOrEmpty()) {
            showEmptyView()
            return
        }

        val downloadParam: CSProPlayDownloadContract.CSProDownloadParam? = playDownloadDialog.getDownloadParam()

        // The V7 path sends only node ids plus the dialog's biz sign. The ordinary path passes the
        // task objects themselves.
        if (isCsproV7) {
            // CSPro V7 下载逻辑
            val ids = ArrayList<Long>(nodeTasks.size)
            for (nodeTask in nodeTasks) {
                ids.add(nodeTask.getNodeId())
            }
            presenter?.loadStudyPlanMaterials(ids, downloadParam, playDownloadDialog.getBizSign())
        } else {
            // 普通下载逻辑
            presenter?.loadDownloadMaterials(nodeTasks, downloadParam)
        }
    }

    /**
     * showEmptyView and showListView toggle the same two views, so only one of them is ever
     * visible.
     */
    private fun showEmptyView() {
        binding.layoutContent.visibility = View.GONE
        binding.emptyView.root.visibility = View.VISIBLE
    }

    private fun showListView() {
        binding.layoutContent.visibility = View.VISIBLE
        binding.emptyView.root.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached after the base class tears down the view. The field is kept
        // but no longer attached.
        presenter?.onDetach()
    }

    override fun onError(e: Throwable) {
        // Every load error switches to the empty view and leaves the data list untouched.
        showEmptyView()
    }

}
