/*
 * Builds the view of the activity-rank sharing poster from the poster builder's data: the picture,
 * the title, the rank list and the period text. getView inflates the layout and sets up a vertical
 * list of rank rows, and loads the picture with rounded top corners. It then fills each text
 * field. When the data or one of its fields is null, the fields fall back to empty strings and an
 * empty list, so the poster still renders.
 */
package com.lorlanex.android.socialcircle.activerank.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CornerPosition
import com.lorlanex.android.poster.view.BasePosterProvider
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.activerank.model.ActiveRankData
import com.lorlanex.android.socialcircle.data.entity.ActiveRankModel
import com.lorlanex.android.socialcircle.databinding.ActiveRankShareBinding
import calendar.DateRanges
import poster.PosterBuilder

/**
 * <pre>
 *     desc    : 分享组件->活跃度排行榜
 * </pre>
 */
class ActiveRankPosterProvider(posterBuilder: PosterBuilder<ActiveRankData>) : BasePosterProvider<ActiveRankData>(posterBuilder) {

    /**
     * Supplies an empty View with no content as the poster's bottom section.
     */
    override fun getBottomView(context: Context, container: ViewGroup): View = View(context)

    override fun getView(context: Context, container: ViewGroup): View {
        // The container is passed only for layout params, with attachToRoot set to false; the root
        // is returned to the caller, not added here.
        val binding = ActiveRankShareBinding.inflate(LayoutInflater.from(container.context), container, false)
        val dp10 = DensityUtils.dp2px(context,10F)
        // Rounds only the top corners, using a 10dp radius; for example, on a device with density
        // 3.0, dp10 is 30px.
        val cornerPosition = CornerPosition(context, dp10, 0, CornerPosition.CornerSide.TOP)
        // 设置列表
        binding.rankRecycleView.linear().setup {
            // Each ActiveRankModel row uses the poster item layout, which is different from the
            // one the in-app share view registers.
            addType<ActiveRankModel>(SocialCircleResources.ItemViewTypes.item_active_rank_poster)
        }

        // 图片
        Glide.with(context).load(posterBuilder.data?.imageUrl)
            .placeholder(SocialCircleResources.ColorRes2.default_placeholder) // 占位图
            .apply(RequestOptions.bitmapTransform(cornerPosition)) // 使用自定义的CornerPosition
            .into(binding.pic)
        // 标题
        binding.name.text =posterBuilder.data?.name?:""
        // 排行榜列表数据
        binding.rankRecycleView.bindingAdapter.models = posterBuilder.data?.rankList ?: arrayListOf()
        // A full refresh is used because the whole models list is replaced, not edited.
        binding.rankRecycleView.bindingAdapter.notifyDataSetChanged()
        // 活跃排行榜描述
        binding.title.text = "${posterBuilder.data?.type?.text?:""}活跃排行榜"
        // 活跃周期数据
        val dateRange = posterBuilder.data?.type?.let {
            // The range is only computed when a type exists; a null type leaves the description
            // reading " - ".
            DateRanges.rangeOf(it)
        }
        binding.desc.text =  "${dateRange?.first?:""} - ${dateRange?.second?:""}"

        return binding.root
    }
}
