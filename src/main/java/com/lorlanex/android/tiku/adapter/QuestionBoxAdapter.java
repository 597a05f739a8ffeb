/*
 * Drives a single-selection menu of QuestionBox entries using item_slide_menu rows. selectItem
 * changes the selection flags stored on the boxes themselves and refreshes the list. getView turns
 * each box's selected flag and permission code into icons and text colors. The last row hides its
 * divider.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.List;

public class QuestionBoxAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<QuestionBox> boxes;
    /**
     * Kept to resolve the primary color resource for selected rows.
     */
    private Context context;

    public QuestionBoxAdapter(Context context, List<QuestionBox> boxes) {
        this.inflater = LayoutInflater.from(context);
        this.boxes = boxes;
        this.context = context;
    }

    /**
     * Clears the flag on every box before setting it on one, so after the call exactly one box is
     * selected; an out-of-range position throws only after all flags are already cleared.
     */
    public void selectItem(int position){
        for (QuestionBox box : boxes){
            box.setIsSelected(false);
        }
        boxes.get(position).setIsSelected(true);

        notifyDataSetChanged();
    }

    /**
     * Unlike the constructor, this notifies observers so the list redraws with the new boxes.
     */
    public void setBoxes(List<QuestionBox> boxes) {
        this.boxes = boxes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the list view does not ask getView or getItem
        // for any position.
        if (boxes != null) {
            return boxes.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return boxes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SlideMenuViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_slide_menu, parent, false);
            holder = new SlideMenuViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SlideMenuViewHolder) convertView.getTag();
        }

        QuestionBox box = boxes.get(position);
        holder.nameView.setText(box.getName());

        // Both branches set the icon and the text color, so a recycled row never keeps another
        // box's selection styling.
        if (box.getIsSelected()){
            holder.activeIcon.setImageResource(R.mipmap.menu_checked);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.primary_color));
        } else {
            holder.activeIcon.setImageResource(R.mipmap.menu_unchecked);
            holder.nameView.setTextColor(Color.parseColor("#000000"));
        }

        // Codes 0, 1 and 2 are handled; any other value leaves the arrow as the recycled row last
        // had it.
        switch (box.getPermission()){
            case 0:
                holder.arrowIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.arrowIcon.setImageResource(R.mipmap.menu_active);
                break;
            case 2:
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.arrowIcon.setImageResource(R.mipmap.menu_inactive);
                break;
        }
        // Comparing with boxes.size() - 1 hides the divider under the last row only; with 4 boxes
        // that is position 3.
        if (position == boxes.size() - 1) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class SlideMenuViewHolder {
        ImageView activeIcon;
        ImageView arrowIcon;
        TextView nameView;
        View dividerView;

        SlideMenuViewHolder(View view) {
            activeIcon = (ImageView) view.findViewById(R.id.img_active);
            arrowIcon = (ImageView) view.findViewById(R.id.img_arrow);
            nameView = (TextView) view.findViewById(R.id.ttx_text);
            dividerView = view.findViewById(R.id.menu_divider);
        }
    }
}
