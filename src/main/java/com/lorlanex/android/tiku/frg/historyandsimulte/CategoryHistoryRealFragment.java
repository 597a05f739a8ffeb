/*
 * Supplies the base paged list with its paper type, empty picture and texts, and a
 * HistoryQuestionPresenter built for that type and box.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import com.lorlanex.android.platform.mvp.ListPresenter;
import com.tanodxyz.itext722g.R;

/** The past papers (paper type 2) of the current box. */
public class CategoryHistoryRealFragment extends BaseHisRealFragmentV2 {

    public static CategoryHistoryRealFragment newInstance() {
        return new CategoryHistoryRealFragment();
    }

    @Override
    protected int getPaperType() {
        return 2;
    }

    @Override
    protected int getEmptyResourceId() {
        return R.mipmap.platform_ic_empty_content;
    }

    @Override
    protected String getEmptyDataTips() {
        return "暂无历年真题";
    }

    @Override
    protected ListPresenter getPresenter() {
        // Runs after initIntentParams in the base onCreateView, so the box id string is already
        // set.
        return new HistoryQuestionPresenter(getPaperType(), getBoxIdString());
    }

    @Override
    protected String getPaperBriefTitle() {
        return "历年真题";
    }
}
