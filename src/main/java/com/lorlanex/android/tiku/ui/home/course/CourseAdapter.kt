package com.lorlanex.android.tiku.ui.home.course

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.wechatsale.entity.EmptySaleBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.examchannel.ExamChannelAdapter
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.home.course.viewholder.ChooseCourseGridCategoryViewHolder
import com.lorlanex.android.tiku.ui.home.course.viewholder.CourseWechatSaleViewHolder
import com.lorlanex.android.tiku.ui.home.course.viewholder.LiveHeaderViewHolder
import com.lorlanex.android.tiku.ui.home.course.viewholder.StrategyCourseViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.WechatSaleViewHolder

import app.ui.binding.ChooseCourseItemLiveGroupBinding
import app.ui.binding.CourseItemFeatureGroupGridBinding
import app.ui.binding.StrategyCourseItemBinding
import app.ui.binding.WechatSaleItemBinding

import crm.CrmSaleCallback

import live.LiveClickListener

@StabilityInferred(parameters = 0)
class CourseAdapter(
    private val sectionType: Int,
    private val refreshHandler: Handler,
    private val listener: LiveClickListener?,
    private val saleListener: CrmSaleCallback?
) : ExamChannelAdapter(sectionType, refreshHandler) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            3 -> {
                ChooseCourseGridCategoryViewHolder(
                    CourseItemFeatureGroupGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            4 -> {
                LiveHeaderViewHolder(
                    ChooseCourseItemLiveGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), listener,
                    sectionType
                )
            }

            10 -> {
                StrategyCourseViewHolder(
                    StrategyCourseItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    refreshHandler,
                    sectionType
                )
            }

            5 -> {
                WechatSaleViewHolder(
                    WechatSaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    saleListener,
                    ""
                )
                CourseWechatSaleViewHolder(
                    WechatSaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    saleListener,
                    ""
                )
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)!!
            }
        }
    }

    override fun subscribeGoods(goodId: Int): Boolean {
        var subscribed = false
        val size: Int = this.mPairs.size
        for (i in 0 until size) {
            if (this.mPairs[i].first != null && this.mPairs[i].first is Int) {
                if (this.mPairs[i].first == 4) {
                    (mPairs[i].second as? List<*>)?.let { secList ->
                        if (secList.isNotEmpty()) {
                            (secList[0] as List<GoodsLiveDetailBean>).firstOrNull { it.id == goodId }?.let {
                                subscribed = true
                                it.isSubscribe = 1
                                it.total += 1
                            }
                        }
                    } ?: return subscribed
                }
            }
        }
        return subscribed
    }

    override fun setSubscribeState(subscribeNotifyStatus: Int) {
        val size: Int = mPairs.size
        for (i in 0 until size) {
            if (this.mPairs[i].first != null && this.mPairs[i].first is Int) {
                if (mPairs[i].first == 4) {
                    (mPairs[i].second as? List<*>)?.let { secList ->
                        if (secList.isNotEmpty()) {
                            (secList[0] as List<GoodsLiveDetailBean>).forEach {
                                it.isSubscribe = subscribeNotifyStatus
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    fun updateSaleItem(data: ISaleBean?) {
        var index = -1
        val size: Int = mPairs.size
        for (i in 0 until size) {
            if (mPairs[i].first != null && mPairs[i].first is Int) {
                if (mPairs[i].first == 5) {
                    val list = mPairs[i].second as? MutableList<Any?>
                    list?.clear()
                    list?.add(data ?: EmptySaleBean())
                    index = i
                    break
                }
            }
        }
        // notify section changed.
        if (index > -1) {
            notifyItemChanged(getPositionForSection(index))
        }
    }

}
