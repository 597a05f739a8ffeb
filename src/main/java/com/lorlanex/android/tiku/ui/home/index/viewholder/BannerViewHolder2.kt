/*
 * Shows a list of banners as an auto-advancing, looping ViewPager with a page indicator. bind
 * copies the incoming list, and bindBanners pads that copy at both ends before handing it to the
 * inner loop adapter. Each page is an ImageView loaded through Glide with rounded corners. A click
 * on a page sends a click stat, adding the channel's type-4 strategy fields when one exists, then
 * opens the banner url and records the strategy click for that channel.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velrono.data.server.entity.NewBanner
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter
import app.ui.binding.HomeBannerItemBinding
import account.AccountManager

/**
 * 轮播Banner
 */
class BannerViewHolder2(
    private val binding: HomeBannerItemBinding,
    private val channelId: Int
) : BaseViewHolder(binding.root) {

    init {
        // Sets the auto-change delay and an 8dp gap between pages, converted to pixels for the
        // current density.
        binding.viewPager.setChangeDelay(3000)
        binding.viewPager.pageMargin = DensityUtils.dp2px(itemView.context, 8f)
    }

    private fun bindBanners(banners: MutableList<NewBanner>) {
        // A single banner is left unpadded, so there is nothing to loop over.
        if (banners.size > 1) {
            val first = banners.last()
            // The list passed in is changed in place, so bind passes a copy and the caller's list
            // stays unpadded.
            banners.add(0, first)
            // Trace for [A,B,C]: inserting the last item at the front gives [C,A,B,C], then
            // appending the new index 1 (A) gives [C,A,B,C,A], so each end has a copy of the item
            // it wraps to.
            banners.add(banners[1])
        }
        val pagerAdapter = BannerPagerAdapter(itemView.context, banners)
        binding.viewPager.adapter = pagerAdapter
        binding.indicator.setViewPager(binding.viewPager)
    }

    inner class BannerPagerAdapter(
        context: Context?,
        banners: List<NewBanner>
    ) : LoopPagerAdapter<NewBanner>(context, banners, null) {

        /**
         * The 8dp value in pixels is used as the corner radius for each page's image.
         */
        private val pageMargin = DensityUtils.dp2px(context, 8f)

        override fun onInstantiateItem(
            container: ViewGroup,
            position: Int,
            item: NewBanner?
        ): Any {
            val context = container.context
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // Pages fill the pager's width, and their height comes from the banner_height
            // dimension.
            val lp = ViewPager.LayoutParams()
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = itemView.context.resources.getDimensionPixelSize(R.dimen.banner_height)
            container.addView(imageView, lp)
            Glide.with(context)
                .load(item?.pic)
                .transform(RoundedCorners(pageMargin))
                .placeholder(R.mipmap.banner_default)
                .into(imageView)
            imageView.setOnClickListener { view ->
                val bannerIndex = (toRealPosition(position) + 1).toString()
                val belong = ExamChannelModel.getInstance()
                    .getStrategy(channelId, 4)
                // If the page's item is null, the click does nothing.
                item?.let {
                    if (belong != null) {
                        LiveEnterStat.onClickBanner(
                            view.context, "首页", "轮播图",
                            it.title, it.url, bannerIndex,
                            belong.id, belong.name, belong.strategyBelongExam, belong.strategySortNum
                        )
                    } else {
                        LiveEnterStat.onClickBanner(
                            view.context,
                            "首页",
                            "轮播图",
                            it.title,
                            it.url,
                            bannerIndex
                        )
                    }
                    AccountManager.getInstance()
                        .openUrl(view.context, it.url, "首页", "轮播图", bannerIndex)
                    ExamChannelModel.getInstance().recordStrategyClick(context, channelId, 4)
                }
            }
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // instantiate returns the ImageView itself as the page object, so removing that object
            // removes the page.
            container.removeView(item as View)
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            // Identity check, which matches because the page object and its view are the same
            // instance.
            return view === item
        }
    }

    override fun bind(data: Any?) {
        // Data that is not a list is ignored. List elements are cast to NewBanner without being
        // checked.
        if (data is MutableList<*>) {
            val banners = data as MutableList<NewBanner>
            bindBanners(banners.toMutableList())
        }
    }
}
