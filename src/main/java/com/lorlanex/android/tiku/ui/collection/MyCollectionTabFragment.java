/*
 * Shows the collection-by-category tab: for each question box the base tab fragment asks for a
 * page, and this creates a CategoryFavoriteFragment keyed by the box's safe category id. It also
 * supplies the tracking page title.
 */
package com.lorlanex.android.tiku.ui.collection;

import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

/**
 *  收藏分类
 */
public class MyCollectionTabFragment extends BaseCategoryTabFragment {
    public static MyCollectionTabFragment newInstance() {
        return new MyCollectionTabFragment();
    }

    @Override
    protected AppScreenAutoBaseFragment createFragment(QuestionBox box) {
        // Only the category id is passed on; the rest of the box is not used here.
        return CategoryFavoriteFragment.create(box.getSafeCategoryId());
    }

    @Override
    protected String trackPageTitle() {
        return "收藏分类";
    }
}
