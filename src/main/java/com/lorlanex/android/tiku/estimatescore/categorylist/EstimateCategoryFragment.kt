/*
 * Shows one category's estimate-score papers as a list and turns a tap on a paper into answering
 * it, viewing its report or reserving it. The arguments stored by newInstance are read in
 * initIntentParams and passed to the EstimatePaperListPresenter built in getPresenter. When esId
 * or esCategoryId is missing, refreshData first looks them up in EstimateCategoryCache inside a
 * lifecycle coroutine, writes them into that presenter, then refreshes. Reserving goes through a
 * second presenter that is created on first use and detached in onDestroyView. Its callbacks mark
 * the reserved row and show a dialog on success, or show a toast on failure.
 */
package com.lorlanex.android.tiku.estimatescore.categorylist

import account.AccountManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.coroutineScope
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.mvp.ListMvpView
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.platform.widgets.BulletinDialog
import com.lorlanex.android.tiku.base.BasePageDataFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateCategoryInfo
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimatePaperInfo
import com.lorlanex.android.tiku.estimatescore.paper.EstimatePaperActivity
import com.lorlanex.android.tiku.estimatescore.paper.PaperInfoContract
import com.lorlanex.android.tiku.estimatescore.report.EstimateReportActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.launch

class EstimateCategoryFragment : BasePageDataFragment<EstimatePaperInfo,EstimatePaperInfo>(),PaperInfoContract.View2 {
    private var categoryId = 0
    private var secondCategoryId =0

    private var boxId:Long = 0

    private var estimatePresenter: PaperInfoContract.Presenter<PaperInfoContract.View2>? = null

    private var esId:String = ""

    private var esCategoryId:String=""

    /**
     * The action depends on the paper's state. An opened paper with a local record, or one not yet
     * submitted, opens the answering screen; an opened and submitted paper opens the report. A
     * paper that is not opened and not subscribed starts a reservation, and one that is not opened
     * but already subscribed does nothing.
     */
    private fun onPaperItemClick(info: EstimatePaperInfo, pos:Int){
        val activity = activity?:return
        if (info.isOpened){
            // 已开考
            if (info.isHasLocalRecord) {   // 有本地答题记录
                // 继续作答，跳转做题界面
                EstimatePaperActivity.launchPaper(activity,boxId,info.id,info.paperName)
            } else if (!info.isSubmited) { // 无本地答题记录
                // 开始作答，跳转做题界面
                EstimatePaperActivity.launchPaper(activity,boxId,info.id,info.paperName)
            } else {
                // 已交卷，查看报告
                EstimateReportActivity.launch(activity,boxId,info.id,info.paperName)
            }
        }else if(!info.isSubscribed){
// 预约试卷
            val accountInfo = AccountManager.getInstance().hqToken
            // The outcome arrives later through showInfo on success or showInfoError on failure,
            // not as a return value.
            getOrCreatePresenter().loadPaperInfo(accountInfo, info.id)
        }

    }

    /**
     * This fragment is attached as the presenter's view only when the presenter is first created.
     * onDestroyView clears it, so a tap after the view is recreated builds and attaches a new one.
     */
    private fun getOrCreatePresenter(): PaperInfoContract.Presenter<PaperInfoContract.View2> {
        if (estimatePresenter == null){
            val apis = ApiFactory.getInstance().retrofitKjApi
            estimatePresenter = EstimateReservePresenter(apis)
            estimatePresenter?.onAttach(this)
        }
        return estimatePresenter!!
    }

