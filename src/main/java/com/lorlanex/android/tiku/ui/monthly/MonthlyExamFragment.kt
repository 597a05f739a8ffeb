/*
 * Shows one month's exam papers for a category in a pull-to-refresh list. onCreateView reads the
 * category id and end time from the arguments, attaches the presenter, loads the ids of the user's
 * saved exercise records, registers an update receiver and then requests data. getData turns
 * endTime into a year and month for the presenter, which answers through onGetMonthlyExamSuccess
 * or onError. The success callback rebuilds the adapter and flags each paper whose id is in the
 * record set. An update broadcast reloads that set and fetches again, and onDestroyView detaches
 * the presenter and unregisters the receiver.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentMonthlyExamBinding
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import exam.presenter.MonthlyExamContract
import exam.presenter.MonthlyExamPresenter
import java.util.Calendar

class MonthlyExamFragment : AppScreenAutoBaseFragment(), MonthlyExamContract.MonthlyExamContractView {

    lateinit var presenter: MonthlyExamContract.MonthlyExamContractPresenter

    lateinit var binding: FragmentMonthlyExamBinding
    lateinit var adapter: MonthlyExamAdapter
    var secondCategoryId: Int? = null
    /**
     * Ids from the user's saved exercise records; it must be loaded before the first success
     * callback reads it, so onCreateView fills it before calling getData.
     */
    private lateinit var recordSet: Set<Long>
    /**
     * Stays -1 only when there are no arguments at all; otherwise it takes the value passed to
     * newInstance.
     */
    var endTime: Long = -1L

    companion object {
        @JvmStatic
        fun newInstance(secondCategoryId: Int, endTime: Long): MonthlyExamFragment {
            val bundle = Bundle()
            bundle.putInt("extra_secondCategoryId", secondCategoryId)
            bundle.putLong("extra_endTime", endTime)
            val fragment = MonthlyExamFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun getData() {

        // Calendar months start at 0, so an endTime in March gives MONTH 2 and the presenter is
        // sent month 3.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = endTime

        val authorization = UserHelper.getAuthorization()
        val currentCategoryId = SpStorage.getInstance().getCurrentCategoryId(activity)
        val currentCategoryIdInt = currentCategoryId.toInt()

        // secondCategoryId is non-null here because onCreateView sets it, falling back to 0,
        // before any caller of getData is registered.
        presenter.getMonthlyExam(
            authorization,
            this.secondCategoryId!!,
            currentCategoryIdInt,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1
        )
    }

    private fun initEvent() {
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action; the registration is
        // undone in onDestroyView.
        ContextCompat.registerReceiver(
            requireActivity(),
            updateReceiver,
            IntentFilter("com.android.tiku.action.UPDATE_PAPER_LIST"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, "com.android.tiku.action.UPDATE_PAPER_LIST")) {
                if (adapter != null) {
                    // The record set is reloaded before refetching so the answered flags match
                    // progress saved since the last load.
                    this@MonthlyExamFragment.recordSet = loadRecordIds()
                    getData()
                }
            }
        }
    }

    /**
     * Collects the record ids of type "8" for the current user into an insertion-ordered set, so
     * duplicate ids collapse into one entry; a null or empty result gives an empty set, and then
     * no paper is flagged.
     */
    private fun loadRecordIds(): Set<Long> {
        val recordsByType = WelsaNexRecordManager.getInstance()
            .getRecordsByType(UserHelper.getUserId().toString(), "8")
        val recordIdSet: MutableSet<Long> = LinkedHashSet()
        if (recordsByType != null && recordsByType.isNotEmpty()) {
            for (paperExerciseRecord in recordsByType) {
                recordIdSet.add(paperExerciseRecord.getSafeChapterIdOrPaperId())
            }
        }
        return recordIdSet
    }

    override fun onGetMonthlyExamSuccess(paperList: List<PaperInfo>?) {
        // On a null or empty list the empty view is shown and the adapter keeps whatever it held
        // before.
        if (paperList == null || paperList.isEmpty()) {
            Log.e("TAG", "MonthlyExamFragment onGetMonthlyExamSuccess [paperList]:")
            mLoadingStatusView.showEmptyView()
            return
        }
        // Position 0 is always the header, so 3 papers give 4 items; paperId is widened to Long so
        // it can match the ids in recordSet.
        adapter.clearData()
        adapter.addData(MonthlyExamTopModel(endTime))
        for (paperInfo in paperList) {
            adapter.addData(
                MonthlyExamPaperModel(
                    paperInfo,
                    recordSet.contains(paperInfo.paperId.toLong()),
                    endTime
                )
            )
        }
        adapter.notifyDataSetChanged()
    }

    override fun hideLoadingView() {
        super.hideLoadingView()
        // Ends the pull-to-refresh animation whenever loading finishes, whether the request
        // succeeded or failed.
        binding.refreshLayout.finishRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Converted once and captured by the item decoration below.
        val maxContentMarginPx = DensityUtils.dp2px(activity, 16f)
        val itemSpacingPx = DensityUtils.dp2px(activity, 15f)

        binding = FragmentMonthlyExamBinding.inflate(inflater).apply {
            // mLoadingStatusView must be set before getData runs, because showLoadingView and the
            // result callbacks use it.
            mLoadingStatusView = loadingStatusView
        }
        binding.root.setBackgroundColor(Color.parseColor("#F5F5F5"))

        val jApi = ApiFactory.getInstance().jApi
        presenter = MonthlyExamPresenter(jApi)
        // The presenter is attached before the first getData call further down.
        presenter.onAttach(this)

        secondCategoryId = arguments?.getInt("extra_secondCategoryId") ?: 0
        endTime = arguments?.getLong("extra_endTime") ?: -1L

        // The adapter must exist before getData, because showLoadingView checks its item count.
        adapter = MonthlyExamAdapter(activity!!)
        binding.refreshLayout.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            getData()
        }

        val recyclerView = binding.refreshLayout.recyclerView
        val layoutParams = recyclerView.layoutParams
        // 设置外边距
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = maxContentMarginPx
        // 自定义的 RecyclerView 间距装饰
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Every item gets 16dp below and 15dp on each side, and the 16dp top margin on the
            // list adds space above the first item.
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                outRect.bottom = maxContentMarginPx
                // 设置卡片左右间距
                outRect.left = itemSpacingPx
                outRect.right = itemSpacingPx
            }
        })

        // Load-more is turned off, so one request fills the whole month's list.
        binding.refreshLayout.setEnableLoadMore(false)

        // Tapping the status view, for example on the empty or error view, requests the data
        // again.
        mLoadingStatusView.setOnClickListener {
            getData()
        }

        // The records are loaded before the receiver is registered and before the first request.
        recordSet = loadRecordIds()
        initEvent()
        getData()

        return binding.root
    }

    override fun onDestroyView() {
        // Undoes the onAttach call and the registration made in initEvent before the view is torn
        // down.
        presenter.onDetach()
        activity?.unregisterReceiver(updateReceiver)
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        mLoadingStatusView.showErrorViewByThrowable(throwable)
        Logger.e(this, " onError ", throwable)
    }

    override fun showLoadingView() {
        if (adapter.getItemCount() == 0) { // 只有没有数据的时候才显示中间的 loading
            super.showLoadingView()
        }
    }
}
