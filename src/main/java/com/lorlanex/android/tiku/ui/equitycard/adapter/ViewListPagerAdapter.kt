/*
 * Pages through a fixed list of ready-made views and uses each view itself as the page key, so
 * isViewFromObject compares by identity.
 */
package com.lorlanex.android.tiku.ui.equitycard.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class ViewListPagerAdapter(val mViewList: List<View>): PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return mViewList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // addView throws if the view still has a parent, so destroyItem must have removed the page
        // first.
        container.addView(mViewList[position])
        return mViewList[position]
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
