package com.lorlanex.android.tiku.common.ui.viewpager;

import androidx.fragment.app.Fragment;

/**
 * One page of a fragment pager: the fragment and its tab title.
 */
public class FragmentPage {

    private final Fragment fragment;
    private final CharSequence title;

    public FragmentPage(Fragment fragment, CharSequence title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public CharSequence getTitle() {
        return title;
    }
}
