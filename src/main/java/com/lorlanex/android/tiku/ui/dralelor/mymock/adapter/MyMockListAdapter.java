/*
 * Shows the user's mock exams as rows bound from MyMockModel; each row shows the mock exam's name
 * and opens DraleLorActivity with its id when tapped.
 */
package com.lorlanex.android.tiku.ui.dralelor.mymock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean;
import com.lorlanex.android.tiku.ui.dralelor.detail.DraleLorActivity;
import com.lorlanex.android.tiku.ui.dralelor.mymock.model.MyMockModel;

import app.ui.binding.ItemLayoutMyDraleLorBinding;

/** The user's mock exams, one row each with its name; a tap opens that mock exam. */
public class MyMockListAdapter extends AbstractBaseRecycleViewAdapter<ListItemModel> {

    public MyMockListAdapter(Context context) {
        super(context);
    }

    /**
     * The view type comes from each model's type(), yet onCreateViewHolder inflates the same
     * layout for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).type();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLayoutMyDraleLorBinding binding = ItemLayoutMyDraleLorBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // A bare holder is enough because each bind looks the binding up again from the row's
        // view.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row must be a MyMockModel; any other ListItemModel here fails the cast with
        // ClassCastException.
        MockSubjectListDataBean mockInfo = ((MyMockModel) getItem(position)).getMockInfo();
        ItemLayoutMyDraleLorBinding binding = ItemLayoutMyDraleLorBinding.bind(holder.itemView);
        binding.mockNameText.setText(mockInfo.mockName);
        // The listener is set again on every bind, so a recycled row opens the mock exam it now
        // shows.
        holder.itemView.setOnClickListener(v -> DraleLorActivity.launch(v.getContext(), mockInfo.id));
    }
}
