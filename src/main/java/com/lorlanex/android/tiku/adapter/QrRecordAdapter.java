/*
 * Provides item_qr_record rows for a list of PaperRecordItem entries, inflating a row only when
 * the list offers no recycled view. The three text views are found once per inflated row and kept
 * in a holder in the view tag.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;

import java.util.ArrayList;
import java.util.List;

public class QrRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Empty by default so the list reports zero rows until setItems runs.
     */
    private List<PaperRecordItem> items = new ArrayList<>();

    public QrRecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list by reference without notifying observers; call notifyDataSetChanged
     * afterwards.
     */
    public void setItems(List<PaperRecordItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change meaning when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QrRecordViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_qr_record, parent, false);
            holder = new QrRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QrRecordViewHolder) convertView.getTag();
        }

        PaperRecordItem openItem = items.get(position);
        if (getCount() > 0) {
            getCount();
        }

        return convertView;
    }

    /**
     * Static, so each holder keeps no reference to the adapter instance.
     */
    static class QrRecordViewHolder {
        TextView titleView;
        TextView dateView;
        TextView categoryView;

        QrRecordViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            categoryView = (TextView) view.findViewById(R.id.tv_category);
        }
    }
}
