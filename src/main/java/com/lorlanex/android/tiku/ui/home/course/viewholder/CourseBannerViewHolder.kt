package com.lorlanex.android.tiku.ui.home.course.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velrono.data.server.entity.NewBanner
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import analytics2.EventTracker

import app.ui.binding.ChooseCourseItemBannerChildBinding
import app.ui.binding.ChooseCourseItemBannerV2Binding

import account.AccountManager

@StabilityInferred(parameters = 0)
class CourseBannerViewHolder public constructor(

    private val mBinding: ChooseCourseItemBannerV2Binding,
    val belongPage: String = "",
    val belongBlock: String = "",
    private val belongType:Int
) : BaseViewHolder(mBinding.getRoot()) {

    var itemSpacing: Int = DensityUtils.dp2px(mBinding.getRoot().getContext(), 6.0f)

    var edgeSpacing: Int = DensityUtils.dp2px(mBinding.getRoot().getContext(), 16.0f)

    class BannerAdapter constructor(
        private val context: Context,
        private val banners: List<NewBanner>,
        private val type: Int,

        val belongPage: String = "",
        val belongBlock: String = ""
    ) :
        RecyclerView.Adapter<BannerAdapter.BannerItemViewHolder>() {


        inner class BannerItemViewHolder(val binding: ChooseCourseItemBannerChildBinding) :
            RecyclerView.ViewHolder(binding.getRoot())


        override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
            val banner: NewBanner = banners[position]
            Glide.with(context).load(banner.pic).into(holder.binding.imageView)
            holder.binding.imageView.setOnClickListener { imageView ->
                    val bannerNum = (position + 1).toString()

                    ExamChannelModel.getInstance().findStrategyBean(type, 4)?.let { strategyBean ->
                        EventTracker.trackBannerClickWithStrategy(imageView.context,
                            belongPage, belongBlock, banner.title, banner.url, bannerNum,
                            strategyBean.id, strategyBean.name, strategyBean.strategyBelongExam, strategyBean.strategySortNum)
                    } ?: run {
                        EventTracker.trackBanner(
                            imageView.context,
                            belongPage, belongBlock, banner.title, banner.url, bannerNum
                        )
                    }

                    AccountManager.instance().openUrl(
                        imageView.context, banner.url,
                        belongPage, belongBlock, bannerNum
                    )

                    ExamChannelModel.getInstance().recordClick(context, type, 4)
                    SensorsDataAutoTrackHelper.trackViewOnClick(imageView)
                }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
            return BannerItemViewHolder(
                ChooseCourseItemBannerChildBinding.inflate(LayoutInflater.from(context),
                parent,
                false)
            )
        }

        override fun getItemCount(): Int {
            return banners.size
        }
    }


    private fun setupBanners(data: List<NewBanner>) {
        val adapter = BannerAdapter(mBinding.getRoot().getContext(),
            data, belongType, belongPage, belongBlock)
        if (mBinding.adRecyclerView.getItemDecorationCount() == 0) {
            mBinding.adRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    val childCount = parent.getAdapter()?.getItemCount() ?: 0
                    outRect.left = itemSpacing
                    outRect.right = itemSpacing
                    if (position == 0) {
                        outRect.left = 0
                    }
                    if (childCount == position + 1) {
                        outRect.right = edgeSpacing
                    }
                }
            })
        }
        mBinding.adRecyclerView.setLayoutManager(
            LinearLayoutManager(
                mBinding.getRoot().getContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        mBinding.adRecyclerView.setAdapter(adapter)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(data: Any?) {
        super.bind(data)
        val banners = data as? List<NewBanner> ?: return
        if (banners.isNotEmpty()) {
            setupBanners(banners)
        }
    }

}
