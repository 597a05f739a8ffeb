/*
 * Adapts a mixed list of ListItemModel rows to a RecyclerView. It picks each row's layout by view
 * type and binds course rows through StudyCenterCourseViewHolder. The inherited row list (datas)
 * and the goods list are separate, so editing one leaves the other as it was. None of the methods
 * that change either list notifies the RecyclerView, so callers have to call the notify methods
 * themselves after addData or removeRangeData.
 */
package com.lorlanex.android.tiku.mycourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.velrono.data.db.entity.DBUserGoods;
import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBaseCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBuyCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterChildCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterCollapseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterNoCourseModel;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterCourseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The study centre's rows: courses, expanded sub-courses with their collapse row, and the
 * no-course and find-a-course rows. It also keeps the goods the rows were built from.
 */
public class StudyCenterAdapter extends AbstractMultiRecycleViewAdapter<ListItemModel> {

    /**
     * Returned as the live list by getGoodsList, so callers that change it change the adapter's
     * copy.
     */
    private final List<DBUserGoods> goodsList = new ArrayList<>();

    public StudyCenterAdapter(Context context) {
        super(context);
    }

    public List<DBUserGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DBUserGoods> list) {
        // Replaces the whole list; passing null simply empties it.
        goodsList.clear();
        addGoodsList(list);
    }

    public void addGoodsList(List<DBUserGoods> list) {
        // A null list is ignored.
        if (list != null) {
            goodsList.addAll(list);
        }
    }

    public void clearGoodsList() {
        goodsList.clear();
    }

    public void addData(ListItemModel item) {
        datas.add(item);
    }

    public void addData(int position, ListItemModel item) {
        datas.add(position, item);
    }

    public List<ListItemModel> getDataList() {
        // The live row list, not a copy.
        return datas;
    }

    public boolean isEmpty() {
        return datas.isEmpty();
    }

    /** The row's current position, or -1 when it is not shown. */
    public int getChildAdapterPosition(ListItemModel item) {
        return datas.indexOf(item);
    }

    /** Removes the rows from start (inclusive) to end (exclusive). */
    public void removeRangeData(int start, int end) {
        // Reversed or out-of-range bounds do nothing instead of throwing. For example, with 4
        // rows, start 2 and end 5 is ignored, while start 2 and end 4 removes rows 2 and 3.
        if (start >= 0 && start <= end && end <= datas.size()) {
            // Clearing the subList view removes those rows from datas itself.
            datas.subList(start, end).clear();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Types 2, 3, 5 and 4 get their own layouts; any other type, including the top-level
        // course type 1, gets the course layout.
        switch (viewType) {
            case StudyCenterChildCourseModel.TYPE:
                return new StudyCenterCourseViewHolder(inflater.inflate(R.layout.sc_child_course_item, parent, false));
            case StudyCenterCollapseModel.TYPE:
                // The collapse, no-course and buy rows use a plain holder; of these, only the
                // collapse row is bound below.
                return new SimpleHolder(inflater.inflate(R.layout.sc_home_item_collapse, parent, false));
            case StudyCenterNoCourseModel.TYPE:
                return new SimpleHolder(inflater.inflate(R.layout.sc_home_item_no_course_data, parent, false));
            case StudyCenterBuyCourseModel.TYPE:
                return new SimpleHolder(inflater.inflate(R.layout.sc_course_empty_layout, parent, false));
            default:
                return new StudyCenterCourseViewHolder(inflater.inflate(R.layout.sc_course_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItemModel item = getItem(position);
        // Any row that gets a course holder must be a StudyCenterBaseCourseModel, which both
        // course and sub-course models extend.
        if (holder instanceof StudyCenterCourseViewHolder) {
            ((StudyCenterCourseViewHolder) holder).bind((StudyCenterBaseCourseModel) item, position);
        } else if (item instanceof StudyCenterCollapseModel) {
            // The tag and listener are set on every bind because holders are reused for other rows
            // as the list scrolls.
            View collapseView = holder.itemView.findViewById(R.id.text_child_course_expand);
            collapseView.setTag(item);
            collapseView.setOnClickListener(((StudyCenterCollapseModel) item).getItemClickListener());
        }
    }

    /**
     * A holder for static layouts that need no binding.
     */
    private static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }
}
