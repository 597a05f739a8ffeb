/*
 * Binds a list of lesson beans into rows through LayoutOnlineCourseItemBinding and leaves clicks
 * to the single listener passed to setItemClickListener, which reads the lesson and its state from
 * the row's tags. setData only swaps the list and does not notify, so the caller must call a
 * notify method for the rows to change.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.model.OnLiveClassDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.binding.LayoutOnlineCourseItemBinding;

/**
 * 直播课表: one row a lesson of the live class, with its state (2 = on air now), name and time.
 * Each row carries its lesson as the view's tag and the state under R.id.class_status for the
 * click listener.
 */
public class MyOnlineCourseDetailAdapter extends RecyclerView.Adapter<MyOnlineCourseDetailAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Two formatters share one locale: the start shows month, day, hour and minute, and the end
     * only hour and minute, so a lesson reads as a single span joined by a dash.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private List<OnLiveClassDetail.LiveClassBean> data = new ArrayList<>();
    private View.OnClickListener itemClickListener;

    public MyOnlineCourseDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setData(List<OnLiveClassDetail.LiveClassBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutOnlineCourseItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OnLiveClassDetail.LiveClassBean bean = data.get(position);
        holder.binding.tvClassStatus.setText(statusText(bean.status));
        holder.binding.tvCourseName.setText(bean.name);
        // start_time and end_time are passed straight to Date, so they are read as milliseconds
        // since the epoch.
        holder.binding.tvCourseTime.setText(dateFormat.format(new Date(bean.start_time)) + "-"
                + timeFormat.format(new Date(bean.end_time)));
        // The last row's divider is hidden; with 4 lessons, only the row at position 3 has none.
        holder.binding.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setTag(bean);
        // The keyed tag sits beside the plain tag, so the listener can read both the bean and its
        // state from the same view.
        holder.itemView.setTag(R.id.class_status, bean.status);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private static String statusText(int status) {
        // Any state other than 2 or 3, including unknown values, reads as not started.
        switch (status) {
            case 2:
                return "直播中";
            case 3:
                return "已结束";
            default:
                return "未开始";
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty, so no row is bound.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final LayoutOnlineCourseItemBinding binding;

        ViewHolder(LayoutOnlineCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
