/*
 * Shows a paged, pull-to-refresh list of exercise records for one question box and lets the user
 * switch the record type from a drop-down. newInstance stores the box and category ids in
 * arguments, onCreate reads them to build the view model, and onViewCreated wires the adapter, the
 * LiveData observers and the first load. A type selection maps an id to a fixed loadRecords
 * argument triple; the view model then republishes the paged list and network state, which flow
 * back into the adapter. selectedType is shared by the popup check marks, the adapter view mode
 * and the tracked page title.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentExerciseRecordBinding
import app.ui.binding.RecordTypeMenuBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.ExecutorUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.platform.widgets.popwindow.CustomPopupWindow
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.utils.paging.NetworkState
import com.lorlanex.android.tiku.widgets.HackLinearLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

class ExerciseRecordFragment : AppScreenAutoBaseFragment() {
    companion object {
        private const val ARG_BOX_ID = "ARG_BOX_ID"
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"

        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int): ExerciseRecordFragment {
            val fragment = ExerciseRecordFragment()
            val args = Bundle()
            args.putLong(ARG_BOX_ID, boxId)
            args.putInt(ARG_CATEGORY_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until onCreate reads the arguments; the view model needs it to be set by then, so the
     * fragment must be created through newInstance.
     */
    private var boxId: Long? = null
    private var categoryId: Int = 0
    /**
     * Holds one of the popup ids 1 to 9, 11 or 12; 0 only before onViewCreated sets it to 1.
     */
    private var selectedType: Int = 0
    
    /**
     * Built as the fragment is constructed, before onCreate, so it is ready to hand to the view
     * model there.
     */
    private val dataSourceFactory = ExerciseRecordRepository(
        ApiFactory.getInstance().getTikuApi(),
        ApiFactory.getInstance().getJApi(),
        ExecutorUtils.getExecutor()
    )
    
    private lateinit var viewModel: ExerciseRecordViewModel
    private lateinit var mBinding: FragmentExerciseRecordBinding
    lateinit var adapter: ExerciseRecordAdapter
    private var selectedMenuId: Int = R.id.menu_record_day

    private fun showTypeMenu(view: View) {
        val popup = PopupMenu(ContextThemeWrapper(view.context, R.style.MyPopupMenu), view)
        popup.menuInflater.inflate(R.menu.record_type_menu, popup.menu)
        popup.setOnMenuItemClickListener(::onTypeMenuItemSelected)
        popup.setOnDismissListener(::onTypeMenuDismiss)
        mBinding.arrow.animate().rotationBy(180F).start()
        popup.show()
    }
    
    private fun onTypeMenuDismiss(it: PopupMenu?) {
        mBinding.arrow.animate().rotationBy(-180F).start()
    }

    /**
     * Updates selectedMenuId and the label and reloads, but leaves selectedType and the adapter
     * view mode unchanged.
     */
    private fun onTypeMenuItemSelected(it: MenuItem): Boolean {
        val previousId = selectedMenuId
        selectedMenuId = it.itemId
        mBinding.recordType.text = it.title
        
        when (it.itemId) {
            R.id.menu_record_day -> viewModel.loadRecords(3, 0, 1)
            R.id.menu_real -> viewModel.loadRecords(2, null, 2)
            R.id.menu_simulation -> viewModel.loadRecords(3, null, 2)
            R.id.menu_challenge -> viewModel.loadRecords(4, 0, 1)
            R.id.menu_chapter -> viewModel.loadRecords(2, 0, 1)
            R.id.menu_wan_ren -> viewModel.loadRecords(4, null, 2)
            R.id.menu_perfect_chapter -> viewModel.loadRecords(5, null, 2)
        }
        
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        SensorsDataAutoTrackHelper.trackMenuItem(it)
        return true
    }

    /**
     * Builds a fresh popup and list on each click; the arrow turns 180 degrees here and back in
     * onPopupDismiss, so each open and dismiss pair leaves it where it started.
     */
    private fun showRecordTypePopup(view: View) {
        val binding = RecordTypeMenuBinding.inflate(LayoutInflater.from(activity))
        val popupWindow = CustomPopupWindow.PopupWindowBuilder(activity)
            .setView(binding.root)
            .setOnDissmissListener(::onPopupDismiss)
            .create()
        
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // These ids skip 10. They are the values matched in onRecordTypeSelected and
        // trackPageTitle. The entry whose id matches selectedType starts checked.
        val datas = ArrayList<DocumentDownloadPresenter>().apply {
            add(DocumentDownloadPresenter(1, "每日一练").apply { isChecked = true })
            add(DocumentDownloadPresenter(2, "章节练习"))
            add(DocumentDownloadPresenter(3, "模拟考试"))
            add(DocumentDownloadPresenter(4, "历年真题"))
            add(DocumentDownloadPresenter(5, "周周测"))
            add(DocumentDownloadPresenter(6, "月月考"))
            add(DocumentDownloadPresenter(7, "万人模考"))
            add(DocumentDownloadPresenter(8, "精讲考点"))
            add(DocumentDownloadPresenter(9, "入学测评"))
            add(DocumentDownloadPresenter(11, "举一反三"))
            add(DocumentDownloadPresenter(12, "精选好题"))
            forEach { it.isChecked = it.id == selectedType }
        }
        
        // A tap on a row goes to onRecordTypeSelected along with this popup, so that method can
        // close it.
        val adapter = ExerciseRecordPopupAdapter(context, datas).apply {
            baseOnItemClickListener = AbstractBaseRecycleViewAdapter.OnItemClickListener<DocumentDownloadPresenter> { item, position ->
                onRecordTypeSelected(popupWindow, item, position)
            }
        }
        
        mBinding.arrow.animate().rotationBy(180F).start()
        binding.recyclerView.adapter = adapter
        popupWindow.showAsDropDown(view, 0, 20)
    }

    private fun onPopupDismiss() {
        this.mBinding.arrow.animate().rotationBy(-180F).start()
    }

    private fun onRecordTypeSelected(popupWindow: CustomPopupWindow, item: DocumentDownloadPresenter, position: Int) {
        // Picking the type already shown only closes the popup, with no reload and no tracking.
        if (item.id == selectedType) {
            popupWindow.dissmiss()
            return
        }
        
        selectedType = item.id
        // The adapter gets the new type before the reload, so the rows that come back are shown in
        // its mode.
        adapter.viewMode = selectedType
        mBinding.recordType.text = item.title
        
        // For example, id 5 sets the label to 周周测 and calls loadRecords(10, null, 2). Ids that
        // share a first argument still differ in the others, such as 1 with (3, 0, 1) and 3 with
        // (3, null, 2).
        when (selectedType) {
            1 -> viewModel.loadRecords(3, 0, 1) // 每日一练
            2 -> viewModel.loadRecords(2, 0, 1) // 章节练习
            3 -> viewModel.loadRecords(3, null, 2) // 模拟考试
            4 -> viewModel.loadRecords(2, null, 2) // 历年真题
            5 -> viewModel.loadRecords(10, null, 2) // 周周测
            6 -> viewModel.loadRecords(8, null, 2) // 月月考
            7 -> viewModel.loadRecords(4, null, 2) // 万人模考
            8 -> viewModel.loadRecords(5, null, 2) // 精讲考点
            9 -> viewModel.loadRecords(9, null, 2) // 入学测评
            11 -> viewModel.loadRecords(7, 0, 1) // 举一反三
            12 -> viewModel.loadRecords(8, 0, 1) // 精选好题
        }
        
        popupWindow.dissmiss()
        // Runs after selectedType changes, so trackPageTitle reports the newly chosen type.
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        arguments?.let {
            boxId = it.getLong(ARG_BOX_ID)
            categoryId = it.getInt(ARG_CATEGORY_ID)
        }
        
        // The Int category id is widened to Long for the view model, and its paging source uses
        // dataSourceFactory.
        viewModel = ExerciseRecordViewModel(boxId!!, categoryId.toLong(), dataSourceFactory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.mBinding = FragmentExerciseRecordBinding.inflate(layoutInflater, container, false)
        return this.mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recycleView.layoutManager = HackLinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Resets the type to 1 each time the view is built, matching the first load below and the
        // checked popup row.
        selectedType = 1 // 默认选择每日一练

        // The adapter is assigned before the observers are registered, since their callbacks write
        // to it.
        adapter = ExerciseRecordAdapter(
            categoryId,
            ::onRetryClick,
            selectedType
        )

        mBinding.recycleView.adapter = adapter
        mBinding.recycleView.addItemDecoration(ItemSpacingDecoration())

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again if it is rebuilt.
        viewModel.pagedList.observe(viewLifecycleOwner, ::onPagingDataChanged)
        viewModel.networkState.observe(viewLifecycleOwner, ::onNetworkStateChanged)
        // refreshState drives only the swipe spinner, while networkState goes to the adapter for
        // its retry and loading rows.
        viewModel.refreshState.observe(viewLifecycleOwner, ::onLoadingStateChanged)

        mBinding.swipeRefreshLayout.setOnRefreshListener(::onRefresh)
        mBinding.recordType.setOnClickListener(::onTypeButtonClick)

        // Uses the same arguments as id 1 in onRecordTypeSelected.
        viewModel.loadRecords(3, 0, 1) // 加载每日一练的记录
    }

    private fun onTypeButtonClick(v: View) {
        showRecordTypePopup(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun onLoadingStateChanged(networkState: NetworkState?) {
        // The spinner shows only while the state equals LOADING; a null or any other state hides
        // it.
        mBinding.swipeRefreshLayout.isRefreshing = networkState == NetworkState.LOADING
    }

    private fun onNetworkStateChanged(networkState: NetworkState?) {
        adapter.setNetworkState(networkState!!)
    }

    private fun onPagingDataChanged(pagedList: PagedList<RecordModel<Any>>) {
        adapter.submitList(pagedList)
    }

    private fun onRetryClick(view: View) {
        viewModel.retry()
    }
    
    /**
     * Id 12 has no entry here, so it falls through to the title from the base class.
     */
    override fun trackPageTitle(): String {
        return when (selectedType) {
            1 -> "每日一练记录页"
            2 -> "章节练习记录页"
            3 -> "模拟考试记录页"
            4 -> "历年真题记录页"
            5 -> "周周测记录页"
            6 -> "月月考记录页"
            7 -> "万人模考记录页"
            8 -> "精讲考点记录页"
            9 -> "入学测评记录页"
            11 -> "举一反三记录页"
            else -> super.trackPageTitle()
        }
    }
}
