/*
 * Keeps two lists: mItems fixes the order of the rows, and mSelected holds the subjects currently
 * on. setData rebuilds both but does not notify the adapter, so the caller has to. A tap toggles
 * the box in mSelected, redraws all rows and then tells the listener; getSelectedData reads the
 * selection back in row order. Rows are plain TextViews built in code, so no layout file is
 * involved.
 */
package com.lorlanex.android.tiku.ui.selectcategory.editsubject;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.ArrayList;
import java.util.List;

/**
 * The subjects of one exam: those already chosen first (selected), then the others. A tap
 * selects or deselects a subject and is reported to the listener.
 */
public class EditSubjectRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(QuestionBox questionBox);
    }

    private final Context mContext;
    private final String mCategoryName;
    private final List<QuestionBox> mItems = new ArrayList<>();
    private final List<QuestionBox> mSelected = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public EditSubjectRecycleAdapter(Context context, String categoryName) {
        mContext = context;
        mCategoryName = categoryName;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** The user's chosen subjects (shown selected) and the rest of the exam's subjects. */
    public void setData(List<QuestionBox> chosen, List<QuestionBox> others) {
        mItems.clear();
        mSelected.clear();
        if (chosen != null) {
            mItems.addAll(chosen);
            mSelected.addAll(chosen);
        }
        if (others != null) {
            mItems.addAll(others);
        }
    }

    /** The selected subjects in list order. */
    public List<QuestionBox> getSelectedData() {
        // Walks mItems rather than mSelected, so the result follows row order, not tap order:
        // selecting C then A among A, B, C gives A, C.
        List<QuestionBox> selected = new ArrayList<>();
        for (QuestionBox box : mItems) {
            // contains and remove go by QuestionBox.equals, so two equal boxes count as one
            // selection.
            if (mSelected.contains(box)) {
                selected.add(box);
            }
        }
        return selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 14 dp of padding converted to pixels.
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous holder is enough because binding reads holder.itemView directly.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuestionBox box = mItems.get(position);
        TextView view = (TextView) holder.itemView;
        boolean selected = mSelected.contains(box);
        view.setText(box.getName());
        view.setSelected(selected);
        view.setTextColor(selected ? Color.parseColor("#2C86FF") : Color.parseColor("#333333"));
        // A new listener is set on each bind, so it refers to the box now bound at this position,
        // not one from a recycled row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the box wasn't selected, so one tap either deselects
                // it or adds it.
                if (!mSelected.remove(box)) {
                    mSelected.add(box);
                }
                // Redraws every row, so each colour follows the updated mSelected.
                notifyDataSetChanged();
                // Called after the toggle, so the listener already sees the new state through
                // getSelectedData.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(box);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
