package com.lorlanex.android.tiku.ui.home.index.viewholder

import analytics2.EventTracker
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.CenterSnapHelper
import app.ui.binding.HomeItemRecommendBinding
import app.ui.binding.HomeTrialGroupCourseV3Binding
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.data.response.RecommendV2DataBean
import com.lorlanex.android.tiku.ui.home.index.model.HomeRecommendListModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeSaleStore
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import crm.CrmSaleCallback
import account.AccountManager
import strategy.StrategyTracker

class RecommendViewHolder(
    private val binding: HomeTrialGroupCourseV3Binding,
    private val channelId: Int,
    private val actionCallback: CrmSaleCallback?,
) : BaseViewHolder(binding.root) {

    init {
        binding.recycleView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(this.binding.recycleView)
    }

    // 设置公众号模块
    private fun appendWechatSaleBean(
        list: MutableList<RecommendV2DataBean>?,
    ) {
        val crmData = HomeSaleStore.instance.saleBean.value
        var showWechatModule = false
        crmData?.let {
            list?.forEach outter@{
                if (it.type == 3) {
                    showWechatModule = true
                    return@outter
                }
            }
            if (!showWechatModule) {
                val tmpBean = RecommendV2DataBean(type = 3)
                val peneContent = crmData.microMarketingAddConfig
                if (!peneContent?.title.isNullOrEmpty()) {
                    tmpBean.objName = peneContent?.title
                } else {
                    tmpBean.objName = binding.root.context.getString(R.string.tiku_home_wechat_sale_title)
                }

                if (!peneContent?.description.isNullOrEmpty()) {
                    tmpBean.objDesc = peneContent?.description
                } else {
                    tmpBean.objDesc = binding.root.context.getString(R.string.tiku_home_wechat_sale_desc)
                }
                list?.add(tmpBean)
            }
        }
    }

    private fun setupRecommendList(list: MutableList<RecommendV2DataBean>?) {
        appendWechatSaleBean(list)

        if (list.isNullOrEmpty()) {
            return
        }
        val dataList = list
        if (binding.recycleView.itemDecorationCount == 0) {
            binding.recycleView.addItemDecoration(RecommendSpacingDecoration())
        }
        val adapter = RecommendAdapter(dataList)
        binding.recycleView.setAdapter(adapter)

        binding.recyclerViewIndicator.setupWithRecyclerView(binding.recycleView)
        if (dataList.size > 1) {
            binding.recyclerViewIndicator.visibility = View.VISIBLE
        } else {
            binding.recyclerViewIndicator.visibility = View.GONE
        }
    }

    override fun bind(obj: Any?, pos: Int, size: Int) {
        super.bind(obj, pos, size)
    }

    override fun bind(obj: Any?) {
        if (obj is HomeRecommendListModel) {
            setupRecommendList(obj.list as MutableList<RecommendV2DataBean>)
        }
    }


    inner class RecommendAdapter(private val features: MutableList<RecommendV2DataBean>) :
        RecyclerView.Adapter<RecommendAdapter.RecommendItemViewHolder>() {

        override fun onBindViewHolder(holder: RecommendItemViewHolder, position: Int) {
            val model = features[position]
            val corner = DensityUtils.dp2px(holder.binding.root.context, 9f)
            holder.binding.tvName.text = model.objName
            holder.binding.tvDesc.text = model.objDesc
            holder.binding.ivSubmit.tag = model
            holder.binding.ivWechatSubmit.tag = model

            holder.binding.recommendLayout.visibility = View.VISIBLE
            holder.binding.wechatLayout.visibility = View.GONE
            when (model.type) {
                3 -> {
                    holder.binding.ivImage.setImageResource(R.mipmap.default_photo_image)
                    holder.binding.recommendLayout.visibility = View.GONE
                    holder.binding.wechatLayout.visibility = View.VISIBLE
                    holder.binding.tvWechatName.text = model.objName
                    holder.binding.tvWechatDesc.text = model.objDesc
                }
                1 -> {
                    Glide.with(holder.binding.root.context)
                        .load(model.goodsGroup?.customPic)
                        .transform(RoundedCorners(corner))
                        .placeholder(R.mipmap.default_photo_image)
                        .into(holder.binding.ivImage)
                }
                else -> Glide.with(holder.binding.root.context)
                    .load(model.objImg)
                    .transform(RoundedCorners(corner))
                    .placeholder(R.mipmap.default_photo_image)
                    .into(holder.binding.ivImage)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendItemViewHolder {
            val binding =
                HomeItemRecommendBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return RecommendItemViewHolder(binding)
        }

        override fun getItemCount() = features.size

        inner class RecommendItemViewHolder(val binding: HomeItemRecommendBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                if (features.size > 1) {
                    binding.container.layoutParams.width =
                        DensityUtils.getScreenWidth(binding.root.context) -
                                DensityUtils.dp2px(binding.root.context, 40f)
                }
                binding.ivWechatSubmit.setOnClickListener {
                    actionCallback?.onWechatAddClick(null, null)
                    val model = it.tag as RecommendV2DataBean
                    EventTracker.trackBanner(
                        it.context, "",
                        "", model.title, "", ""
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                binding.ivSubmit.setOnClickListener {
                    val model = it.tag as RecommendV2DataBean
                    when (model.type) {
                        1 -> {
                            val strategyBean = ExamChannelModel.getInstance()
                                .getStrategy(channelId, 3)
                            StrategyTracker.trackStrategyClick(
                                itemView.context, model.objId.toInt(), "", "", "0", strategyBean, model.contentType ?: 0)
                            EventTracker.trackBanner(
                                it.context, "",
                                "", model.title, "", ""
                            )
                        }
                        2 -> {
                            AccountManager.getRouter().openUrl(it.context,
                                    model.adJumpUrl, "", "", "0")
                            EventTracker.trackBanner(
                                it.context, "",
                                "", model.title, model.adJumpUrl, ""
                            )
                        }
                        3 -> {
                            actionCallback?.onWechatAddClick(null, null)
                        }
                        else -> {}
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

    }

    class RecommendSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            outRect.left = 0
            if (position == count - 1) {
                outRect.right = DensityUtils.dp2px(view.context, 16f)
            } else {
                outRect.right = DensityUtils.dp2px(view.context, 10f)
            }
        }
    }
}
