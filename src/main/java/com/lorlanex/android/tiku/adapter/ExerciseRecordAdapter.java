/*
 * Feeds a list of exercise records to a ListView, with one row per record. The constructor and
 * setItems store the caller's list by reference, and getCount, getItem and getView all read that
 * same list by position. getView reuses rows through a holder kept in the view tag. It then fills
 * in the date, the question count, the correct count and a type label chosen from the record's
 * random type.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.bean.WelsaNexRecordDetail;
import com.lorlanex.android.tiku.utils.DateUtils;

import java.util.List;

public class ExerciseRecordAdapter extends BaseAdapter {

    /**
     * Read directly by getCount, getItem and getView, so it must not be null: getCount calls
     * size() on it.
     */
    private List<WelsaNexRecordDetail> items;

    private LayoutInflater inflater;

    public ExerciseRecordAdapter(Context context, List<WelsaNexRecordDetail> datas) {
        this.inflater = LayoutInflater.from(context);
        items = datas;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so rows already drawn stay
     * as they are until a refresh is requested.
     */
    public void setItems(List<WelsaNexRecordDetail> items) {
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
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ExerciseRecordViewHolder viewHolder = null;
        // A row is inflated only when the list offers no view to reuse. The holder is stored as
        // the tag so that later reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_exercise_record, parent, false);
            viewHolder = new ExerciseRecordViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ExerciseRecordViewHolder) convertView.getTag();
        }

        WelsaNexRecordDetail data = this.items.get(position);
        viewHolder.date.setText(DateUtils.getYYYYMMDDStingDate(data.getUpdate_date()));
        // Counts are joined into fixed phrases, e.g. a record with num 20 and right count 15 shows
        // 共20道 and 答对15道.
        viewHolder.questionNum.setText("共" + data.getNum() + "道");
        viewHolder.rightCount.setText("答对" + data.getRight_count() + "道");

        // A null random type is treated as 0 and so falls to the default chapter branch. Only 1, 3
        // and 4 get their own icon and label.
        Integer type = data.getRandom_type();
        type = type == null ? 0 : type;
        viewHolder.typeLabel.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                viewHolder.typeLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_record_error, 0, 0, 0);
                viewHolder.typeLabel.setText("错题");
                viewHolder.name.setText(data.getHomework_name());
                break;
            case 3:
                viewHolder.typeLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_record_day, 0, 0, 0);
                viewHolder.typeLabel.setText("每日");
                viewHolder.name.setText(data.getHomework_name());
                break;
            case 4:
                viewHolder.typeLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_tiaozhan, 0, 0, 0);
                viewHolder.typeLabel.setText("挑战");
                viewHolder.name.setText(data.getHomework_name());
                break;
            // Any value other than 1, 3 or 4, including 0 and 2, is shown as a chapter record with
            // the chapter icon.
            default:
                viewHolder.typeLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_record_chapter, 0, 0, 0);
                viewHolder.typeLabel.setText("章节");
                viewHolder.name.setText(data.getHomework_name());
                break;
        }

        return convertView;
    }

    /**
     * Caches the row's child views once per inflated row, so getView only sets text and icons when
     * a row is reused.
     */
    class ExerciseRecordViewHolder {

        TextView name;
        TextView date;
        RatingBar ratingBar;
        TextView questionNum;
        TextView rightCount;
        TextView typeLabel;

        ExerciseRecordViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.tv_exercise_name);
            date = (TextView) itemView.findViewById(R.id.tv_exercise_date);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rb_difficult);
            questionNum = (TextView) itemView.findViewById(R.id.tv_quenum);
            rightCount = (TextView) itemView.findViewById(com.tanodxyz.itext722g.R.id.tv_right);
            typeLabel = (TextView) itemView.findViewById(R.id.tv_type);
        }

    }

}
