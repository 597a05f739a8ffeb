/*
 * Base screen with a back-arrow title, two header tabs and a pager of fragments that subclasses
 * supply through createFragment and getTabTitle. onCreate binds the views from the layout and
 * builds the adapter, then wires the tabs, so tab titles can be read from the adapter. A tap on a
 * tab and a page swipe both end in highlightTab, which keeps only the tab at the pager's position
 * checked and bold. Subclasses can add a right-hand header view or turn off swiping through the
 * hook methods.
 */
package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 两个可切换页的 titleBar + pager 页面形式
 */
public abstract class BaseTowTabsActivity extends AppBaseActivity {

    private LinearLayout tabsParent;
    private CheckedTextView tab1;
    private CheckedTextView tab2;
    private HackyViewPager pager;
    private TabPagerAdapter pagerAdapter;
    private CheckedTextView[] tabViews;
    private FrameLayout rightContainer;
    protected ImageView rankIcon;
    private TextView arrowTitle;

    private void bindViews(View rootView){
        tabsParent = (LinearLayout) rootView.findViewById(R.id.tabs_parent);
        arrowTitle = (TextView) rootView.findViewById(R.id.tv_arrow_title);
        tab1 = (CheckedTextView) rootView.findViewById(R.id.tab1);
        tab2 = (CheckedTextView) rootView.findViewById(R.id.tab2);
        pager = (HackyViewPager) rootView.findViewById(R.id.pager);
        rankIcon = (ImageView) rootView.findViewById(R.id.iv_rank);
        rightContainer = (FrameLayout) rootView.findViewById(R.id.fl_right_container);
    }

    private void highlightTab(int idx) {
        // Returns quietly when called before setupTabs has filled the array.
        if (tabViews == null || tabViews.length <= 0) {
            return;
        }
        for (int i = 0; i < tabViews.length; i++) {
            if (i == idx) {
                tabViews[i].setChecked(true);
                tabViews[i].getPaint().setFakeBoldText(true);
            } else {
                tabViews[i].setChecked(false);
                tabViews[i].getPaint().setFakeBoldText(false);
            }
        }
    }

    private void setupTabs() {
        // There is one entry per child of the tab row, so the tab count comes from the layout,
        // while the adapter always reports two pages.
        tabViews = new CheckedTextView[tabsParent.getChildCount()];
        for (int i = 0; i < tabsParent.getChildCount(); i++) {
            tabViews[i] = (CheckedTextView) tabsParent.getChildAt(i);
            // Storing the index as a tag lets the click handler find its page without capturing
            // the loop variable.
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Integer idx = (Integer) v.getTag();
                    highlightTab(idx);
                    // Changing the page also fires onPageSelected, which highlights the same tab a
                    // second time.
                    pager.setCurrentItem(idx);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // This needs pagerAdapter, which is why onCreate calls setupTabs last.
            tabViews[i].setText(pagerAdapter.getPageTitle(i));
        }
    }

    protected AppScreenAutoBaseFragment getCurrentFragment(){
        // Returns null if the fragment for the current page has not been created and added yet.
        return pagerAdapter.findFragment(pager.getCurrentItem());
    }

    protected void initHeader() {
        arrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A subclass returns a view from createHeaderView to fill the right side; the default null
        // leaves it empty.
        View rightView = createHeaderView();
        if (rightView != null) {
            rightContainer.addView(rightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    protected View createHeaderView(){
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_base_two_tabs);
        bindViews(getWindow().getDecorView());

        // Only bold is set here for the first tab, matching the pager's start at page 0. Checked
        // states stay as the layout defines them until highlightTab runs.
        tab1.getPaint().setFakeBoldText(true);

        initHeader();

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pager.setEnableSwipeScroll(isSwipeEnabled());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setupTabs();
    }

    public HackyViewPager getPager() {
        return pager;
    }

    /**
     * 默认可以切 tab
     */
    protected boolean isSwipeEnabled(){
        return true;
    }

    protected abstract AppScreenAutoBaseFragment createFragment(int position);

    protected abstract CharSequence getTabTitle(int index);

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public AppScreenAutoBaseFragment findFragment(int index) {
            // Looks the page up by a tag built from the pager id and the page's item id, rather
            // than calling getItem, which would create a new fragment.
            String tag = AppScreenAutoBaseFragment.makeFragmentName(pager.getId(), getItemId(index));
            return (AppScreenAutoBaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public AppScreenAutoBaseFragment getItem(int position) {
            AppScreenAutoBaseFragment fragment = createFragment(position);
            // A fragment created for the page already showing is told at once that it is selected,
            // since no page change will announce it.
            if (pager.getCurrentItem() == position) {
                fragment.onSelect();
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitle(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes notifyDataSetChanged treat each fragment as
            // gone and lay the pages out again.
            return POSITION_NONE;
        }
    }
}
