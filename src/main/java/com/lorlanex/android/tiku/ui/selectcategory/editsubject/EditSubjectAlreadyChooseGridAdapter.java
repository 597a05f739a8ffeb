/*
 * Adapter that shows already chosen question boxes as short labels in a grid and reports the
 * tapped position to an optional listener. Each label comes from Categories.getShortName, given
 * the category CategoryManager holds for the box's category id and the box's name; the data list
 * itself is kept by AbstractBaseRecycleViewAdapter.
 */
package com.lorlanex.android.tiku.ui.selectcategory.editsubject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

/**
 * 已选科目Adapter
 *
 */

public class EditSubjectAlreadyChooseGridAdapter extends AbstractBaseRecycleViewAdapter<QuestionBox> {

    public EditSubjectAlreadyChooseGridAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches item views itself.
     */
    private View initItemLayoutInflater(ViewGroup viewGroup, int resId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(resId, viewGroup, false);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The whole item view, not closeView, gets the click listener set in onBindViewHolder.
     */
    public class AlreadyChooseViewHolder extends RecyclerView.ViewHolder {
        public View closeView;
        public TextView textView;

        public AlreadyChooseViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_edit_subject_already_choose_view);
            closeView = itemView.findViewById(R.id.item_edit_subject_already_close_view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlreadyChooseViewHolder viewHolder = (AlreadyChooseViewHolder) holder;
        String text = data.get(position).getName();
        int categoryId = data.get(position).getCategory_id().intValue();
        String shortName = Categories.getShortName(CategoryManager.getInstance().getCategory(categoryId), text);
        viewHolder.textView.setText(shortName);

        // The listener is looked up at click time, so one set after binding is still called; it
        // receives the position the item was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, whatever the view type.
        return new AlreadyChooseViewHolder(initItemLayoutInflater(parent, R.layout.item_detail_already_select_subject_layout));
    }
}