    private fun showBookingSuccessDialog() {
        val activity = activity ?: return
        val bookingSuccessDialog =
            BulletinDialog(activity).setTitleText("预约成功")
                .setButtonBackground(R.drawable.shape_theme_primary_color_round_20dp)
                .setMessageText("估分开始时，将会收到消息提醒")
                .setButtonText("邀好友一起估分")
                .setOnButtonClickListener {
                     onInviteFriendClick(it)
                }
        // The layout is adjusted through the dialog's binding after it is built: a 4dp gap between
        // the icon and the button text, and a centred message.
        bookingSuccessDialog.binding.buttonView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.estimate_subscribe_success_wechat_ic,0,0,0)
        bookingSuccessDialog.binding.messageView.gravity =Gravity.CENTER
        bookingSuccessDialog.binding.buttonView.compoundDrawablePadding = DensityUtils.dp2px(activity,4f)
        // The dialog closes with the back key but not with a tap outside it.
        bookingSuccessDialog.setCanceledOnTouchOutside(false)
        bookingSuccessDialog.setCancelable(true)
        bookingSuccessDialog.show()
    }

    @SensorsDataInstrumented
    private fun onInviteFriendClick(view: View) {
        val activity = activity
        // The invite is handed to the host activity only if it implements
        // EstimateCategoryCallback; otherwise the tap is only tracked.
        if (activity is EstimateCategoryCallback){
            activity.inviteFriends()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun showInfoError(throwable: Throwable) {
        Logger.error(this,"keepon onSubscribeSuccessFailed ",throwable)
        ToastUtils2.showMessage(requireActivity(), """预约失败""")
    }

    override fun showInfo(esPaperId: String) {
        Logger.info(this,"keepon onSubscribeSuccess "+esPaperId)
        val adapter = mAdapter
        // Rows are matched by paper id, and every matching row is marked subscribed and redrawn on
        // its own. The dialog is shown even when no row matches.
        adapter?.datas?.forEachIndexed { index, info ->
            if (TextUtils.equals(esPaperId,info.id)){
                info.setSubscribed()
                mAdapter!!.notifyItemChanged(index)
            }
        }
        showBookingSuccessDialog()
    }

    override fun addDataToAdapter(infoS: List<EstimatePaperInfo>) {
        mAdapter.addData(infoS)
    }

    override fun getEmptyDataTips(): String {
        return "暂无内容"
    }

    override fun getEmptyResourceId(): Int {
        return R.mipmap.platform_ic_empty_content
    }

    override fun getListAdapter(): AbstractBaseRecycleViewAdapter<EstimatePaperInfo> {
        val listAdapter = EstimateListAdapter(requireActivity())
        listAdapter.setBaseOnItemClickListener { info, pos->
            onPaperItemClick(info,pos)
        }
       return listAdapter
    }

    override fun getPresenter(): ListPresenter<out ListMvpView<*>> {
        val retrofitApis = ApiFactory.getInstance().retrofitKjApi
        val accountInfo = AccountManager.getInstance().hqToken
        // Built from the ids known at this moment. If esId or esCategoryId is still empty,
        // refreshData writes the looked-up values into this presenter later. The category id is
        // passed as a string.
        return EstimatePaperListPresenter(
            retrofitApis,accountInfo,boxId,esId,esCategoryId,categoryId.toString()
        )
    }

    override fun initIntentParams() {
        super.initIntentParams()
        // Without arguments every field keeps its default: zero ids and empty strings.
        val intent = arguments?:return
        categoryId = intent.getInt("extra_category_id")
        secondCategoryId = intent.getInt("extra_second_category_id")
        boxId = intent.getLong("extra_box_id")
        // When newInstance got a null esId, the key holds null and getString returns the default,
        // so esId stays "" and refreshData takes the lookup path.
        esId = intent.getString("extra_es_id",esId)
        esCategoryId = intent.getString("extra_es_category_id",esCategoryId)
    }

    override fun initViews() {
        super.initViews()
        mRecyclerView.isNestedScrollingEnabled=true
    }

    override fun onDestroyView() {
        estimatePresenter?.onDetach()
        estimatePresenter = null
        super.onDestroyView()
    }

    override fun onRefreshListData(paperInfos: MutableList<EstimatePaperInfo>?, noMoreData: Boolean) {
        // The caller's noMoreData flag is ignored, and true is always passed to the base class.
        super.onRefreshListData(paperInfos, true)
    }

    override fun refreshData() {
        // esId和esCategoryId已有时，不需要额外查询，直接刷新试卷列表
        if (esId.isNotEmpty() && esCategoryId.isNotEmpty()) {
            if (mPresenter != null) {
                super.refreshData()
            }
        } else {
            // 先查询分类得到esId和esCategoryId，再刷新试卷列表
            lifecycle.coroutineScope.launch {
                // The cache is queried with secondCategoryId first and then categoryId.
                val categoryCache: EstimateCategoryInfo? = EstimateCategoryCache.getCategory2(secondCategoryId, categoryId)

                // A null result leaves both ids unchanged, and the list is still refreshed with
                // them. Otherwise the new values are also copied into the existing list presenter,
                // because it captured the old ones when getPresenter ran. The safe cast skips this
                // for any other presenter type.
                categoryCache?.run {
                    esCategoryId = categoryCache.id
                    esId = categoryCache.esId

                    (mPresenter as? EstimatePaperListPresenter)?.esCategoryId = esCategoryId
                    (mPresenter as? EstimatePaperListPresenter)?.esId = esId
                }

                // The refresh is skipped when the list presenter has not been created yet.
                if (mPresenter != null) {
                    super.refreshData()
                }
            }
        }
    }

    override fun reloadData() {
        super.reloadData()
        // refreshData runs after the base reload, so missing ids trigger another cache lookup.
        refreshData()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            secondCategoryId : Int,
            categoryId: Int,
            boxId : Long,
            esId:String? = null,
            esCategoryId:String? = null
        ): EstimateCategoryFragment =
            EstimateCategoryFragment().apply {
                // These keys must match the ones read in initIntentParams. esId and esCategoryId
                // default to null, which initIntentParams reads back as "".
                arguments = Bundle().apply {
                    putInt("extra_second_category_id", secondCategoryId)
                    putInt("extra_category_id", categoryId)
                    putLong("extra_box_id", boxId)
                    putString("extra_es_id", esId)
                    putString("extra_es_category_id", esCategoryId)
                }
            }
    }
}
