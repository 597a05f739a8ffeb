/*
 * Shows a single banner image on the answer analysis page. If the topic has no banner, the item is
 * hidden. If it has a banner, the item is shown, and an available banner gets its image loaded
 * with Glide using 4dp rounded corners. A click listener then sends the banner's url, target and
 * path to `AccountManager.handleBannerClick` with the page and slot labels.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.view.View
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CornerPosition
import com.lorlanex.android.tiku.question.model.Topic
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.android.tiku.fireman.R as AppR
import ui.binding.ItemBannerBinding
import account.AccountManager

/**
 * 广告Banner视图样式
 * 用于答案解析页
 */
class BannerViewHolder(val binding: ItemBannerBinding) :
    QuestionViewHolder(binding.root) {

    override fun bind(t: Any?) {
        super.bind(t)
        val topic = t as? Topic
        // Hiding through the elvis branch covers two cases: the value is not a `Topic`, or the
        // topic has no banner.
        topic?.banner?.let {
            showItemView(true)
            // An unavailable banner still shows the item but loads no image and sets no click
            // listener.
            if (it.isAvailable()) {
                try {
                    Glide.with(binding.ivBanner.context)
                        .load(it.path)
                        .transform(
                            CornerPosition(
                                binding.ivBanner.context,
                                DensityUtils.dp2px(binding.ivBanner.context, 4f),
                                0
                            )
                        )
                        .error(AppR.drawable.ic_banner_default)
                        .into(binding.ivBanner)
                    binding.ivBanner.visibility = View.VISIBLE

                    // The lambda's `it` is the banner from this bind, so the click reports that
                    // banner's fields.
                    binding.ivBanner.setOnClickListener { v ->
                        AccountManager.getInstance().handleBannerClick(
                            binding.root.context,
                            it.url, it.urlAim, it.path, null,
                            "答案解析页", "答案解析页推荐位", null)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                } catch (e: Exception) {
                }
            }
        } ?: showItemView(false)
    }

}
