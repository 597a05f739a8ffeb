/*
 * Binds the overview card at the top of the equity card list. It shows the user's avatar and name,
 * and swaps the background for one app variant. It then picks a single status line from the card's
 * state and writes a sentence that includes the benefit count. Finally it fills a paged icon
 * carousel. The benefits are split into pages of five equal slots, built as plain views and handed
 * to a ViewListPagerAdapter. The carousel is linked to an indicator and to a page listener that
 * resizes the pager for the selected page.
 */
package com.lorlanex.android.tiku.ui.equitycard.viewholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.data.equitycard.PlusBenefits
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.adapter.EquityCardAdapter
import com.lorlanex.android.tiku.ui.equitycard.adapter.ViewListPagerAdapter
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker
import com.lorlanex.android.tiku.ui.home.index.widget.AutoHeightViewPager
import com.lorlanex.android.tiku.utils.DateUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tanodxyz.itext722g.R
import app.ui.binding.EquityCardIconItemBinding
import app.ui.binding.EquityCardItemOverviewBinding
import model.BenefitsItem

class EquityCardInfoViewHolder(
    val binding: EquityCardItemOverviewBinding,
    val listener: EquityCardAdapter.EquityCardListener,
) : BaseViewHolder<BenefitsItem>(binding.root) {

    /**
     * This is kept as a field so each bind can remove this same instance before adding it again.
     * Without that, listeners would pile up on the recycled pager. On each selection it asks the
     * AutoHeightViewPager to reset its height for that page.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            binding.vpIcon.resetHeight(position)
        }
    }

    override fun onBindViewHolder(context: Context?, item: BenefitsItem?, position: Int) {
        // When there is no user, the avatar and name are left untouched, so they keep whatever
        // they showed before. Glide falls back to the default avatar if the face URL fails to
        // load.
        val user = UserHelper.getUser(context)
        if (user != null) {
            if (context != null) {
                Glide.with(context)
                    .load(user.face)
                    .error(R.mipmap.default_ic_avatar)
                    .into(binding.ivUserAvatar)
            }
            binding.tvUserName.text = user.nickName
        }
        // There is no else branch, so other variants keep whatever image the view already has.
        if (context != null && AppVariantChecker.isMbaApp(context)) {
            binding.ivEquityCardBg.setImageResource(com.android.tiku.fireman.R.drawable.equity_card_info_mba_bg)
        }
        // 特权卡状态
        val equityCard = item?.equityCard
        // The checks run in priority order: opened, then effective, then overdue, and otherwise
        // the total count. A null card falls through to the count branch and shows 0. A null
        // showTime is formatted as 0L. Each branch sets both text views' visibility so that only
        // one of them shows.
        if (equityCard != null && equityCard.isOpenedEquityCard()) {
            binding.tvEffectiveTime.visibility = View.VISIBLE
            binding.tvEquityCardOpenedNum.visibility = View.GONE
            binding.tvEffectiveTime.text =
                "\u6709\u6548\u671f\u81f3" + DateUtils.getYYYYMMDDStingDate(equityCard.showTime ?: 0L)
        } else if (equityCard != null && equityCard.isEquityCardEffective()) {
            binding.tvEffectiveTime.visibility = View.VISIBLE
            binding.tvEquityCardOpenedNum.visibility = View.GONE
            binding.tvEffectiveTime.text = "\u7279\u6743\u5c06\u4e8e" +
                DateUtils.getYYYYMMDDStingDate(
                    equityCard.showTime ?: 0L
                ) + "\u751f\u6548"
        } else if (equityCard != null && equityCard.isEquityCardOverdue()) {
            binding.tvEffectiveTime.visibility = View.GONE
            binding.tvEquityCardOpenedNum.visibility = View.VISIBLE
            binding.tvEquityCardOpenedNum.text = "\u7279\u6743\u5df2\u5931\u6548"
        } else {
            binding.tvEffectiveTime.visibility = View.GONE
            binding.tvEquityCardOpenedNum.visibility = View.VISIBLE
            binding.tvEquityCardOpenedNum.text = "${equityCard?.total ?: 0}\u4eba\u5df2\u5f00\u901a"
        }

        // 特权介绍
        binding.tvPrivilegeDescTxt.text = "\u89e3\u9501" +
            SpStorage.instance.getCurrentTikuName(context!!) +
            "\u9898\u5e93" +
            (item?.benefits?.size ?: 0) +
            "\u5927\u7279\u6743"

        //轮播指示器
        if (context != null) {
            binding.vpIndicator.setColors(
                Color.parseColor("#FFFFE5AB"),
                Color.parseColor("#4DFFE5AB")
            )
        }

        // 特权滚动
        val list = createBenefitPages(context, binding.vpIcon, item?.benefits ?: ArrayList())
        binding.vpIcon.adapter = ViewListPagerAdapter(list)
        binding.vpIndicator.setViewPager(binding.vpIcon)
        binding.vpIcon.removeOnPageChangeListener(pageChangeListener)
        binding.vpIcon.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Builds one horizontal LinearLayout per five benefits and registers each with the pager
     * through addPage. Each slot click reports the benefit and its index in the full list, not its
     * index on the page.
     */
    private fun createBenefitPages(context: Context?, viewPager: AutoHeightViewPager, benefits: List<PlusBenefits>?): List<View> {
        val pages = mutableListOf<View>()
        if (benefits.isNullOrEmpty()) {
            return pages
        }

        val pageSize = 5
        // This is ceiling division. For 12 benefits, (12 + 4) / 5 = 3 pages, and the last page
        // holds 2 real slots and 3 blanks.
        val pageCount = (benefits.size + pageSize - 1) / pageSize

        for (pageIndex in 0 until pageCount) {
            val container = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The minimum of 50dp is converted to pixels so that a page keeps some height even
                // before its icons are laid out.
                setMinimumHeight(DensityUtils.dpToPx(context, 50f))
            }

            val startIndex = pageIndex * pageSize
            val endIndex = startIndex + pageSize

            for (benefitIndex in startIndex until endIndex) {
                val itemBinding = EquityCardIconItemBinding.inflate(LayoutInflater.from(context))

                // Slots past the end of the list are still inflated but left blank and not
                // clickable. This keeps every page at five columns.
                if (benefitIndex < benefits.size) {
                    val benefit = benefits[benefitIndex]
                    Glide.with(mContext)
                        .load(benefit.icon ?: "")
                        .into(itemBinding.ivIcon)
                    itemBinding.tvTitle.text = benefit.name
                    itemBinding.root.setOnClickListener {
                        listener.onBenefitClick(benefit, benefitIndex)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }

                // A width of 0 with weight 1 splits the row into five equal columns, whatever each
                // item's content is.
                itemBinding.root.layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                )

                container.addView(itemBinding.root)
            }

            pages.add(container)
            viewPager.addPage(container, pageIndex)
        }

        return pages
    }
}
