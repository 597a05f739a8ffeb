/*
 * Shows the path's tasks as a vertical list of text rows inside a scroll view, and rebuilds every
 * row whenever the host or the player reports a change. The task list arrives through
 * setVideoList. The current node is asked of the hosting activity at each redraw, so the marked
 * row follows the activity's state rather than a copy kept here. Taps and playback switches are
 * passed on to the activity when it implements CSProPlaybackCallback, or CSProNodeListener for
 * tasks that are neither record nor live tasks.
 */
package com.zaltenex.newclass.cspro.catalogue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorlanex.android.platform.BaseFragment;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.video.model.CSProVideoListParams;
import com.zaltenex.newclass.video.CSProPlayListItem;

import java.util.ArrayList;
import java.util.List;

import node.CSProBaseNodeTask;
import node.CSProLiveNodeTask;
import node.CSProNode;
import node.CSProNodeListener;
import node.CSProNodePlayback;
import node.CSProRecordTask;
import nodeplay.CSProPlaybackCallback;
import nodeplay.CSProPlaybackController;

/**
 * The catalogue tab of the CSPro lesson video: the path's tasks in order with their state (the one
 * playing marked, done, homework); a tap plays a lesson or opens the task.
 */
public class CSProVideoListFragmentV2 extends BaseFragment implements CSProPlaybackController, CSProCatalogueListener {

    /**
     * This fragment's own copy of the tasks. setVideoList replaces it wholesale, so later changes
     * to the caller's list are not seen until the next call.
     */
    private final List<CSProBaseNodeTask> videoList = new ArrayList<>();
    /**
     * Null until onCreateView runs. render checks it, so tasks handed over before the view exists
     * are kept and drawn once the view is made.
     */
    private LinearLayout list;

    public static CSProVideoListFragmentV2 newInstance(CSProVideoListParams params) {
        CSProVideoListFragmentV2 fragment = new CSProVideoListFragmentV2();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        // Draws whatever tasks arrived before the view existed, or the empty-state text.
        render();
        return scrollView;
    }

    @Override
    public void setVideoList(List<CSProBaseNodeTask> tasks, CSProBaseNodeTask current) {
        // A null task list clears the rows and leads to the empty-state text. render takes the
        // current node from the activity, not from the argument passed here.
        videoList.clear();
        if (tasks != null) {
            videoList.addAll(tasks);
        }
        render();
    }

    /**
     * Redraws from each task's own plan detail; the detail passed in is not read here.
     */
    @Override
    public void updateStudyPlanDetail(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        render();
    }

    @Override
    public void onHomeworkRefreshed(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        render();
    }

    @Override
    public void onPlayInfoLoaded(CSProPlayListItem item) {
        render();
    }

    @Override
    public void onPlaybackResourcesLoaded(List<CSProPlayListItem> resources) {
        render();
    }

    /**
     * Passed straight to the hosting activity; without a CSProPlaybackCallback host the switch
     * goes nowhere.
     */
    @Override
    public void switchPlayback(CSProNodePlayback playback, long playByPosition) {
        if (getActivity() instanceof CSProPlaybackCallback) {
            ((CSProPlaybackCallback) getActivity()).switchPlayback(playback, playByPosition);
        }
    }

    @Override
    public void onCurrentCourseRecordNodeChanged(CSProRecordTask recordTask) {
        render();
    }

    @Override
    public void onCurrentLiveNodeChanged(CSProLiveNodeTask liveTask) {
        render();
    }

    @Override
    public void onCurrentCoursePlaybackChanged(CSProNodePlayback playback) {
        render();
    }

    /**
     * Rebuilds the list from scratch on every change: all rows are removed and one TextView per
     * task is added, so the cost grows with the task count.
     */
    private void render() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        if (videoList.isEmpty()) {
            TextView empty = new TextView(list.getContext());
            empty.setText("\u6682\u65e0\u5b66\u4e60\u4efb\u52a1");
            empty.setPadding(24, 24, 24, 24);
            list.addView(empty);
            return;
        }
        // Read at each redraw. It is null when the host is not a CSProNodeListener, and then no
        // row gets the marker.
        CSProNode current = getActivity() instanceof CSProNodeListener ? ((CSProNodeListener) getActivity()).getCurrentNode() : null;
        for (CSProBaseNodeTask node : videoList) {
            CSProStudyPlanDetailRes.StudyPlanDetail detail = node.getStudyPlanDetail();
            StringBuilder text = new StringBuilder();
            // Identity comparison: only the very task object the host holds as current gets the
            // leading marker, not an equal copy of it.
            if (node == current) {
                text.append("\u25b6 ");
            }
            // A task without a plan detail shows an empty name and no completion or homework
            // suffix.
            text.append(detail == null ? "" : detail.getObjName());
            if (detail != null && detail.isComplete()) {
                text.append(" \u00b7 \u5df2\u5b8c\u6210");
            }
            if (detail != null && detail.hasOrdinaryHomework()) {
                // The homework suffix appears only for tasks with ordinary homework. A status
                // above 0 picks the first text; 0 or below picks the second.
                text.append(detail.getHomeworkStatus() > 0 ? " \u00b7 \u4f5c\u4e1a\u5df2\u4ea4" : " \u00b7 \u6709\u4f5c\u4e1a");
            }
            TextView item = new TextView(list.getContext());
            item.setText(text);
            item.setPadding(24, 20, 24, 20);
            // Each row's listener captures the task it was drawn for, until the next render
            // replaces the rows.
            item.setOnClickListener(v -> onTaskClick(node));
            list.addView(item);
        }
    }

    private void onTaskClick(CSProBaseNodeTask node) {
        // Without a CSProPlaybackCallback host every tap does nothing, including taps on tasks
        // that would otherwise go to CSProNodeListener.
        if (!(getActivity() instanceof CSProPlaybackCallback)) {
            return;
        }
        CSProPlaybackCallback callback = (CSProPlaybackCallback) getActivity();
        if (node instanceof CSProRecordTask) {
            // Record tasks start from position 0, and live tasks go to the live player. Any other
            // task type is handed to the host's onNodeClick.
            callback.playRecordTask((CSProRecordTask) node, 0L);
        } else if (node instanceof CSProLiveNodeTask) {
            callback.playLiveNode((CSProLiveNodeTask) node);
        } else if (getActivity() instanceof CSProNodeListener) {
            ((CSProNodeListener) getActivity()).onNodeClick(node);
        }
    }
}
