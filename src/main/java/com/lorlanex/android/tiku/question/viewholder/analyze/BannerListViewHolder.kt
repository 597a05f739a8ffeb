/*
 * Shows a horizontally scrolling list of banners on the answer analysis page. `init` sets a
 * horizontal `LinearLayoutManager` and attaches a snap helper. `bind` then hides the item when the
 * topic has no banners. Otherwise it adds one `BannerItemDecoration` and sets a new
 * `BannerAdapter` built from the topic's banner list. Each banner cell loads its image with Glide
 * and sends clicks to `AccountManager.handleBannerClick` together with the page and slot labels.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrono.data.server.tikuquestion.model.TkBanner
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CornerPosition
import com.lorlanex.android.platform.widgets.recyclerview.RecyclerSnapHelper
import com.lorlanex.android.tiku.question.model.Topic
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.android.tiku.fireman.R as AppR
import ui.binding.ItemBannerBinding
import ui.binding.LayoutBannerListBinding
import account.AccountManager

class BannerListViewHolder(val binding: LayoutBannerListBinding) :
    QuestionViewHolder(binding.root) {

    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // The snap helper is attached once, in `init`. `bind` only swaps the adapter.
        RecyclerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    override fun bind(t: Any?) {
        super.bind(t)

        val topic = t as? Topic

        if (topic != null && !topic.banners.isNullOrEmpty()) {
            showItemView(true)

            // The holder is reused across binds, so the decoration is added only when none is
            // present; otherwise the spacing would add up with every bind.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(BannerItemDecoration())
            }

            // A new adapter is created on each bind from the topic's list. The `!!` relies on the
            // emptiness check just above.
            binding.recyclerView.adapter = BannerAdapter(topic.banners!!)
        } else {
            showItemView(false)
        }
    }

    inner class BannerAdapter(private val banners: List<TkBanner>) :
        RecyclerView.Adapter<BannerAdapter.BannerItemViewHolder>() {

        override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
            val banner = banners[position]
            // Banners that are not available get no image load and no click listener in this call.
            if (banner.isAvailable()) {
                try {
                    // The image gets rounded corners of 4dp, converted to pixels. The default
                    // banner drawable is shown if the load fails.
                    Glide.with(holder.binding.ivBanner.context)
                        .load(banner.path)
                        .transform(
                            CornerPosition(
                                holder.binding.ivBanner.context,
                                DensityUtils.dp2px(holder.binding.ivBanner.context, 4f),
                                0
                            )
                        )
                        .error(AppR.drawable.ic_banner_default)
                        .into(holder.binding.ivBanner)
                    holder.binding.ivBanner.visibility = View.VISIBLE

                    // The listener captures this position's banner, so each cell reports its own
                    // url, target and image path.
                    holder.binding.ivBanner.setOnClickListener { v ->
                        AccountManager.getInstance().handleBannerClick(
                            holder.binding.root.context,
                            banner.url, banner.urlAim, banner.path, null,
                            "答案解析页", "答案解析页推荐位", null)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Each cell inflates a fresh `ItemBannerBinding` attached to the parent's layout params.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
            val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return banners.size
        }

        inner class BannerItemViewHolder(val binding: ItemBannerBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // With more than one banner, each cell is narrowed to the screen width minus 56dp.
                // For example, on a 360dp-wide screen a cell is 304dp wide. A single banner keeps
                // the width set in its layout.
                if (banners.size > 1) {
                    binding.bannerLayout.layoutParams.width = DensityUtils.getScreenWidth(binding.root.context) - DensityUtils.dp2px(binding.root.context, 56F)
                }
            }
        }
    }

    class BannerItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The offset depends on the view's adapter position compared with the adapter's item
            // count.
            val itemPosition = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount ?: 0
            outRect.left = 0
            // With 3 banners, positions 0 and 1 get a 10dp right gap and position 2 gets 16dp. The
            // left gap is always 0.
            if (itemPosition == itemCount - 1) {
                outRect.right = DensityUtils.dp2px(view.context, 16f)
            } else {
                outRect.right = DensityUtils.dp2px(view.context, 10f)
            }
        }
    }
}
