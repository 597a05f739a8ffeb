/*
 * Lists predicted exam papers for a box by reusing the history-paper list fragment, with paper
 * type 11 and its own title and empty state. newInstance packs the box id and paper id list into
 * arguments, and initIntentParams reads the list back. getPresenter joins the ids with commas into
 * the key handed to HistoryQuestionPresenter.
 */
package com.lorlanex.android.tiku.ui.testprediction;

import android.os.Bundle;

import com.lorlanex.android.platform.mvp.ListPresenter;
import com.lorlanex.android.platform.utils.StringUtils2;
import com.lorlanex.android.tiku.frg.historyandsimulte.BaseHisRealFragmentV2;
import com.lorlanex.android.tiku.frg.historyandsimulte.HistoryQuestionPresenter;
import com.tanodxyz.itext722g.R;

import java.util.ArrayList;

public class TestPredictionFragment extends BaseHisRealFragmentV2 {

    private ArrayList<Long> paperInfos;

    public static TestPredictionFragment newInstance(long boxId, ArrayList<Long> paperInfos) {
        TestPredictionFragment fragment = new TestPredictionFragment();
        Bundle args = new Bundle();
        args.putLong("extra_box_id", boxId);
        args.putSerializable("extra_paper_infos", paperInfos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initIntentParams() {
        super.initIntentParams();
        if (getArguments() != null) {
            // Unchecked cast; it relies on newInstance having stored an ArrayList<Long>.
            paperInfos = (ArrayList<Long>) getArguments().getSerializable("extra_paper_infos");
        }
    }

    @Override
    protected int getPaperType() {
        return 11;
    }

    @Override
    protected int getEmptyResourceId() {
        return R.mipmap.platform_ic_empty_content;
    }

    @Override
    protected void refreshData() {
        // A null or empty id list shows the empty view and never reaches the presenter load.
        if (paperInfos != null && paperInfos.size() > 0) {
            super.refreshData();
        } else {
            binding.statusView.showEmptyView();
        }
    }

    @Override
    protected String getEmptyDataTips() {
        return "暂无内容";
    }

    @Override
    protected ListPresenter getPresenter() {
        String paperInfoKey = StringUtils2.join(",", paperInfos);
        return new HistoryQuestionPresenter(paperInfoKey, getBoxIdString());
    }

    @Override
    protected String getPaperBriefTitle() {
        return "考题预测";
    }
}
