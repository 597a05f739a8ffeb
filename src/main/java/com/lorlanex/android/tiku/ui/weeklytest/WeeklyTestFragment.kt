/*
 * Shows the weekly test screen as a list with a top card and one row per paper. onCreateView reads
 * the arguments, creates the presenter and adapter, loads the ids of papers that have saved
 * records, asks for data and registers a refresh broadcast. The presenter answers through
 * onWeeklyTestLoaded, which rebuilds the list and marks papers whose ids are in recordSet as done.
 * While the first paper's start time is still ahead, a handler message repeats every 1000 ms to
 * redraw the top card's countdown. Tapping reserve on the top card goes through reserveCard to the
 * presenter, and a success updates the card data and redraws the list.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentMonthlyExamBinding
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.weekly.WeeklyTestRes
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.yy.android.educommon.log.Logger
import tracker.EquityCardTracker
import weeklypresenter.WeeklyTestContract
import weeklypresenter.WeeklyTestPresenterImpl

@StabilityInferred(parameters = 0)
class WeeklyTestFragment : AppScreenAutoBaseFragment(),
    WeeklyTestContract.WeeklyTestView {

    lateinit var presenter: WeeklyTestContract.WeeklyTestPresenter

    lateinit var binding: FragmentMonthlyExamBinding

    lateinit var adapter: WeeklyTestAdapter

    /**
     * Filled in onCreateView from the arguments, or 0 if there are none; later calls use !! on it.
     */
    var secondCategoryId: Int? = null

    var endTime: Long = -1

    /**
     * Ids of papers with saved records. It must be assigned before the first onWeeklyTestLoaded,
     * because that method reads it.
     */
    private lateinit var recordSet: Set<Long>

    /**
     * Start time of the first paper, or a value derived from endTime when the list is empty. It
     * decides whether the countdown keeps running.
     */
    private var startTime: Long = 0

    /**
     * Created at the end of onCreateView and set to null in onDestroyView, so every use goes
     * through ?. calls.
     */
    protected var mHandler: MessageHandler? = null

    /**
     * Gives every item the same bottom, left and right offset and leaves the top offset at zero.
     */
    class WeeklyTestItemDecoration(
        private val bottomSpacing: Int,
        private val sideSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            position: Int,
            parent: RecyclerView
        ) {

            outRect.bottom = bottomSpacing
            outRect.left = sideSpacing
            outRect.right = sideSpacing

        }
    }

    companion object {

        /**
         * These argument keys must match the ones read in onCreateView.
         */
        fun newInstance(secondCategoryId: Int, endTime: Long): WeeklyTestFragment {
            val args = Bundle()
            args.putInt("extra_secondCategoryId", secondCategoryId)
            args.putLong("extra_endTime", endTime)
            val fragment = WeeklyTestFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The what code for the countdown tick, used both to send it and to cancel it.
         */
        const val MSG_REFRESH_COUNTDOWN = 100001
    }

    private fun getData() {
        // The pull-to-refresh listener is installed again on each call, and it calls getData
        // again.
        binding.refreshLayout.setOnRefreshListener { _ ->
            getData()
        }

        val provinceInfoStr = SpStorage.getInstance().getCurrentCategoryId(activity)
        // toInt throws if the stored category id is not a plain integer.
        val provinceInfo = provinceInfoStr.toInt()
        val authorization = UserHelper.getAuthorization()

        presenter.loadWeeklyTest(
            authorization,
            secondCategoryId!!,
            endTime,
            provinceInfo
        )

    }

    private fun initEvent() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(
            requireActivity(),
            updateReceiver,
            IntentFilter("com.android.tiku.action.UPDATE_PAPER_LIST"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // When the paper-list update action arrives, the record ids are reloaded before the
            // data, so the rebuilt rows get fresh done marks.
            if (TextUtils.equals(
                    intent.action,
                    "com.android.tiku.action.UPDATE_PAPER_LIST"
                ) && adapter != null
            ) {
                recordSet = loadRecordIds()
                getData()
            }
        }
    }

    /**
     * Collects the paper or chapter ids of the current user's records of kind "10". The
     * LinkedHashSet drops duplicates and keeps the first-seen order, and a null or empty result
     * gives an empty set.
     */
    private fun loadRecordIds():Set<Long>{
        val loadChapterRecords = WelsaNexRecordManager.getInstance()
            .loadRecords(UserHelper.getUserId().toString(), "10")
        val cachePaperIds: MutableSet<Long> = LinkedHashSet()
        if (null != loadChapterRecords && loadChapterRecords.size > 0) {
            for (record in loadChapterRecords) {
                Log.e(
                    "TAG",
                    "MonthlyExamFragment loadRecord [] "
                            + record.safeChapterIdOrPaperId + ":"
                )
                cachePaperIds.add(
                    record.safeChapterIdOrPaperId
                )
            }
        }
        Log.e("TAG", "MonthlyExamFragment loadRecord [] " + cachePaperIds.size + ":")
        return cachePaperIds
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val paddingSideSpacing = DensityUtils.dp2px(activity, 16f)
        val paddingBottomSpacing = DensityUtils.dp2px(activity, 15f)
        binding = FragmentMonthlyExamBinding.inflate(inflater)
        binding.root.setBackgroundColor(Color.parseColor("#F5F5F5"))
        // Tapping the loading or error view retries the load through onRetryClick.
        mLoadingStatusView = binding.loadingStatusView
        mLoadingStatusView.setOnClickListener { view ->
            onRetryClick(view)
        }
        presenter = WeeklyTestPresenterImpl(ApiFactory.getInstance().jApi)
        presenter.onAttach(this)
        binding.refreshLayout.setEnableLoadMore(false)
        secondCategoryId = arguments?.getInt("extra_secondCategoryId") ?: 0
        endTime = arguments?.getLong("extra_endTime") ?: -1
        // The adapter callback is bound to reserveCard, so a reserve tap on the top card starts
        // the apply request.
        adapter = WeeklyTestAdapter(requireActivity(), this::reserveCard)
        binding.refreshLayout.recyclerView.adapter = adapter
        binding.refreshLayout.recyclerView.addItemDecoration(
            WeeklyTestItemDecoration(
                paddingBottomSpacing,
                paddingSideSpacing
            )
        )
        // Record ids are loaded before getData, so recordSet is ready when the response arrives.
        recordSet = loadRecordIds()
        getData()
        initEvent()
        mHandler = MessageHandler(this)
        return binding.root
    }

    /**
     * Detaching the presenter and unregistering the receiver stop callbacks into a destroyed view.
     * Removing pending ticks and dropping the handler ends the countdown loop.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        activity?.unregisterReceiver(updateReceiver)
        super.onDestroyView()
        mHandler?.removeMessages(MSG_REFRESH_COUNTDOWN)
        mHandler = null
    }

    override fun onWeeklyTestLoaded(res: WeeklyTestRes?) {

        val paperInfoList = res?.data

        // The list is rebuilt from scratch on each response, so a refresh replaces the rows rather
        // than adding to them.
        adapter.clearData()

        if (!paperInfoList.isNullOrEmpty()) {

            // Only the first paper creates the top card, using its start and end times. For
            // example, three papers give four items: the top card followed by three paper rows.
            paperInfoList.forEachIndexed { index, paperInfo ->
                if (index == 0) {
                    startTime = paperInfo.startTime
                    adapter.addData(
                        WeeklyTestTopItem(
                            startTime,
                            paperInfo.endTime,
                            res?.homeExamCardBean
                        )
                    )
                }
                // paperId is a string here; toLong throws if it is not numeric.
                val hasDone = recordSet.contains(paperInfo.paperId.toLong())
                adapter.addData(WeeklyTestItem(paperInfo, hasDone))
            }

        } else {

            // With no papers, 100*24*60*60 = 8,640,000 is subtracted from endTime to get
            // startTime, and a top card alone is shown.
            startTime = endTime - (100 * 24 * 60 * 60)
            adapter.addData(
                WeeklyTestTopItem(
                    startTime,
                    endTime,
                    res?.homeExamCardBean
                )
            )

        }

        // Tick the countdown on the top card while the test has not started yet
        if (startTime > System.currentTimeMillis()) {
            // Removing pending ticks before sending a new one keeps a single countdown chain
            // running across repeated loads.
            mHandler?.removeMessages(MSG_REFRESH_COUNTDOWN)
            mHandler?.sendEmptyMessage(MSG_REFRESH_COUNTDOWN)
        }

        // A full redraw is needed because both the item count and the item content may have
        // changed.
        adapter.notifyDataSetChanged()
    }

    @SensorsDataInstrumented
    private fun onRetryClick(view: View) {
        getData()
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private fun reserveCard(card: HomeExamCardBean) {
        EquityCardTracker.track(
            requireActivity(),
            "周周测",
            "周周测预约",
        )
        val provinceInfoStr = SpStorage.getInstance().getCurrentCategoryId(activity)
        val provinceInfo = provinceInfoStr.toInt()
        val authorization = UserHelper.getAuthorization()
        // The result comes back through onReserveSuccess or onApplyFailure.
        presenter.applyWeeklyExam(
            authorization,
            provinceInfo,
            secondCategoryId!!,
            card
        )
    }

    override fun onReserveSuccess(homeExamCardBean: HomeExamCardBean) {
        // Changes the bean that was passed in, marking it reserved and raising its count by one,
        // then redraws every row from it.
        homeExamCardBean.setIsReservation(1)
        homeExamCardBean.setReservationNum(homeExamCardBean.reservationNum + 1)
        adapter.notifyDataSetChanged()
    }

    override fun onApplyFailure(throwable: Throwable) {
        Logger.e(this, "onApplyWeeklyExamFailure: ", throwable)
        ToastUtils2.show(requireContext(), throwable.message)
    }

    override fun showLoadingView() {
        // The full loading view appears only when the list is empty, so a pull-to-refresh keeps
        // the existing rows visible.
        if (adapter.itemCount == 0) {
            super.showLoadingView()
        }
    }

    override fun hideLoadingView() {
        super.hideLoadingView()
        // Also ends the pull-to-refresh animation, whichever way the load was started.
        binding.refreshLayout.finishRefresh()
    }

    override fun onError(e: Throwable) {
        Logger.logThrowable(this, e)
        mLoadingStatusView.showErrorViewByThrowable(e)
    }

    override fun onHandleMessage(
        fragment: AppScreenAutoBaseFragment?,
        msg: Message?
    ) {
        if (msg != null && msg.what == MSG_REFRESH_COUNTDOWN) {
            // Each tick redraws the top card and schedules the next tick 1000 ms later. The chain
            // stops at the first tick after startTime has passed.
            if (startTime > System.currentTimeMillis()) {
                adapter.refreshTopTime()
                mHandler?.sendEmptyMessageDelayed(msg.what, 1000)
            }
        }
    }
}
