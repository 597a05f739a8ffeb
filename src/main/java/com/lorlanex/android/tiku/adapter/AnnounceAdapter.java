/*
 * Backs a list of Announce objects with item_announce rows, each showing the title and the push
 * time formatted as year-month-day hours:minutes in the device locale. Rows are recycled through a
 * holder stored in the view tag. The title color shows whether the announce carries a read flag.
 */
package com.lorlanex.android.tiku.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.bean.Announce;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AnnounceAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount and getView read it directly, so a null list makes
     * them throw.
     */
    private List<Announce> announces;

    public AnnounceAdapter(List<Announce> announces) {
        this.announces = announces;
    }

    @Override
    public int getCount() {
        return this.announces.size();
    }

    @Override
    public Object getItem(int position) {
        return this.announces.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        AnnounceViewHolder holder;
        Announce announce = this.announces.get(position);
        // A fresh row is inflated only when no recycled view is offered; the holder goes into the
        // tag so later calls skip the view lookups.
        if (convertView == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announce, parent, false);
            holder = new AnnounceViewHolder(v);
            holder.titleView = (TextView) v.findViewById(R.id.announce_title);
            holder.pushTimeView = (TextView) v.findViewById(R.id.announce_pushtime);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (AnnounceViewHolder) v.getTag();
        }

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // getPush_time is passed to Date(long), so it is read as milliseconds since the epoch.
        Date pushTime = new Date(announce.getPush_time());
        holder.pushTimeView.setText(format.format(pushTime));
        holder.titleView.setText(announce.getTitle());
        // A null read flag selects the #333333 title color; any non-null value, whatever it holds,
        // selects #7c7c7c.
        if (announce.getIs_read() == null){
            holder.titleView.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.titleView.setTextColor(Color.parseColor("#7c7c7c"));
        }

        return v;
    }

    class AnnounceViewHolder {
        TextView pushTimeView;
        TextView titleView;

        AnnounceViewHolder(View view){
            pushTimeView = (TextView)view.findViewById(R.id.announce_pushtime);
            titleView = (TextView)view.findViewById(R.id.announce_title);
        }
    }
}
