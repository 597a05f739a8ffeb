/*
 * Shows the diagnostic report's tasks as one padded TextView row each, built in code. setData
 * copies the given tasks into the adapter's own list and redraws every row. Each row is numbered
 * from 1 and carries the task's name and the study advice that its canSkipVideo flag selects.
 */
package com.zaltenex.newclass.cspro.v2.prehomework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.cspro.response.CSProUserDiagnosticTestReportRes.DiagnosticTaskDetail;

import java.util.ArrayList;
import java.util.List;

/** The diagnostic report's task list: each task with the study way advised for it. */
public class CSProV7DiagnosticTestListAdapter extends RecyclerView.Adapter<CSProV7DiagnosticTestListAdapter.ViewHolder> {

    private final Context context;
    private final List<DiagnosticTaskDetail> data = new ArrayList<>();

    public CSProV7DiagnosticTestListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is copied, so later adds or removals on the caller's list do not show until setData
     * is called again. Passing null empties the list.
     */
    public void setData(List<DiagnosticTaskDetail> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // A full refresh: every visible row is rebound and no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Converts 12dp to pixels. For example, a density of 2 gives 24px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#010B16"));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiagnosticTaskDetail detail = data.get(position);
        // Example: position 0, name "A", canSkipVideo true gives "1. A  可跳过视频，直接文本/做题学习". A null
        // name at position 1 with the flag false gives "2.   建议视频学习".
        holder.textView.setText((position + 1) + ". " + (detail.taskName == null ? "" : detail.taskName)
                + (detail.canSkipVideo ? "  可跳过视频，直接文本/做题学习" : "  建议视频学习"));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
