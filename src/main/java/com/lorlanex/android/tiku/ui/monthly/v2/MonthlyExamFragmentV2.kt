/*
 * Shows a month's exam papers in a refreshable list. The month is chosen by an end time passed as
 * an argument. onCreate reads the categories and end time, then registers for equity-card updates
 * and EventBus events. onCreateView builds the presenter, adapter and decorations, loads the local
 * answered-paper ids and makes the first request. The presenter answers through showPapers or
 * onError. A paper-list-update broadcast reloads the local records and fetches again. Lifecycle
 * callbacks undo each registration: equity and EventBus in onDestroy, presenter and receiver in
 * onDestroyView.
 */
package com.lorlanex.android.tiku.ui.monthly.v2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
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
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardBenefitChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.monthly.MonthlyExamPaperModel
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import exam.presenter.MonthlyExamContract
import exam.presenter.MonthlyExamPresenter
import java.util.Calendar
import event.BuyGoodsEvent
import event.CategoryEventType

class MonthlyExamFragmentV2 : AppScreenAutoBaseFragment(), MonthlyExamContract.View {
    /**
     * Second category id from the arguments, set in onCreate; getData requires it to be non-null.
     */
    var categoryId: Int? = null
    /**
     * Current category id read from storage in onCreate.
     */
    var currentCategoryId: Int? = null
    /**
     * Any moment inside the requested month; it picks the month fetched and is passed into every
     * paper row.
     */
    var endTime: Long = -1

    lateinit var binding: FragmentMonthlyExamBinding
    private var adapter: MonthlyLiveAdapter? = null
    /**
     * Paper ids the user has local exercise records for; it must be filled before showPapers runs,
     * which onCreateView does before the first request.
     */
    private lateinit var recordSet: Set<Long>
    private var equityHelper: EquityCardBenefitChecker? = null

