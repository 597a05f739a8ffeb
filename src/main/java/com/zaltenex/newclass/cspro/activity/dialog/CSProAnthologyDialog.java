/*
 * Lists the lessons given to setVideoList as tappable rows in a scroll view. The row whose
 * resource id equals the one from setResourceId gets a marker prefix. Rows are built once in
 * onCreateView from the current list, so the list, id and listener have to be set before the
 * dialog is shown. A tap dismisses the dialog and reports the tapped node and its index to the
 * listener.
 */
package com.zaltenex.newclass.cspro.activity.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

import java.util.ArrayList;
import java.util.List;

import node.CSProBaseNodeTask;
import node.CSProNode;

/** The lessons of the path to pick from (the one playing marked); a tap plays the lesson picked. */
public class CSProAnthologyDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(CSProBaseNodeTask node, int position);
    }

    private final List<CSProBaseNodeTask> videoList = new ArrayList<>();
    private long resourceId;
    private OnItemClickListener listener;

    /**
     * Copies the entries into the dialog's own list; null leaves it empty.
     */
    public void setVideoList(List<CSProBaseNodeTask> list) {
        videoList.clear();
        if (list != null) {
            videoList.addAll(list);
        }
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        for (int i = 0; i < videoList.size(); i++) {
            final int position = i;
            CSProBaseNodeTask node = videoList.get(i);
            CSProStudyPlanDetailRes.StudyPlanDetail detail = node.getStudyPlanDetail();
            // Only CSProNode entries can be marked; other task types never match.
            boolean playing = node instanceof CSProNode && ((CSProNode) node).getResourceId() == resourceId;
            TextView item = new TextView(inflater.getContext());
            // A missing detail gives a row with no name.
            item.setText((playing ? "\u25b6 " : "") + (detail == null ? "" : detail.getObjName()));
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(v -> {
                // The dialog is dismissed before the listener runs; with no listener a tap just
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(node, position);
                }
            });
            list.addView(item);
        }
        return scrollView;
    }
}
