/*
 * Binds a home-feed card for a score-estimate entry. bind prefixes the item name with a rounded
 * gradient tag span, then sets the status text and button label according to whether the start
 * time is still ahead. The bound LatestAdEstimateScore is stored as the button's tag, and
 * onTagClick reads it back to open the category list for its secondCategory.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.HomeItemEstimateBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.platform.widgets.text.GradientTagSpan
import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryActivity
import com.lorlanex.android.tiku.estimatescore.data.entity.LatestAdEstimateScore
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EstimateTagViewHolder(val binding: HomeItemEstimateBinding) : BaseViewHolder(binding.root) {

    init {
        // The listener is set once and reads the item from the button tag, so a recycled holder
        // opens whatever was bound last.
        binding.actionButton.setOnClickListener { v -> onTagClick(this, v) }
    }

    @SensorsDataInstrumented
    private fun onTagClick(holder: EstimateTagViewHolder, v: View) {
        // If the tag is not a LatestAdEstimateScore, as before any bind, nothing opens but the
        // click is still tracked.
        val latestAdEstimateScore = v.tag
        if (latestAdEstimateScore is LatestAdEstimateScore) {
            // A null secondCategory falls back to category 0.
            EstimateCategoryActivity.startActivity(holder.itemView.context, latestAdEstimateScore.secondCategory?.toInt()
                    ?: 0)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun bind(data: Any?) {
        if (data is LatestAdEstimateScore) {
            val finalTitle = SpannableStringBuilder()
            // The padding spaces lie inside the spanned range, so the drawn tag includes them; an
            // extra space then separates the tag from the name.
            val tabTitle = " 估分 "
            val titleSpannableString = SpannableString(tabTitle)
            val titleSpan = GradientTagSpan(
                itemView.context,
                R.color.theme_primary_color,
                tabTitle,
                DensityUtils.dpToPx(itemView.context, 16f)
            )
            titleSpan.setRadius(DensityUtils.dpToPx(itemView.context, 2f))
            // The 12sp size is converted to pixels with the display metrics before it reaches the
            // span.
            titleSpan.setTextPaintTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                itemView.context.resources.displayMetrics))
            titleSpan.setRightMarginDpValue(DensityUtils.dpToPx(itemView.context, 1f))
            titleSpan.setBgStartColor(ContextCompat.getColor(itemView.context, R.color.home_exam_type_tag_start_color))
            titleSpan.setBgEndColor(ContextCompat.getColor(itemView.context, R.color.home_exam_type_tag_end_color))
            titleSpannableString.setSpan(titleSpan, 0, titleSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            finalTitle.append(titleSpannableString).append(" " + data.name)
            binding.titleText.text = finalTitle
            // startTime is read as seconds and compared in milliseconds, so 1,700,000,000 becomes
            // 1,700,000,000,000. A missing value becomes 0, which is in the past, so the estimate
            // wording and button are shown.
            val startTime = data.startTime?.toLong() ?: 0L
            if ((startTime * 1000) > System.currentTimeMillis()) {
                binding.statusDescText.text = "预约估分，考后立即对答案！"
                binding.actionButton.text = "去预约"
            } else {
                binding.statusDescText.text = "考后立即对答案！"
                binding.actionButton.text = "去估分"
            }
            binding.actionButton.tag = data
        }
    }
}
