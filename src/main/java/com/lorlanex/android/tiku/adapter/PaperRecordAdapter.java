/*
 * Shows a list of PaperRecordItem entries as item_exercise_record rows with only the name and the
 * update date visible. The holder finds every child view once per inflated row and is kept in the
 * view tag for recycling. Each bind resets the name view's margins and hides the rating, count,
 * correctness, difficulty and bottom panel views, so a reused row never shows them.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;
import com.lorlanex.android.tiku.utils.DateUtils;
import com.lorlanex.android.tiku.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class PaperRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount returns 0 before setItems is called.
     */
    private List<PaperRecordItem> items = new ArrayList<>();

    public PaperRecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the caller must do that; passing
     * null makes getCount throw.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaperRecordViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_exercise_record, parent, false);
            holder = new PaperRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PaperRecordViewHolder) convertView.getTag();
        }

        PaperRecordItem openItem = items.get(position);
        // The cast assumes the name view sits in a LinearLayout; these params are changed in place
        // rather than replaced.
        LinearLayout.LayoutParams dateParams = (LinearLayout.LayoutParams) holder.nameView.getLayoutParams();

        int leftMargin = 0;
        int rightMargin = 0;
        // The top value 16 and the bottom value 19 go through DpUtils.dp2px with the panel's
        // resources, and the side margins are forced to zero on every bind.
        int topMargin = DpUtils.dp2px(holder.bottomPanel.getResources(), 16);
        int bottomMargin = DpUtils.dp2px(holder.bottomPanel.getResources(), 19);
        dateParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

        holder.nameView.setText(openItem.getName());
        holder.dateView.setText(DateUtils.getYYYYMMDDStingDate(openItem.getUpdateTime()));
        // These views are hidden on every bind, not just at inflation, so the rule also holds for
        // recycled rows.
        holder.ratingBar.setVisibility(View.GONE);
        holder.quantityView.setVisibility(View.GONE);
        holder.rightView.setVisibility(View.GONE);
        holder.difficultView.setVisibility(View.GONE);
        holder.bottomPanel.setVisibility(View.GONE);
        if (getCount() > 0) {
            getCount();
        }
        return convertView;
    }

    class PaperRecordViewHolder {
        TextView nameView;
        TextView dateView;
        RatingBar ratingBar;
        TextView quantityView;
        TextView rightView;
        TextView difficultView;
        View bottomPanel;

        /**
         * Looks up all seven child views once; getView reads them from here instead of calling
         * findViewById on each bind.
         */
        PaperRecordViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_exercise_name);
            dateView = (TextView) view.findViewById(R.id.tv_exercise_date);
            ratingBar = (RatingBar) view.findViewById(R.id.rb_difficult);
            quantityView = (TextView) view.findViewById(R.id.tv_quenum);
            rightView = (TextView) view.findViewById(R.id.tv_right);
            difficultView = (TextView) view.findViewById(R.id.tv_difficult);
            bottomPanel = view.findViewById(R.id.bottom_panel);
        }
    }
}
