/*
 * Shows the course channel list for one second category and adds a sale entry whose data comes
 * from a CheckActiveTask presenter. That presenter is attached in onCreateView and detached in
 * onDestroyView. The sale is requested after each successful pair load and again on resume after a
 * plain unlock launch. Its result, or an EmptySaleBean on failure, is pushed into the
 * CourseAdapter kept from createAdapter. Live-subscription events update that adapter and, when
 * the local change succeeds, are reported through the base presenter.
 */
package com.lorlanex.android.tiku.ui.home.course

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velrono.data.DataApiFactory
import com.velrono.data.server.wechatsale.entity.EmptySaleBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.examchannel.ExamChannelAdapter
import com.lorlanex.android.examchannel.ExamChannelBaseModel
import com.lorlanex.android.examchannel.HomeModel
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.course.widget.TKHomeChooseCourseItemDecoration
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.wechatsale.presenter.WechatSaleContract
import com.lorlanex.android.wechatsale.presenter.CheckActiveTask
import com.yy.android.educommon.log.Logger
import launcher.ChapterUnlockLauncher
import event.BuyGoodsEvent
import event.CategoryEventType

class TKHomeCourseFragment : BaseHomeCourseFragment(), WechatSaleContract.View {

    /**
     * Kept from createAdapter so events and sale callbacks can update it; null until createAdapter
     * runs.
     */
    private var courseAdapter: CourseAdapter? = null
    private var salePresenter: CheckActiveTask<WechatSaleContract.View>? = null

    // 跳转购买后，回到页面时重新请求
    private var pendingRefresh = false
    override fun initView(view: View) {
        super.initView(view)
        // Only the decoration at index 0 is removed before adding the new one, so repeated
        // initView calls do not stack a second copy.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(TKHomeChooseCourseItemDecoration(context))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so one return from the unlock screen triggers
        // one sale reload.
        if (pendingRefresh) {
            pendingRefresh = false
            requestWechatSale()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        salePresenter =
            CheckActiveTask()
        salePresenter!!.onAttach(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Detached before the base class tears down its view.
        if (salePresenter != null) {
            salePresenter!!.onDetach()
        }
        super.onDestroyView()
    }


    //直播预约状态变更
    override fun onEventMainThread(msg: BuyGoodsEvent) {
        if (msg.type === CategoryEventType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            val liveId = msg.getParam("liveId") as Int
            if (courseAdapter != null) {
                // The list is redrawn either way. The presenter is told only when the adapter
                // reports true, with state 1 and the stored category id, or 0 when none is stored.
                val success = courseAdapter!!.updateLiveSubscribeState(liveId) //更新预约状态
                courseAdapter!!.notifyDataSetChanged()
                if (success) {
                    val secondCategoryIdStr = SpStorage.getInstance().getSecondCategoryId(context)
                    val categoryId =
                        if (!TextUtils.isEmpty(secondCategoryIdStr)) secondCategoryIdStr.toInt() else 0
                    presenter.updateLiveSubscribeState(liveId, 1, categoryId)
                }
            }
        }
    }

    override fun createAdapter(source: Int, refreshHandler: Handler): ExamChannelAdapter {
        // Sale clicks go to onSaleItemClick; liveItemClickListener comes from the base class.
        courseAdapter =
            CourseAdapter(source, refreshHandler, liveItemClickListener) { view, bean ->
                onSaleItemClick(view, bean)
            }
        return courseAdapter!!
    }

    override fun createPresenter(source: Int): ExamChannelBaseModel {
        return GoodsRecommendDialog(
            ApiFactory.getInstance().getJApi(),
            DataApiFactory.getInstance().courseApi,
            SimpleDiskLruCache.getInstance(context),
            DataApiFactory.getInstance().liveApi,
            ApiFactory.getInstance().tikuApi,
            source,
            Manifest.getAppId(requireContext())
        )
    }

    override val statType: String get() {

        // statType and startPage each pick one of two values by comparing the app id with one
        // literal. For example, a matching id gives "49" and 2, and any other id gives "29" and 3.
        return if (TextUtils.equals(
                Manifest.getAppId(requireContext()),
                "tikuapp"
            )
        ) "49" else "29"
    }

    override val startPage: Int get() {
        return if (TextUtils.equals(
                Manifest.getAppId(requireContext()),
                "tikuapp"
            )
        ) 2 else 3
    }

    override fun getSource(): Int {
        return 1
    }

    override fun onGetPairsSuccess(model: HomeModel) {
        super.onGetPairsSuccess(model)
        // Chaining the sale request here refreshes the sale item after each successful pair load
        // of the base list.
        requestWechatSale()
    }

    private fun onSaleItemClick(view: View, saleBean: ISaleBean?) {
        val secondCategoryIdStr = SpStorage.getInstance().getSecondCategoryId(context)
        if (!TextUtils.isEmpty(secondCategoryIdStr)) {
            // A null bean maps to state -1 and takes the plain unlock path, like any negative
            // flag. A flag of 0 or more uses launchWithSale with the bean's id and source.
            val state = if (saleBean != null) saleBean.getFlag() else -1
            if (state < 0) {
                ChapterUnlockLauncher.launch(
                    view.context,
                    secondCategoryIdStr.toInt(),
                    4,
                    statType,
                    2,
                    startPage,
                    statType,
                    "选课页"
                )
                // Only the plain unlock path sets pendingRefresh, so onResume reloads the sale on
                // return; the sale path does not.
                pendingRefresh = true
            } else {
                ChapterUnlockLauncher.launchWithSale(
                    view.context,
                    saleBean!!.getId(),
                    saleBean.getWechatFrom(),
                    secondCategoryIdStr.toInt(),
                    4,
                    statType,
                    2,
                    startPage,
                    statType,
                    "选课页"
                )
            }
        } else {
            // Without a stored category id the click only logs and launches nothing.
            Logger.d("TKHomeCourseFragment", "secondCategoryIdStr is null")
        }
    }

    private fun requestWechatSale() {
        val secondCategoryIdStr = SpStorage.getInstance().getSecondCategoryId(context)
        // An empty stored id falls back to category 0 instead of skipping the request.
        val categoryId =
            if (!TextUtils.isEmpty(secondCategoryIdStr)) secondCategoryIdStr.toInt() else 0
        if (salePresenter != null) {
            salePresenter!!.loadWechatSale(categoryId, startPage, statType, 5)
        }
    }

    override fun onWechatSaleLoaded(bean: ISaleBean?) {
        courseAdapter?.updateSaleItem(bean)
    }

    override fun onWechatSaleFailed(e: Throwable?) {
        // On failure an EmptySaleBean takes the sale slot, so a previously shown sale is replaced
        // rather than kept.
        courseAdapter?.updateSaleItem(EmptySaleBean())
        Logger.e(this, " 题库选课页onUpdateWechatSaleFailed ", e)
    }

    companion object {

        fun create(secondCategoryId: Int): TKHomeCourseFragment {
            // The id goes in the arguments bundle under arg_second_category_id, so it survives
            // fragment recreation.
            val arg = Bundle()
            arg.putInt("arg_second_category_id", secondCategoryId)
            val fragment = TKHomeCourseFragment()
            fragment.arguments = arg
            return fragment
        }
    }

}
