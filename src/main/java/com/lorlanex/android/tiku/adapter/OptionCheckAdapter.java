/*
 * Shows a fixed array of option strings as check boxes and records the ticked ones as one-based
 * positions. getView sets each box's text, registers this adapter as its checked-change listener
 * and stores the row position in the holder. onCheckedChanged then adds or removes that position
 * and passes the updated list to the registered OnCheckChangeListener. Callers read the result
 * through getSelectedPositions or isSelectionEmpty.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.tiku.fireman.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;

public class OptionCheckAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    private Context context;
    private String[] items;
    private ArrayList<Integer> selectedPositions;
    OnCheckChangeListener listener;

    public OptionCheckAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        this.selectedPositions = new ArrayList<>();
    }

    /**
     * Sorts the stored list in place and returns that same list, which is also the object later
     * listener callbacks receive.
     */
    public ArrayList<Integer> getSelectedPositions() {
        Collections.sort(selectedPositions);
        return selectedPositions;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commit_q_bug, parent, false);
            holder = new OptionHolder();
            holder.checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.chtv_option);
            convertView.setTag(holder);
        } else {
            holder = (OptionHolder) convertView.getTag();
        }
        holder.checkBox.setText(getItem(position));
        holder.checkBox.setOnCheckedChangeListener(this);
        // The position is written on every bind, so a recycled row reports the option it now
        // shows.
        holder.position = position;

        return convertView;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OptionHolder holder = (OptionHolder) buttonView.getTag();
        if (isChecked) {
            // Positions are stored one-based: the first option, at position 0, is recorded as 1.
            selectedPositions.add(holder.position + 1);
        } else {
            // Boxing with Integer.valueOf makes this a remove by value; remove(int) would drop the
            // element at that index instead.
            selectedPositions.remove(Integer.valueOf(holder.position + 1));
        }
        if (listener != null) {
            listener.onCheckChange(selectedPositions);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    static class OptionHolder {
        int position;
        AppCompatCheckBox checkBox;

    }

    public interface OnCheckChangeListener {
        void onCheckChange(ArrayList<Integer> selectedPositions);
    }

    public boolean isSelectionEmpty() {
        return selectedPositions == null || selectedPositions.size() == 0;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }
}
