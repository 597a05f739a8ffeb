/*
 * Shows two tabs. The chapter exercise tab nests one WelsaNexFragmentV2 page per question box, and
 * the essence tab holds one EssenceChapterFragmentV2 per box. The "arrow_title" and "permission"
 * extras are read before super.onCreate, so they are set before the base class starts, and
 * createFragment hands them to the exercise tab. A successful homework submission seen while the
 * exercise tab is shown only sets needRefresh; the next onResume refreshes the box page shown and
 * clears the flag.
 */
package com.lorlanex.android.tiku.ui.welsanex;

import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment;
import com.lorlanex.android.tiku.common.base.BaseTowTabsActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.ui.essence.EssenceChapterFragmentV2;

import event.HomeworkEvent;

public class CategoryWelsaNexActivityV2 extends BaseTowTabsActivity {

    private String arrowTitle2;
    private int permission;
    /**
     * Stays true until onResume finds a WelsaNexFragmentV2 to refresh.
     */
    private boolean needRefresh;

    @Override
    protected AppScreenAutoBaseFragment createFragment(int position) {
        // Position 0 is the exercise tab; every other position, such as 1, gets the essence tab.
        if(position == 0){
            CategoryWelsaNexFragment exerciseFragment = CategoryWelsaNexFragment.create();
            exerciseFragment.setPermission(permission);
            exerciseFragment.setArrowTitle(arrowTitle2);
            return exerciseFragment;
        }else {
            return CategoryEssenceChapterFragment.create();
        }
    }

    @Override
    protected CharSequence getTabTitle(int position) {
        // Titles follow the same position rule as createFragment.
        if (position == 0) {
            return "章节练习";
        } else {
            return "精讲考点";
        }
    }

    /**
     * Builds one chapter exercise page per question box, using the permission and arrow title that
     * the activity sets on it.
     */
    public static class CategoryWelsaNexFragment extends BaseCategoryTabFragment{
        private int permission;
        private String arrowTitle;

        public static CategoryWelsaNexFragment create(){
            return new CategoryWelsaNexFragment();
        }

        @Override
        protected AppScreenAutoBaseFragment createFragment(QuestionBox category) {
            // Each page takes the box's permission and the stored arrow title. The ids are turned
            // into strings, so box id 15 becomes chapter id "15", and the box name becomes the
            // course key.
            WelsaNexFragmentV2 welsaNexFragmentV3 = WelsaNexFragmentV2
                    .newInstance(category.getPermission(), arrowTitle);
            welsaNexFragmentV3.setChapterId(String.valueOf(category.getId()));
            welsaNexFragmentV3.setCourseId(String.valueOf(category.getCategory_id()));
            welsaNexFragmentV3.setCourseKey(category.getName());
            return welsaNexFragmentV3;
        }

        @Override
        protected boolean useWhiteTabView() {
            return true;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public void setArrowTitle(String arrowTitle) {
            this.arrowTitle = arrowTitle;
        }

        /** The chapter page of the box shown, for the activity's refresh. */
        @Override
        public AppScreenAutoBaseFragment getCurrentFragment() {
            return super.getCurrentFragment();
        }
    }

    public static class CategoryEssenceChapterFragment extends BaseCategoryTabFragment{


        public static CategoryEssenceChapterFragment create(){
            return new CategoryEssenceChapterFragment();
        }

        @Override
        protected AppScreenAutoBaseFragment createFragment(QuestionBox category) {
            // Each essence page is keyed only by the box id.
            return EssenceChapterFragmentV2.newInstance(category.getId());
        }

        @Override
        protected boolean useWhiteTabView() {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        arrowTitle2 = intent.getStringExtra("arrow_title");
        // Defaults to 0 when the extra is missing.
        permission = intent.getIntExtra("permission", 0);
        super.onCreate(savedInstanceState);
    }

    public void onEventMainThread(HomeworkEvent e){
        if(e.type == HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL){
            // The tab is checked when the event arrives, so a submission seen on the essence tab
            // causes no refresh.
            if(getCurrentFragment() instanceof CategoryWelsaNexFragment) {
                setNeedRefresh(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needRefresh){
            AppScreenAutoBaseFragment currentFragment = getCurrentFragment();
            // The chapter exercise tab holds a page per box; the box shown is refreshed.
            if (currentFragment instanceof CategoryWelsaNexFragment) {
                currentFragment = ((CategoryWelsaNexFragment) currentFragment).getCurrentFragment();
            }
            // If the page shown is not a WelsaNexFragmentV2, the flag stays set and the next
            // onResume tries again.
            if (currentFragment instanceof WelsaNexFragmentV2){
                ((WelsaNexFragmentV2) currentFragment).refreshData();
                needRefresh = false;
            }
        }
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
