package com.lorlanex.android.base.module.viewpager;

import androidx.fragment.app.Fragment;

/**
 * One page of a fragment pager: its fragment, tab title and a stable id.
 */
public class ViewPagerItem {

    private final Fragment fragment;
    private final String title;
    private final long id;

    public ViewPagerItem(Fragment fragment, String title) {
        this(fragment, title, 0L);
    }

    public ViewPagerItem(Fragment fragment, String title, long id) {
        this.fragment = fragment;
        this.title = title;
        this.id = id;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }
}
