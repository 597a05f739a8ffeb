/*
 * Abstract activity that shows one tab page per stored question box of the current category, using
 * a ViewPager linked to a TabLayout. onCreate sets the layout, finds the views, wires the
 * listeners and then loads data; the activity stays registered on EventBus until onDestroy. The
 * selected box id and its category id live in SpStorage. Selecting a page writes them and posts
 * ON_SWITCH_QUESTION_BOX, and receiving that event reads them back to move the pager, while
 * ON_SWITCH_CATEGORY reloads everything. Subclasses build each page through createFragment, and
 * pages are found again by a tag derived from the box id.
 */
package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import event.HomeworkEvent;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;
import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class BaseCategoryTabActivity extends BasePermissionActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View addCategoryView;
    public TitleBar titleBar;

    protected TabPagerAdapter pagerAdapter;
    protected List<QuestionBox> questionBoxes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        View tabView = findViewById(R.id.tab_view);
        // tabView is looked up after setContentLayout, so any layout a subclass supplies must
        // contain R.id.tab_view when the white background is enabled.
        if (useWhiteTabBackground()) {
            tabView.setBackgroundColor(getResources().getColor(android.R.color.white));
        }

        // Registration happens before views and data are set up; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        // Order matters: initViews fills the view fields that initListener and initData
        // dereference, and initListener attaches the page listener before initData picks the first
        // page.
        initViews();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected boolean useWhiteTabBackground() {
        return false;
    }

    protected boolean useDpTabMargins() {
        return false;
    }

    protected void setContentLayout() {
        // Any positive id returned by a subclass replaces the default act_base_tab layout; the
        // default of -1 selects the fallback.
        if (getLayoutResId() > 0) {
            setContentView(getLayoutResId());
        } else {
            setContentView(R.layout.act_base_tab);
        }
    }

    protected int getLayoutResId() {
        return -1;
    }

    protected void setTitleText(String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    protected void initData() {
        // Integer.parseInt requires the stored category id to be numeric; an empty or non-numeric
        // value throws NumberFormatException here.
        String categoryId = SpStorage.getInstance().getCategoryId(BaseCategoryTabActivity.this);
        questionBoxes = SpStorage.getInstance().getQuestionBoxes(BaseCategoryTabActivity.this
                , Integer.parseInt(categoryId));

        // Each call creates a new adapter, which is how ON_SWITCH_CATEGORY rebuilds the tabs from
        // the freshly loaded boxes.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        int indicatorMargin;
        // Example: with useDpTabMargins true, the left and right indicator margins are 22dp via
        // DpUtils; otherwise they are 5dp via DisplayUtils. The indicator width is 25dp either
        // way.
        if (useDpTabMargins()) {
            indicatorMargin = DpUtils.dp2px(this, 22);
        } else {
            indicatorMargin = DisplayUtils.dp2px(this, 5);
        }
        tabLayout.setSelectedTabIndicatorWidth(DisplayUtils.dp2px(BaseCategoryTabActivity.this, 25));
        tabLayout.setIndicatorMarginLeft(indicatorMargin);
        tabLayout.setIndicatorMarginRight(indicatorMargin);

        restoreSelectedBox();
    }

    protected void restoreSelectedBox() {
        String boxId = SpStorage.getInstance().getQuestionBoxId(getApplicationContext());
        // With no saved box id, the first page is shown. If the list is non-empty, the first box's
        // id and category id are also saved so later reads find a selection.
        if (TextUtils.isEmpty(boxId)) {
            viewPager.setCurrentItem(0);
            if (questionBoxes != null && questionBoxes.size() > 0 && !TextUtils.isEmpty(String.valueOf(questionBoxes.get(0).getId()))) {
                String cacheQuestionBoxId = String.valueOf(questionBoxes.get(0).getId());
                SpStorage.getInstance().setQuestionBoxId(getApplicationContext(), cacheQuestionBoxId);
                SpStorage.getInstance().setQuestionBoxCategoryId(getApplicationContext(), "" + questionBoxes.get(0).getCategory_id());
            }
        } else {
            selectQuestionBoxById(boxId);
        }
    }

    private void selectQuestionBoxById(String boxId) {
        // Falls back to page 0 when no box matches; for example, saved id 42 against boxes with
        // ids 7, 42 and 9 selects page 1. Long.parseLong is reached only for a non-empty list and
        // needs a numeric id.
        int pos = 0;
        if (questionBoxes != null && questionBoxes.size() > 0) {
            for (int i = 0; i < questionBoxes.size(); i++) {
                if (Long.parseLong(boxId) == questionBoxes.get(i).getId()) {
                    pos = i;
                    break;
                }
            }
        }
        viewPager.setCurrentItem(pos);
    }

    protected void initListener() {
        // Extends TabLayout's own page listener, so calling super keeps the tab strip following
        // swipes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only boxes with a positive id are saved and broadcast; the onSelect call below
                // runs for every selected page.
                if (questionBoxes.get(position).getId() > 0) {
                    QuestionBox questionBox = questionBoxes.get(position);
                    String cacheQuestionBoxId = String.valueOf(questionBox.getId());
                    SpStorage.getInstance().setQuestionBoxId(getApplicationContext(), cacheQuestionBoxId);
                    SpStorage.getInstance().setQuestionBoxCategoryId(getApplicationContext(), "" + questionBoxes.get(position).getCategory_id());

                    HomeworkEvent event = new HomeworkEvent(HomeworkEvent.Type.ON_SWITCH_QUESTION_BOX);
                    // This activity is itself registered, so it also receives the event and
                    // re-selects the box just saved.
                    EventBus.getDefault().post(event);
                    Logger.i(this, "BaseCategoryTabFragment onPageSelected switch to boxName= " +
                            questionBox.getName() + "  boxId=" + questionBox.getId());
                }

                // Null until the page's fragment has been added to the fragment manager.
                if (pagerAdapter.getFragmentAt(position) != null) {
                    pagerAdapter.getFragmentAt(position).onSelect();
                }
            }
        });

        addCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens subject editing for the stored category; the id is parsed the same way as
                // in initData and has the same numeric requirement.
                EditSubjectActivity.start(BaseCategoryTabActivity.this,
                        Integer.parseInt(SpStorage.getInstance().getCategoryId(BaseCategoryTabActivity.this)),
                        SpStorage.getInstance().getCategoryName(BaseCategoryTabActivity.this),
                        false,
                        false);
                // Reports the click to the Sensors Data analytics SDK after the action has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        addCategoryView = findViewById(R.id.icon_add_category);
        // The title bar id comes from another package's R class; titleBar is null when the layout
        // has no such view, and setTitleText checks for that.
        titleBar = (TitleBar) findViewById(com.beizi.fusion.R.id.title_bar);
    }

    /**
     * EventBus calls this on the main thread for posted HomeworkEvents; types other than the two
     * handled here are ignored.
     */
    public void onEventMainThread(HomeworkEvent event) {
        switch (event.type) {
            case ON_SWITCH_CATEGORY:
                initData();
                break;
            case ON_SWITCH_QUESTION_BOX:
                // Re-reads the saved id, so the pager follows whatever box was last written to
                // SpStorage.
                selectQuestionBoxById(SpStorage.getInstance().getQuestionBoxId(getApplicationContext()));
                break;
        }
    }

    /**
     * Builds the page for one box; the adapter calls it from getItem only when it needs to create
     * that page's fragment.
     */
    protected abstract AppScreenAutoBaseFragment createFragment(QuestionBox questionBox);

    protected AppScreenAutoBaseFragment getCurrentFragment() {
        // Returns null when the current page's fragment has not been created yet.
        return pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
    }

    protected void requestCurrentReload() {
        AppScreenAutoBaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            // Only sets the reload flag on the current page; nothing happens when that page has no
            // fragment yet.
            fragment.updateNeedReload(true);
        }
    }

    public boolean isCurrentFragment(Fragment targetFragment) {
        // Compares by identity against the current page's fragment; a null target is never
        // current.
        return targetFragment != null && targetFragment == pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
    }

    /**
     * Reads the activity's questionBoxes and viewPager directly, so both must be set before the
     * pager asks the adapter for pages.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED;
            // neighbouring pages stop at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public AppScreenAutoBaseFragment getFragmentAt(int pos) {
            // Looks the page up by a tag built from the pager id and the page's box id, so it
            // finds only pages that have already been instantiated.
            String fragmentName = AppScreenAutoBaseFragment.makeFragmentName(viewPager.getId(), getItemId(pos));
            return (AppScreenAutoBaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentName);
        }

        @Override
        public int getCount() {
            return questionBoxes == null ? 0 : questionBoxes.size();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter keys fragments by this id, so a box keeps its fragment when the
            // list is reordered; -1 is returned for a null or empty list.
            return questionBoxes == null || questionBoxes.isEmpty() ? -1 : questionBoxes.get(position).getId();
        }

        @Override
        public Fragment getItem(int position) {
            AppScreenAutoBaseFragment f = createFragment(questionBoxes.get(position));
            // A page created while it is the current item is told it is selected right away, so
            // the page already showing gets onSelect without a page change.
            if (viewPager.getCurrentItem() == position) {
                f.onSelect();
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return questionBoxes.get(position).getPageTitle();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE so pages are recreated on update
            return PagerAdapter.POSITION_NONE;
        }

    }
}