    lateinit var presenter: MonthlyExamContract.Presenter
    /**
     * Calendar.MONTH is zero-based, so one is added: an end time in March gives month 2, and 3 is
     * sent.
     */
    private fun getData() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = endTime
        presenter.getMonthlyExam(
            UserHelper.getAuthorization(),
            categoryId!!,
            currentCategoryId!!,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
        )
    }

    private fun initEvent() {
        ContextCompat.registerReceiver(
            requireActivity(), updateReceiver, IntentFilter("com.android.tiku.action.UPDATE_PAPER_LIST"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Receiver registered in onCreateView; it reloads the answered ids before refetching so the
     * rebuilt rows show current answered flags.
     */
    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (TextUtils.equals(intent.action, "com.android.tiku.action.UPDATE_PAPER_LIST")) {
                recordSet = queryRecordIds()
                getData()
            }
        }
    }

    /**
     * Collects the current user's local records of the given type into a set of paper ids; a null
     * or empty result gives an empty set.
     */
    private fun queryRecordIds(): Set<Long> {
        val userRecord =
            WelsaNexRecordManager.getInstance().queryExerciseRecords(UserHelper.getUserId().toString(), "8")
        val localRecordIds = mutableSetOf<Long>()
        if (!userRecord.isNullOrEmpty()) {
            for (record: ChapterOrPaperExerciseRecord in userRecord) {
                localRecordIds.add(record.safeChapterIdOrPaperId)
            }
        }
        return localRecordIds
    }

    override fun showPapers(papers: List<PaperInfo>?) {
        // On an empty result only the empty view is shown and the adapter's existing rows are left
        // in place.
        if (papers.isNullOrEmpty()) {
            mLoadingStatusView.showEmptyView()
        } else {
            // Rows are cleared and rebuilt from scratch, so each response fully replaces the list.
            adapter!!.clearData()

            var paperInfo: PaperInfo?
            for (i in papers.indices) {
                paperInfo = papers[i]
                // A paper counts as answered only when its id is in the local record set.
                val recordAnswered = recordSet.contains(paperInfo.paperId.toLong())
                val model = MonthlyExamPaperModel(paperInfo, recordAnswered, endTime)
                adapter!!.addData(model)
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Also stops the pull-to-refresh animation, which would otherwise keep spinning after a
     * refresh request finishes.
     */
    override fun hideLoadingView() {
        super.hideLoadingView()
        binding.refreshLayout.finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key must match the one written in newInstance.
        categoryId = arguments?.getInt("extra_secondCategoryId") ?: 0

        val secondCategoryId = SpStorage.getInstance().getCurrentCategoryId(activity)
        currentCategoryId = secondCategoryId.toInt()
        endTime = arguments?.getLong("extra_endTime") ?: -1
        // When equity info arrives, all rows are rebound, but only if the monthly-exam
        // live-analysis benefit exists and the list has rows.
        equityHelper = EquityCardBenefitChecker(requireContext(),
            object : EquityCardBenefitChecker.OnEquityInfoListener {
                override fun onGetEquityInfo() {
                    if (equityHelper != null && equityHelper!!.hasMonthlyExamLiveAnalysisBenefits() && adapter != null && adapter!!.itemCount > 0) {
                        adapter!!.notifyDataSetChanged()
                    }
                }
            })
        // Paired with unregister in onDestroy.
        equityHelper!!.register()

        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A 16 dp vertical gap and a 15 dp side margin are shared by the list's top margin and
        // each item's offsets.
        val gapTop = DensityUtils.dip2px(getActivity(), 16f)
        val sideMargin = DensityUtils.dip2px(getActivity(), 15f)
        this.binding = FragmentMonthlyExamBinding.inflate(inflater)
        // The base class's loading, empty and error views use this view.
        super.mLoadingStatusView = this.binding.loadingStatusView

        binding.root.setBackgroundColor(Color.parseColor("#F5F5F5"))

        presenter = MonthlyExamPresenter(
            ApiFactory.getInstance().jApi,
        )
        presenter.onAttach(this@MonthlyExamFragmentV2)

        val context: Context = requireActivity()
        // The adapter asks this checker per live item, and it reports no benefit until the equity
        // helper exists.
        adapter = MonthlyLiveAdapter(context, (this.categoryId ?: 0), object : EquityCardChecker {
            override fun hasBenefit(categoryId: Long, liveId: Int): Boolean {
                return equityHelper?.hasBenefitByType(categoryId, liveId) ?: false
            }
        }
        )
        binding.refreshLayout.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { this.getData() }
        ((binding.refreshLayout.recyclerView.layoutParams) as ViewGroup.MarginLayoutParams).topMargin = gapTop
        binding.refreshLayout.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                outRect.bottom = gapTop
                outRect.left = sideMargin
                outRect.right = sideMargin
            }
        })
        // The whole month comes in one response, so paging is turned off and pull-to-refresh
        // simply repeats getData.
        binding.refreshLayout.setEnableLoadMore(false)

        // Tapping the status view, for example the error view, retries the request.
        super.mLoadingStatusView.setOnClickListener { v: View? ->
            this.getData()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The records are loaded before the first request so showPapers can read recordSet.
        recordSet = queryRecordIds()
        initEvent()
        getData()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the equity and EventBus registrations made in onCreate.
        if (equityHelper != null) {
            equityHelper!!.unregister()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Undoes the presenter attach and receiver registration made in onCreateView, keeping them
        // paired with each view instance.
        presenter.onDetach()
        if (activity != null) {
            activity!!.unregisterReceiver(updateReceiver)
        }
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        mLoadingStatusView.showErrorViewByThrowable(throwable)
        Logger.e(this, " onError ", throwable)
    }

    /**
     * EventBus delivers this on the main thread. It marks every paper whose recommended live
     * matches the subscribed live id as subscribed and redraws only those rows.
     */
    fun onEventMainThread(msg: BuyGoodsEvent) {
        if (msg.eventType == CategoryEventType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            val liveId = msg["liveId"] as Int
            if (adapter != null) {
                for ((index, obj) in adapter!!.getDatas().withIndex()) {
                    // Every adapter item is treated as a paper model, since showPapers adds only
                    // those.
                    val model = obj as MonthlyExamPaperModel
                    val paperInfo = model.paperInfo
                    val recommendLive = paperInfo.recommendLive
                    if (recommendLive != null && recommendLive.id == liveId) {
                        paperInfo.recommendLive?.isSubscribe = 1
                        adapter!!.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun showLoadingView() {
        // The full-screen loading view appears only when the list is empty, so a refresh does not
        // hide rows already shown.
        if (adapter!!.itemCount == 0) {
            super.showLoadingView()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(secondCategoryId: Int, endTime: Long): MonthlyExamFragmentV2 {
            val args = Bundle()
            args.putInt("extra_secondCategoryId", secondCategoryId)
            args.putLong("extra_endTime", endTime)
            val fragment = MonthlyExamFragmentV2()
            fragment.arguments = args
            return fragment
        }
    }
}
