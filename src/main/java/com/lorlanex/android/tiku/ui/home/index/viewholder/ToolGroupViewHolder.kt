package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.CenterSnapHelper
import app.ui.binding.HomeFeatureGroupBinding2
import app.ui.binding.HomeItemFeatureV3Binding
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeTopFeatureListModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import tracker.EquityCardTracker

/**
 * Horizontal strip for type-1 features. It snaps items to the centre and adds space after the last
 * item.
 */
class ToolGroupViewHolder(
    private val binding: HomeFeatureGroupBinding2,
    private val featureClickCallback: (HomeFeatureModel) -> Unit,
    private val permissionChecker: EquityCardChecker?
) : BaseViewHolder(binding.root) {

    init {
        binding.recycleView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        CenterSnapHelper()
            .attachToRecyclerView(binding.recycleView)
        binding.recycleView.addItemDecoration(LastItemSpaceDecoration())
    }

    override fun bind(data: Any?, position: Int, count: Int) {
        super.bind(data, position, count)
    }

    override fun bind(data: Any?) {
        if (data is HomeTopFeatureListModel) {
            when (data.featureType) {
                1 -> bindTools(data.features)
            }
        }
    }

    /**
     * This filters in place the same way as the top grid. The intelligence-answer feature is
     * dropped when the checker rejects it, and a null checker keeps everything.
     */
    private fun bindTools(list: MutableList<HomeFeatureModel>?){
        val iterator = list?.iterator()
        while (iterator != null && iterator.hasNext()){
            val feature = iterator.next()
            if (feature.icon == com.android.tiku.fireman.R.mipmap.home_ic_feature_intelligence_answer_v2){
                permissionChecker?.let {
                    if(!it.hasBenefit(0L, 6)){
                        iterator.remove()
                    }
                }
            }
        }
        // A new adapter is created on every bind, so the indicator is set up again against it.
        binding.recycleView.adapter = ToolAdapter(list)
        binding.recyclerViewIndicator.setupWithRecyclerView(binding.recycleView)
        // Five items span the screen width (see ToolItemViewHolder), so the indicator only appears
        // when there are more. Otherwise 5dp of bottom padding takes its place.
        if ((list?.size ?: 0) > 5) {
            binding.recyclerViewIndicator.visibility = View.VISIBLE
            binding.recycleView.setPadding(0,0,0,0)
        } else {
            binding.recyclerViewIndicator.visibility = View.GONE
            binding.recycleView.setPadding(
                0,
                0,
                0,
                DensityUtils.dp2px(binding.root.context, 5f)
            )
        }
    }

    inner class ToolAdapter(private val items: List<HomeFeatureModel>?) :
        RecyclerView.Adapter<ToolAdapter.ToolItemViewHolder>() {

        inner class ToolItemViewHolder(val itemBinding: HomeItemFeatureV3Binding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            init {
                itemBinding.root.setOnClickListener {
                    // The item is read from the root tag set in onBindViewHolder. The listener is
                    // attached once and still sees the current item after recycling.
                    val feature = it.tag as HomeFeatureModel
                    featureClickCallback(feature)
                    EquityCardTracker.track(itemBinding.root.context,"刷题工具",feature.title)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                //单个 item 宽度的计算方法,减去固定的padding，可以算出来单个 item 的宽度
                val itemWidth =
                    (DensityUtils.getScreenWidth(itemBinding.root.context) - DensityUtils.dp2px(
                        itemBinding.root.context,
                        38f
                    )) / 5
                // For example, a 1080px screen at 3x density gives (1080 - 114) / 5 = 193px per
                // item. Integer division drops the remainder.
                itemBinding.root.layoutParams.width = itemWidth
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolItemViewHolder {
            return ToolItemViewHolder(
                HomeItemFeatureV3Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = items?.size ?: 0

        override fun onBindViewHolder(holder: ToolItemViewHolder, position: Int) {
            // position comes from getItemCount, so indexing stays within items.
            items?.let { feature ->
                if (feature.isNotEmpty()) {
                    items[position].let { item ->
                        holder.itemBinding.root.tag = item
                        holder.itemBinding.title.text = item.title
                        holder.itemBinding.icon.setImageResource(item.icon)
                        // The plus badge marks the intelligence-answer and search-question tools.
                        if (item.icon == com.android.tiku.fireman.R.mipmap.home_ic_feature_intelligence_answer_v2
                            || item.icon == com.android.tiku.fireman.R.mipmap.home_ic_feature_search_question
                        ) {
                            holder.itemBinding.plus.visibility = View.VISIBLE
                        } else {
                            holder.itemBinding.plus.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }

    class LastItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the last item gets a 16dp right offset, and left is always zero. Views without
            // an adapter position report NO_POSITION (-1).
            val position = parent.getChildAdapterPosition(view)
            val totalCount = parent.adapter?.itemCount ?: 0

            outRect.left = 0

            if (position == totalCount - 1) {
                outRect.right = DensityUtils.dp2px(view.context, 16f)
            }
        }
    }
}
