/*
 * Shows question types as buttons whose look follows each type's isSelected flag. Tapping a button
 * makes it the only selected type through selectType, which redraws the list, and then tells the
 * listener the position. selectByType marks types by their type value instead of their position.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.model.QuestionType;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class QuestionTypeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private List<QuestionType> types;
    private Context context;

    public QuestionTypeAdapter(List<QuestionType> types, Context context) {
        inflater = LayoutInflater.from(context);
        this.types = types;
        this.context = context;
    }

    /**
     * Single choice: every flag is cleared, then the one at position is set, so position must lie
     * within types.
     */
    public void selectType(int position) {
        for (QuestionType type : types) {
            type.isSelected = false;
        }
        types.get(position).isSelected = true;
        notifyDataSetChanged();
    }

    /**
     * Marks every type with a matching value without clearing the others, so an earlier selection
     * stays; clear the flags first if only one should be selected.
     */
    public void selectByType(int type) {
        for (QuestionType questionType : types) {
            if (questionType.type == type) {
                questionType.isSelected = true;
            }
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TypeViewHolder holder;

        // A recycled view without a holder tag is inflated fresh instead of being cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.item_question_type, null);

            holder = new TypeViewHolder();

            holder.typeText = (TextView) convertView.findViewById(R.id.btn_type);
            convertView.setTag(holder);
        } else {
            holder = (TypeViewHolder) convertView.getTag();
        }

        if (types.get(position).isSelected) {
            holder.typeText.setTextColor(context.getResources().getColor(R.color.common_white));
            holder.typeText.setBackgroundResource(R.drawable.shape_request_bum_button);
        } else {
            holder.typeText.setTextColor(context.getResources().getColor(R.color.common_text_color_444444));
            holder.typeText.setBackgroundResource(R.drawable.shape_request_bum_button_unchecked);
        }

        holder.typeText.setText(types.get(position).name);
        // The selection is updated and the list redrawn before the listener runs, so the listener
        // sees the new flags; itemClickListener must be set before any button can be tapped.
        holder.typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectType(position);
                itemClickListener.onItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class TypeViewHolder {
        public TextView typeText;
    }

}
