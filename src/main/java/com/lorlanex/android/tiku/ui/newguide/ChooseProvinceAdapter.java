/*
 * Shows province dictionary items as single-select text rows in a RecyclerView. Tapping a row
 * stores that row's dictionary id as the selection and rebinds the whole list. Binding colours the
 * selected row with a highlight colour and records its name. The id reaches the click listener
 * through the view tag set during binding, so binding and clicking share selectedDicId and
 * selectedName.
 */
package com.lorlanex.android.tiku.ui.newguide;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemChooseProvinceBinding;

import com.lorlanex.android.account.entity.UserInfoDicItemBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

class ChooseProvinceAdapter extends AbstractBaseRecycleViewAdapter<UserInfoDicItemBean> {
    /**
     * -1 means nothing is selected, provided no item has that id; setSelectedDicId can preset a
     * selection before the first bind.
     */
    private int selectedDicId = -1;

    /**
     * Set only while the selected row is being bound. It stays null until that row has been bound,
     * and it keeps the old name if the new selected id matches no bound item.
     */
    private String selectedName;

    public ChooseProvinceAdapter(Context context) {
        super(context);
    }

    public void setSelectedDicId(int curDicId) {
        selectedDicId = curDicId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserInfoDicItemBean userInfoDicItemBean = getItem(position);
        // A row without an item is left unchanged, so a recycled holder keeps its previous text
        // and colour.
        if (userInfoDicItemBean == null) {
            return;
        }
        if (holder instanceof ProvinceViewHolder) {
            ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;
            viewHolder.getBinding().provinceText.setText(userInfoDicItemBean.getDicName());
            // The tag carries the id to the click listener in ProvinceViewHolder, because the
            // holder keeps no reference to its item.
            viewHolder.getBinding().provinceText.setTag(userInfoDicItemBean.getDicId());
            if (selectedDicId == userInfoDicItemBean.getDicId()) {
                selectedName = userInfoDicItemBean.getDicName();
                viewHolder.getBinding().provinceText.setTextColor(Color.parseColor("#226BF0"));
            } else {
                viewHolder.getBinding().provinceText.setTextColor(Color.parseColor("#323233"));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProvinceViewHolder(ItemChooseProvinceBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    public String getSelectedName() {
        return selectedName;
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder {
        private ItemChooseProvinceBinding binding;

        public ProvinceViewHolder(ItemChooseProvinceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores clicks on views whose tag was never set to an id, such as a holder
                    // that has not been bound yet.
                    if (v.getTag() instanceof Integer) {
                        setSelectedDicId((int) v.getTag());
                        // Rebinds every row, so the old row loses its highlight and the new row's
                        // name goes into selectedName.
                        notifyDataSetChanged();
                    }
                }
            });

        }

        public ItemChooseProvinceBinding getBinding() {
            return binding;
        }
    }

    public ChooseProvinceAdapter(Context context, List<UserInfoDicItemBean> models) {
        super(context, models);
    }
}
