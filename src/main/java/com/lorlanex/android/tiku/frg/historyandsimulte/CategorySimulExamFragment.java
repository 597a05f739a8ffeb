/*
 * Lists the box's mock exam papers by filling in the base fragment's hooks: the paper type, the
 * empty-state picture and text, the title, and a presenter built from that type and the box id.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import com.lorlanex.android.platform.mvp.ListPresenter;
import com.tanodxyz.itext722g.R;

/** The mock exam papers (paper type 3) of the current box. */
public class CategorySimulExamFragment extends BaseHisRealFragmentV2 {

    public static CategorySimulExamFragment newInstance() {
        return new CategorySimulExamFragment();
    }

    @Override
    protected int getPaperType() {
        return 3;
    }

    @Override
    protected int getEmptyResourceId() {
        return R.mipmap.platform_ic_empty_content;
    }

    @Override
    protected String getEmptyDataTips() {
        return "暂无模拟考试";
    }

    @Override
    protected ListPresenter getPresenter() {
        // The type comes from getPaperType, so the presenter and the fragment always ask for the
        // same papers.
        return new HistoryQuestionPresenter(getPaperType(), getBoxIdString());
    }

    @Override
    protected String getPaperBriefTitle() {
        return "模拟考试";
    }
}
