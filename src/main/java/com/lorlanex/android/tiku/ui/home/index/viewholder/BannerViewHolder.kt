package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.ui.binding.HomeBannerItemBinding
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.platform.widgets.viewpager.BaseBannerPagerAdapter
import com.lorlanex.android.tiku.model.Banner
import com.lorlanex.android.tiku.utils.TkBannerUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Auto-advancing banner pager with 3000 between page changes and an 8dp margin between pages.
 */
class BannerViewHolder(
    private val binding: HomeBannerItemBinding
) : BaseViewHolder(binding.root) {

    init {
        binding.viewPager.setChangeDelay(3000)
        binding.viewPager.setPageMargin(
            DensityUtils.dp2px(itemView.context, 8f)
        )
    }

    override fun bind(data: Any?) {
        // The list is taken as mutable to match setBanners, which pads a copy of it. The
        // element cast is unchecked.
        if (data is MutableList<*>) {
           @Suppress("UNCHECKED_CAST")
           setBanners(data as MutableList<Banner>)
        }
    }

    private fun setBanners(list: MutableList<Banner>){
        // Pad both ends with the opposite edge item so the pager can loop
        val banners = list.toMutableList()
        if (banners.size > 1) {
            // For example, [A, B, C] becomes [C, A, B, C, A]. After the first add the original
            // first item sits at index 1, which is why banners[1] is appended. This changes the
            // copy, not the caller's list, and a single banner is left as is.
            banners.add(0, banners.last())
            banners.add(banners[1])
        }

        val adapter = BannerPagerAdapter(itemView.context, banners)
        binding.viewPager.adapter = adapter
        binding.indicator.setViewPager(binding.viewPager)
    }

    inner class BannerPagerAdapter(
        context: Context?,
        list: List<Banner>?
    ) : BaseBannerPagerAdapter<Banner>(context, list, null) {

        private val cornerRadius = DensityUtils.dp2px(context, 5f)

        /**
         * Each page is a new ImageView added straight to the container and returned as its own
         * key. destroyItem and the identity check in isViewFromObject depend on that.
         */
        override fun onInstantiateItem(container: ViewGroup, position: Int, item: Banner?): Any {
            val view = container.context.let { context ->
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    val params = ViewPager.LayoutParams().apply {
                        height =
                            itemView.context.resources.getDimensionPixelSize(R.dimen.banner_height)
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    container.addView(this, params)
                    Glide.with(context)
                        .load(item?.path)
                        .transform(RoundedCorners(cornerRadius))
                        .placeholder(R.mipmap.banner_default)
                        .into(this)
                    setOnClickListener {
                        // The padded position goes through toRealPosition and is offset by one
                        // before being sent as the banner index.
                        val index = (toRealPosition(position) + 1).toString()
                        item?.let { it1 ->
                            TkBannerUtils.jumpByBanner(
                                context,
                                it1,
                                "首页",
                                "首页banner",
                                index
                            )
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
}
