/*
 * Shows home-screen feature shortcuts in a two-row horizontal grid with center snapping, and shows
 * a page indicator when more than eight features are given. Each bind builds a new inner adapter,
 * which filters equity-card features again on every count and bind call. The first inner bind
 * posts a measurement of one item that recomputes the spacing between columns from the screen
 * width and asks the HomeAdapter to refresh when the value changes. Clicking an item reads its
 * model from the view tag and passes it to the callback.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.CenterSnapHelper
import app.ui.binding.HomeFeatureGroupBinding
import app.ui.binding.HomeFeatureItemV2Binding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.index.HomeAdapter
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FeatureGridViewHolder(private val binding: HomeFeatureGroupBinding, private val featureClickCallback: (model: HomeFeatureModel) -> Unit, private val adapter: HomeAdapter, private val equityCardChecker: EquityCardChecker?) : BaseViewHolder(binding.root) {

    /**
     * Used by the decoration as the right gap after each column, not as a width; starts at 31dp
     * and is replaced by recalculateItemWidth.
     */
    private var itemWidth: Int

    /**
     * Set on the first inner bind so the measurement is posted once per holder; nothing here
     * resets it.
     */
    var laidOut = false

    init {
        itemWidth = DensityUtils.dip2px(itemView.context, 31f)
        // Two rows laid out horizontally, so positions fill each column top then bottom: 0 and 1
        // share the first column.
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.HORIZONTAL, false)
        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        // Adds 10dp above and below every item, and a right gap except on the last column.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val adapter = parent.adapter ?: return
                outRect.top = DensityUtils.dip2px(parent.context, 10f)
                outRect.bottom = outRect.top
                val pos = parent.getChildAdapterPosition(view)
                if (pos == (adapter.itemCount - 1)) {
                    outRect.right = DensityUtils.dip2px(parent.context, 0f)
                } else if ((pos == (adapter.itemCount - 2)) && (pos % 2 == 0)) {
                    outRect.right = DensityUtils.dip2px(parent.context, 0f)
                } else {
                    outRect.right = itemWidth
                }
            }
        })
    }

    override fun bind(data: Any?, itemPosition: Int, itemCount: Int) {
        super.bind(data, itemPosition, itemCount)
    }

    override fun bind(data: Any?) {
        // Non-list data is ignored, leaving the previous inner adapter in place.
        if (data is List<*>) {
            val models = data as List<HomeFeatureModel>
            setFeatures(models)
        }
    }

    private fun setFeatures(models: List<HomeFeatureModel>) {
        // A new adapter on each bind, so the indicator is attached to it again.
        binding.recyclerView.adapter = FeatureAdapter(models)
        binding.indicator.setupWithRecyclerView(binding.recyclerView)
        // Decided on the unfiltered list size, before equity-card filtering.
        if (models.size > 8) {
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.indicator.visibility = View.GONE
        }
    }

    /**
     * Spacing is the screen width minus 74dp minus four item widths, split three ways: screen
     * 1080px, 74dp at density 3 = 222px, item 150px gives (1080-222-600)/3 = 86.
     */
    private fun recalculateItemWidth(sectionWidth: Int) {
        val visibleCount = 3
        val sectionPadding = 4
        val testWidth = DensityUtils.getScreenWidth(itemView.context) - DensityUtils.dip2px(itemView.context, 74f) - sectionWidth * sectionPadding
        if (testWidth > 0) {
            var newItemWidth = testWidth / visibleCount
            if (newItemWidth != itemWidth) {
                itemWidth = newItemWidth
                // Only a positive, changed value triggers a refresh, so a repeated measurement
                // with the same result does not refresh again.
                adapter.refreshFeatureSection()
            }
        }
    }

    inner class FeatureAdapter constructor(private val features: List<HomeFeatureModel>) : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {

        // Hides the equity-card features the user has no benefit for
        private fun getVisibleFeatures(): List<HomeFeatureModel> {
            // Without a user card, both equity features are hidden. With one, each is kept only if
            // equityCardInfo is present and grants its benefit.
            if (EquityCardManager.getInstance().userEquityCard != null) {
                val equityCardInfo = EquityCardManager.getInstance().equityCardInfo
                return features.filter {
                    (equityCardInfo != null && equityCardInfo.isAssistantBenefits || it.imageRes != R.mipmap.home_ic_feature_ai_answer_economist) && (equityCardInfo != null && equityCardInfo.isGoodsQuestionBenefits || it.imageRes != R.mipmap.home_ic_feature_selected_good_economist)
                }
            } else {
                return features.filter {
                    it.imageRes != R.mipmap.home_ic_feature_selected_good_economist && it.imageRes != R.mipmap.home_ic_feature_ai_answer_economist
                }
            }
        }

        private fun measureItemWidth(holder: FeatureViewHolder) {
            val sectionWidth = holder.binding.root.measuredWidth
            // Width is zero before layout, in which case nothing is recalculated.
            if (sectionWidth > 0) {
                recalculateItemWidth(sectionWidth)
            }
        }

        override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
            // Filtered on every bind so equity-card changes apply; a position past the filtered
            // list falls back to the unfiltered list at that index.
            val features = getVisibleFeatures()
            val feature = if (features.size > position) {
                features[position]
            } else {
                this.features[position]
            }
            holder.binding.ivIcon.setImageResource(feature.imageRes)
            holder.binding.tvTitle.text = feature.title
            // The click listener reads the model from this tag.
            holder.binding.root.tag = feature

            if (!laidOut) {
                laidOut = true
                // Posted so the item has been measured before its width is read.
                holder.binding.root.post {
                    measureItemWidth(holder)
                }
            }
            // The plus badge appears on four feature icons only when the checker reports the
            // matching benefit; a null checker always hides it.
            if (feature.imageRes == R.mipmap.home_ic_feature_ai_answer_economist && equityCardChecker != null && equityCardChecker.hasBenefit(0, 6)) {
                holder.binding.plusIcon.visibility = View.VISIBLE
            } else if (feature.imageRes == R.mipmap.home_ic_feature_selected_good_economist && equityCardChecker != null && equityCardChecker.hasBenefit(0, 8)) {
                holder.binding.plusIcon.visibility = View.VISIBLE
            } else if (feature.imageRes == R.mipmap.home_ic_feature_wrong_economist && equityCardChecker != null && equityCardChecker.hasBenefit(0, 3)) {
                holder.binding.plusIcon.visibility = View.VISIBLE
            } else if (feature.imageRes == R.mipmap.home_ic_feature_real_econnomist && equityCardChecker != null && equityCardChecker.hasBenefit(0, 5)) {
                holder.binding.plusIcon.visibility = View.VISIBLE
            } else {
                // Reset explicitly because recycled views may still show the badge.
                holder.binding.plusIcon.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
            val binding = HomeFeatureItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeatureViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // Counted on the filtered list, matching the indices used in onBindViewHolder.
            return getVisibleFeatures().size
        }

        inner class FeatureViewHolder constructor(val binding: HomeFeatureItemV2Binding) : RecyclerView.ViewHolder(binding.root) {

            init {
                // Set once per holder; the tag is read at click time so a recycled view reports
                // its current model.
                binding.root.setOnClickListener {
                    val feature = it.tag as? HomeFeatureModel
                    feature?.let {
                        featureClickCallback(it)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }
}
