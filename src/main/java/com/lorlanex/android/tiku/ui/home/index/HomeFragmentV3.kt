/*
 * Builds a home screen on top of SecondFloorFragment: it inflates HomeV3Binding, hands the base
 * class its refresh layout, headers, second-floor views and list through the getter overrides, and
 * attaches the inherited adapter to the RecyclerView. A refresh goes refreshWithDelay, then
 * onRefreshContent, then loadData(true), and results come back through onHomeDataLoaded, which
 * then calls checkRefreshOnLayout. Three LiveData stores each trigger one section refresh in the
 * adapter while the view lifecycle is active. The binding is lateinit, so the getters and
 * hideRefreshing must only run after onCreateView has assigned it.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.examchannel.model.ExamChannelStore
import com.lorlanex.android.platform.kt.showLoading
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.home.index.model.HomeMessageStore
import com.lorlanex.android.tiku.ui.home.index.model.HomePairsModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeSaleStore
import com.lorlanex.android.tiku.ui.home.index.twolevel.SecondFloorFragment
import com.lorlanex.android.tiku.ui.home.index.twolevel.listener.CustomRefreshHeader
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.CustomTwoLevelHeader
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.SecondFloorContentView
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.SecondFloorView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport
import com.yy.android.educommon.log.Logger
import app.ui.binding.HomeV3Binding
import event.HomeworkEvent
import event.BuyGoodsEvent
import unnamed.ExamCardViewHolder

open class HomeFragmentV3 : SecondFloorFragment(), HomeContract.HomeViewContract,
    ExamCardViewHolder.CardActionListener, WelsaNexDialogLauncher {

    /**
     * Assigned at the start of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingV3: HomeV3Binding

    companion object Factory {
        @JvmStatic
        fun create(
            categoryId: Int, boxId: Long, pageTitle: String?
        ): HomeFragmentV3 {
            val fragment = HomeFragmentV3()
            // Values travel in the arguments Bundle so they survive the framework recreating the
            // fragment; the key strings must match wherever they are read.
            val args = Bundle()
            args.putInt("extra_category_id", categoryId)
            args.putString("extra_page_title", pageTitle)
            args.putLong("extra_box_id", boxId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun refreshWithDelay(view: View) {
        initHeaderHeight()
        // The loading state appears only over an empty list, so a refresh over existing rows keeps
        // them visible; a null adapter makes the comparison false and skips it.
        if (isAdapterInitialized() && adapter?.itemCount == 0) {
            bindingV3.statusView.showLoading()
        }
        // The reload starts whether or not the loading state was shown.
        onRefreshContent()
    }

    override fun hideRefreshing() {
        bindingV3.statusView.hide()
        bindingV3.swipeRefreshLayout.finishRefresh()
    }

    /**
     * Each getter down to getTwoLevelHeader reads bindingV3, so none of them is valid before
     * onCreateView.
     */
    override fun getRootView(): View {
        return bindingV3.root
    }

    override fun getContentView(): View? {
        return bindingV3.clList
    }

    override fun getRecyclerView(): RecyclerView? {
        return bindingV3.recycleView
    }

    override fun getRefreshHeader(): CustomRefreshHeader? {
        return bindingV3.customRefreshHeader
    }

    override fun getSecondFloorContent(): SecondFloorContentView? {
        return bindingV3.secondFloorContent
    }

    override fun getSecondFloorView(): SecondFloorView? {
        return bindingV3.secondFloor
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return bindingV3.swipeRefreshLayout
    }

    override fun getTwoLevelHeader(): CustomTwoLevelHeader? {
        return bindingV3.header
    }

    override fun onRefreshContent() {
        loadData(true)
    }

    override fun notifyAdapterChanged() {
        super.notifyAdapterChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Failures anywhere in view setup are logged and reported to Bugly, then rethrown from
        // onCreateView.
        try {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            bindingV3 = HomeV3Binding.inflate(inflater, container, false)

            // Runs only after bindingV3 is assigned, so any getter it reaches sees inflated views.
            initSecondFloor()

            val binding = bindingV3
            binding.recycleView.run {
                layoutManager = LinearLayoutManager(this@HomeFragmentV3.context, RecyclerView.VERTICAL, false)
                addItemDecoration(createItemDecoration())
                // The qualified this is needed because inside run a bare adapter would resolve to
                // the RecyclerView's own property.
                setAdapter(this@HomeFragmentV3.adapter)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Scroll-state changes are forwarded only when scrollListener is non-null.
                        scrollListener?.onRecyclerScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            }

            messageHandler = AppScreenAutoBaseFragment.MessageHandler(this)

            // Observers bound to viewLifecycleOwner stop when the view is destroyed and are not
            // stacked when it is recreated; each ignores the emitted value and refreshes only its
            // own section.
            HomeSaleStore.instance.saleBean.observe(viewLifecycleOwner) {
                adapter.refreshWeChatSale()
            }
            HomeMessageStore.instance.messages.observe(viewLifecycleOwner) {
                adapter.refreshMsgPop()
            }

            ExamChannelStore.getInstance().channelLiveData.observe(viewLifecycleOwner) {
                adapter.refreshBannerSection()
            }

        } catch (e: Exception) {
            Logger.e(this, "HomeFragmentV3 onCreateView error: ", e)
            BuglyLog.e("HomeFragmentV3", e.message ?: "", e)
            // Records the handled exception in Bugly before it is rethrown, so the report exists
            // even if the rethrow ends the process.
            CrashReport.postCatchedException(e)
            throw e
        }


        return bindingV3.root
    }

    override fun onEventMainThread(msg: BuyGoodsEvent) {
        super.onEventMainThread(msg)
    }

    public override fun onHomeDataLoaded(model: HomePairsModel, isSuccess: Boolean) {
        super.onHomeDataLoaded(model, isSuccess)
        // Runs after the base handler on both success and failure, since isSuccess is not checked
        // here.
        checkRefreshOnLayout()
    }

    public override fun onEventMainThread(message: HomeworkEvent) {
        super.onEventMainThread(message)
    }

}
