package com.lorlanex.android.base.module.viewpager

import androidx.fragment.app.FragmentManager

/** The pages of a ranking: one fragment a period, each with its tab title. */
class RankPagerAdapter(fm: FragmentManager, items: List<ViewPagerItem>) : ViewPagerFragmentAdapter(fm, items)
