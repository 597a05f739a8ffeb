/*
 * Lists second-level question-set categories as checkable titles and marks the one whose id equals
 * selectedCategoryId. The selection lives only in that field: setSelectedCategoryId stores it and
 * the next bind redraws the checks. Taps go to the registered listener with the category id and
 * position, and the caller decides whether to change the selection.
 */
package com.zaltenex.newclass.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.sc.entity.QuestionSetSecondCategory;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.StudyCenterResources;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InfoSelectTitleListAdapter extends AbstractBaseRecycleViewAdapter<QuestionSetSecondCategory> {


    /**
     * Compared against each row's second category id during binding. Changing it does not redraw
     * rows by itself, so the caller has to notify the adapter afterwards.
     */
    private int selectedCategoryId;

    public OnSecondCategoryClickListener itemClickListener;

    public InfoSelectTitleListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnSecondCategoryClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        final QuestionSetSecondCategory category = getItem(position);
        categoryViewHolder.titleView.setText(category.getSecondCategoryName());
        // Both branches set the check state and the icon because a recycled holder still carries
        // the previous row's state. INVISIBLE rather than GONE keeps the icon's space, so titles
        // stay aligned.
        if (category.getSecondCategoryId() == selectedCategoryId) {
            categoryViewHolder.titleView.setChecked(true);
            categoryViewHolder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            categoryViewHolder.titleView.setChecked(false);
            categoryViewHolder.checkedIcon.setVisibility(View.INVISIBLE);
        }
        // The click listener is replaced on every bind and captures this row's category and the
        // position it was bound at. With no listener registered, a tap only reaches the analytics
        // tracking.
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onSecondCategoryClick(category.getSecondCategoryId(), position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(StudyCenterResources.LayoutRes2.item_info_select_title, parent, false);
        return new CategoryViewHolder(view);
    }

    public void setSelectedCategoryId(int selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        CheckedTextView titleView;
        ImageView checkedIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(StudyCenterResources.IdRes.text_title);
            checkedIcon = itemView.findViewById(StudyCenterResources.IdRes.icon_checked);
        }


    }

    public interface OnSecondCategoryClickListener {
        /**
         * Receives the tapped category's second category id and its adapter position.
         */
        void onSecondCategoryClick(int id, int position);
    }
}
