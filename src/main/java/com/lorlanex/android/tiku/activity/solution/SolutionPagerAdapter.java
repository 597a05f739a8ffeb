package com.lorlanex.android.tiku.activity.solution;

/**
 * A question pager adapter that knows which page object is showing.
 */
public interface SolutionPagerAdapter {

    /** The object of the page now shown; null before the first page is set. */
    Object getCurrentItemObject();

    void setCurrentPrimaryItemCallBack(PrimaryItemCallBack callBack);

    interface PrimaryItemCallBack {
        void onPrimaryItemChanged(Object object);
    }
}
