/*
 * Lists plain categories in a RecyclerView, one name per row. Tapping a name hands that Categories
 * to the CategorySelectListener given at construction. The rows come from the base adapter's
 * dataList, which callers fill through setData before the list is shown.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExamCategoryAdapter extends AbstractBaseRecycleViewAdapter<Categories> {
    private final CategorySelectListener callback;

    private boolean changeMode;

    public ExamCategoryAdapter(Context context, boolean changeMode, CategorySelectListener callback) {
        super(context);
        this.changeMode = changeMode;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder titleHolder = (ItemViewHolder) holder;

        // dataList belongs to the base adapter and is filled through setData; each position shows
        // one category.
        final Categories category = dataList.get(position);

        titleHolder.titleView.setText(category.getName());
        // A new listener is set on every bind so it captures the category now at this position,
        // replacing the one from the holder's earlier use.
        titleHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                callback.onCategorySelected(category);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_select_just_exam_list,
                parent, false));
    }

    /**
     * Looks up the title view once per holder so binding need not search the layout again.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public ItemViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.item_select_just_exam);
        }
    }
}
