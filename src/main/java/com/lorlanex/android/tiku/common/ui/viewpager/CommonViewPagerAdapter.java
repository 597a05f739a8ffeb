/*
 * Maps a list of FragmentPage entries onto a ViewPager through FragmentPagerAdapter. getCount,
 * getItem and getPageTitle all read the list passed to the constructor, and a null list counts as
 * zero pages.
 */
package com.lorlanex.android.tiku.common.ui.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {

    private List<FragmentPage> mFragmentPages;

    public CommonViewPagerAdapter(FragmentManager fm, List<FragmentPage> fragmentPages) {
        super(fm);
        mFragmentPages = fragmentPages;
    }

    @Override
    public int getCount() {
        return mFragmentPages != null ? mFragmentPages.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // The index is not range-checked here, so position must be below getCount().
        if (mFragmentPages != null && mFragmentPages.size() > 0){
            return mFragmentPages.get(position).getFragment();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mFragmentPages != null && mFragmentPages.size() > 0){
           FragmentPage page = mFragmentPages.get(position);
            if (page != null){
                return page.getTitle();
            }
        }
        // The title is empty when the list is null or empty, or when the entry at position is
        // null. A position past the end still throws from List.get.
        return "";
    }
}
