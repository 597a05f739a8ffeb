/*
 * Shows one row for the handout of the node that is currently playing in the host activity. The
 * row is rebuilt whenever the fragment resumes or the catalogue reports a new record, live or
 * playback node. The view is a bare vertical LinearLayout made in onCreateView. refresh takes the
 * current node from the activity's node data source, which works only when the activity implements
 * CSProPlaybackCallback. If there is a handout URL, the row shows the handout's name and a tap
 * opens the material screen. Otherwise it shows a fixed placeholder text and ignores taps.
 */
package com.zaltenex.newclass.studycenter.resource.bean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.BaseFragment;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.catalogue.CSProCatalogueListener;

import node.CSProLiveNodeTask;
import node.CSProNode;
import node.CSProNodePlayback;
import node.CSProRecordTask;
import nodeplay.CSProPlaybackCallback;

/** The handout tab of the lesson video: the handout of the lesson playing; a tap opens it. */
public class CSProCourseDetailResourceFragment extends BaseFragment implements CSProCatalogueListener {

    private LinearLayout list;

    public static CSProCourseDetailResourceFragment newInstance(int productId, String productName, int goodsId) {
        CSProCourseDetailResourceFragment fragment = new CSProCourseDetailResourceFragment();
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        args.putInt("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onCurrentCourseRecordNodeChanged(CSProRecordTask recordTask) {
        refresh();
    }

    @Override
    public void onCurrentLiveNodeChanged(CSProLiveNodeTask liveTask) {
        refresh();
    }

    @Override
    public void onCurrentCoursePlaybackChanged(CSProNodePlayback playback) {
        refresh();
    }

    /**
     * Clears and rebuilds the list on every call, so repeated notifications leave exactly one row.
     * Returns early before onCreateView has run (list still null) or when the host cannot supply
     * the node.
     */
    private void refresh() {
        if (list == null || !(getActivity() instanceof CSProPlaybackCallback)) {
            return;
        }
        list.removeAllViews();
        CSProNode node = ((CSProPlaybackCallback) getActivity()).getNodeDataSource().getCurrentNode();
        CSProStudyPlanDetailRes.StudyPlanDetail detail = node == null ? null : node.getStudyPlanDetail();
        TextView item = new TextView(list.getContext());
        item.setPadding(24, 24, 24, 24);
        // A null node, a missing plan detail or an empty file URL all lead to the placeholder row,
        // which has no click handler.
        if (detail == null || TextUtils.isEmpty(detail.getFileResourceUrl())) {
            item.setText("\u672c\u8282\u6682\u65e0\u8bb2\u4e49");
        } else {
            item.setText(detail.fileResourceName);
            // The goods id comes from the fragment arguments set by a factory method, and is 0
            // when the fragment has no arguments.
            item.setOnClickListener(v -> CSProMaterialStudyActivity.start(requireActivity(), 0, 0, detail.fileResourceId, 2,
                    detail.getObjId(), detail.fileResourceName, CSProMaterialStudyActivity.Source.FROM_OTHER,
                    getArguments() == null ? 0 : getArguments().getInt("goodsId"), detail.getProductId(), 1, detail.getFileResourceUrl(),
                    detail.getPathId()));
        }
        list.addView(item);
    }
}
