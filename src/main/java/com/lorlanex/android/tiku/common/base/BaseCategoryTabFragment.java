/*
 * Fragment counterpart of the category tab activity. It inflates a tab layout, shows one child
 * fragment per stored question box of the current category, and keeps the selected box in
 * SpStorage. onCreateView binds the views, wires the page listener and the add-category button,
 * and then loads data. Selecting a page saves the box and category ids and posts
 * ON_SWITCH_QUESTION_BOX. When onEventMainThread is delivered an event, it rebuilds on
 * ON_SWITCH_CATEGORY or re-selects from SpStorage on ON_SWITCH_QUESTION_BOX. Pages live in the
 * child fragment manager and are found by a tag built from the pager id and box id.
 */
package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import event.HomeworkEvent;
import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;
import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class BaseCategoryTabFragment extends AppScreenAutoBaseFragment {

    protected ViewPager viewPager;
    protected TabLayout tabLayout;
    private View addCategoryView;
    /**
     * Package-private; it is null when the layout has no tab_view, which initViews checks.
     */
    ViewGroup tabView;

    protected FragmentTabPagerAdapter pagerAdapter;
    protected List<QuestionBox> questionBoxes;
    protected String boxId;

    private void bindViews(View root) {
        viewPager = (ViewPager) root.findViewById(R.id.pager);
        tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        addCategoryView = root.findViewById(R.id.icon_add_category);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the resource's root element are not
        // applied.
        View frgView = inflater.inflate(getLayoutResId(), null);
        bindViews(frgView);
        tabView = (ViewGroup) frgView.findViewById(R.id.tab_view);
        initViews();
        // initViews must run first because it installs the page listener and reads tabView;
        // initData then raises the offscreen limit from 1 to 2.
        initData();

        return frgView;
    }

    protected int getLayoutResId() {
        return R.layout.frg_base_category_tab;
    }

    protected void initViews() {
        if (tabView != null && useWhiteTabView()) {
            tabView.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
        // initData overrides this with 2, and it runs afterwards.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only boxes with a positive id are saved and broadcast; onSelect below still runs
                // for any selected page that has a fragment.
                if (questionBoxes.get(position).getId() > 0) {
                    QuestionBox questionBox = questionBoxes.get(position);
                    String cacheQuestionBoxId = String.valueOf(questionBox.getId());

                    SpStorage.getInstance().setQuestionBoxId(getContext(), cacheQuestionBoxId);
                    SpStorage.getInstance().setQuestionBoxCategoryId(getContext(), "" + questionBoxes.get(position).getCategory_id());

                    HomeworkEvent event = new HomeworkEvent(HomeworkEvent.Type.ON_SWITCH_QUESTION_BOX);
                    EventBus.getDefault().post(event);
                    Logger.i(this, "BaseCategoryTabFragment onPageSelected switch to boxName= " +
                            questionBox.getName() + "  boxId=" + questionBox.getId());
                }

                // Null until the page's fragment exists in the child fragment manager.
                if (pagerAdapter.getFragmentAt(position) != null) {
                    pagerAdapter.getFragmentAt(position).onSelect();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        addCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // An empty stored category id opens the editor with id 0 instead of failing the
                // parse.
                String categoryId = SpStorage.getInstance().getCategoryId(getContext());
                EditSubjectActivity.start(getActivity(),
                        Integer.parseInt(TextUtils.isEmpty(categoryId) ? "0" : categoryId),
                        SpStorage.getInstance().getCategoryName(getContext()),
                        false,
                        false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    protected void initData() {
        // An empty category id becomes 0 before parsing; a non-empty, non-numeric value still
        // throws NumberFormatException.
        String categoryId = SpStorage.getInstance().getCategoryId(getContext());
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "0";
        }

        questionBoxes = SpStorage.getInstance().getQuestionBoxes(getContext(), Integer.parseInt(categoryId));

        // Uses the child fragment manager so the pages are nested in this fragment. Each call
        // replaces the adapter, which is how ON_SWITCH_CATEGORY rebuilds the tabs.
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorWidth(DensityUtils.dp2px(BaseCategoryTabFragment.this.getActivity(), 25));

        String boxId = SpStorage.getInstance().getQuestionBoxId(getContext());
        // With no saved box id, page 0 is shown. If the list is non-empty, the first box's id and
        // category id are saved as the selection.
        if (TextUtils.isEmpty(boxId)) {
            viewPager.setCurrentItem(0);
            if (questionBoxes != null && questionBoxes.size() > 0 && !TextUtils.isEmpty(String.valueOf
                    (questionBoxes.get(0).getId()))) {
                String cacheQuestionBoxId = String.valueOf(questionBoxes.get(0).getId());
                SpStorage.getInstance().setQuestionBoxId(getContext(), cacheQuestionBoxId);
                SpStorage.getInstance().setQuestionBoxCategoryId(getContext(), "" + questionBoxes.get(0).getCategory_id());
            }
        } else {
            selectQuestionBoxById(boxId);
        }
    }

    protected boolean useWhiteTabView() {
        return false;
    }

    protected boolean useWhiteTabBackground() {
        return false;
    }

    protected void selectQuestionBoxById(String boxId) {
        // A null list leaves the pager untouched, and an empty list selects page 0 without
        // parsing. Otherwise the id must be numeric, and the first match wins; for example, id 9
        // among 7, 42 and 9 gives page 2, and no match gives page 0.
        if (questionBoxes != null) {
            int pos = 0;
            for (int i = 0; i < questionBoxes.size(); i++) {
                if (Long.valueOf(boxId).longValue() == questionBoxes.get(i).getId().longValue()) {
                    pos = i;
                    break;
                }
            }
            viewPager.setCurrentItem(pos);
        }
    }

    public void onEventMainThread(HomeworkEvent event) {
        switch (event.type) {
            case ON_SWITCH_CATEGORY:
                initData();
                break;
            case ON_SWITCH_QUESTION_BOX:
                selectQuestionBoxById(SpStorage.getInstance().getQuestionBoxId(getContext()));
                break;
        }
    }

    public class FragmentTabPagerAdapter extends FragmentPagerAdapter {

        public FragmentTabPagerAdapter(FragmentManager fm) {
            // The one-argument constructor keeps the legacy behaviour, where neighbouring pages
            // are resumed as well and visibility is signalled through setUserVisibleHint.
            super(fm);
        }

        public AppScreenAutoBaseFragment getFragmentAt(int pos) {
            String fragmentName = AppScreenAutoBaseFragment.makeFragmentName(viewPager.getId(), getItemId(pos));
            AppScreenAutoBaseFragment f = (AppScreenAutoBaseFragment) getChildFragmentManager()
                    .findFragmentByTag(fragmentName);
            return f;
        }

        @Override
        public int getCount() {
            return questionBoxes == null ? 0 : questionBoxes.size();
        }

        @Override
        public long getItemId(int position) {
            // The box id keys the page's fragment tag, so a box keeps its fragment across
            // reorderings.
            return questionBoxes.get(position).getId();
        }

        @Override
        public Fragment getItem(int position) {
            AppScreenAutoBaseFragment f = createFragment(questionBoxes.get(position));
            if (viewPager.getCurrentItem() == position) {
                f.onSelect();
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            QuestionBox questionBox = questionBoxes.get(position);
            // The tab title is a short name built by Categories.getShortName from the box's
            // category and the box name; getCategory_id must be non-null for intValue.
            Categories category = CategoryManager.getInstance().getCategoryById(questionBox.getCategory_id().intValue());
            return Categories.getShortName(category, questionBox.getName());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return (AppScreenAutoBaseFragment) super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE so pages are recreated on update
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Builds the child page for one box; getItem calls it only when that page has no fragment yet.
     */
    protected abstract AppScreenAutoBaseFragment createFragment(QuestionBox questionBox);

    protected AppScreenAutoBaseFragment getCurrentFragment() {
        // Returns null when the current page's fragment has not been created yet.
        return pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
    }

    protected int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }
}
