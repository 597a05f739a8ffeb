/*
 * Creates holders for the grouped filter list: type 1 rows become GroupItemViewHolder headers and
 * type 2 rows become GroupChildItemViewHolder option cells. Each header holder receives the
 * adapter's current question-mark click listener when it is created. setFilterString walks the
 * adapter's data and stores a count string on the group whose id is 4, which the header holder
 * displays when bound.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

import java.util.List;

public class CombinedQueryViewAdapter extends BaseGroupRecyclerAdapter {
    GuideShowListener mGuideShowListener;
    View.OnClickListener onQuestionMarkClickListener;

    interface GuideShowListener {
        void guideShow(ExerciseTextView textView);
    }

    public CombinedQueryViewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // View type 1 and view type 2 match the item types that the spacing decoration and
        // GroupedGridLayoutManager also switch on.
        switch (viewType) {
            case 2:
                return new GroupChildItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_day_exerrcise_select_view_item,
                        parent, false));
            case 1:
                // The listener is captured when the holder is created, so a later
                // setOnQuestionMarkClickListener call does not reach holders that already exist.
                return new GroupItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_day_exercise_select_view_group,
                        parent, false), onQuestionMarkClickListener);


        }
        // Any other view type yields a null holder.
        return null;
    }

    /**
     * Only updates the stored string and does not notify the adapter, so a visible header shows
     * the new text on its next bind. A null data list is skipped.
     */
    public void setFilterString(String filterString) {
        List<ListItemModel> modelList = getAllData();
        if (modelList != null) {
            for (ListItemModel model : modelList) {
                if (model instanceof ListGroup) {
                    ListGroup group = (ListGroup) model;
                    // Only the group with id 4 carries the count string, matching the id that
                    // GroupItemViewHolder shows it for.
                    if (group.getId()==4){
                        ((ListGroup) model).setScreenQuestionCountString(filterString);
                    }
                }
            }
        }
    }

    public void setOnQuestionMarkClickListener(View.OnClickListener listener) {
        this.onQuestionMarkClickListener = listener;
    }
}
