/*
 * Builds the first setting step in code: a title and a radio group with one button for each entry
 * of planList, the plan list from the base class. The index of the tapped button is kept in
 * checkedIndex and sent to the setting activity. The next button is enabled only while that index
 * still points into planList. onDataChanged rebuilds the buttons whenever the data changes and
 * also runs once from onCreateView, so data that arrived before the view is shown.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

/** Step 1 of a new plan: which of the course's subject plans to study. */
public class CSProNewStudySettingStep1Fragment extends CSProNewStudySettingBaseFragment {

    private RadioGroup planGroup;
    /**
     * -1 means nothing is chosen. The value outlives rebuilds, so the choice is ticked again when
     * planList is reloaded.
     */
    private int checkedIndex = -1;

    public static CSProNewStudySettingStep1Fragment newInstance() {
        return new CSProNewStudySettingStep1Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText("选择要学习的科目");
        root.addView(title);
        planGroup = new RadioGroup(inflater.getContext());
        root.addView(planGroup);
        onDataChanged();
        return root;
    }

    @Override
    protected void onDataChanged() {
        // Data can arrive before the view exists; onCreateView calls this again once planGroup is
        // made.
        if (planGroup == null) {
            return;
        }
        // Adding an already checked button to a RadioGroup reports it as a new selection, so the
        // listener is detached until the rebuild is done.
        planGroup.setOnCheckedChangeListener(null);
        planGroup.removeAllViews();
        if (planList != null) {
            for (int i = 0; i < planList.size(); i++) {
                RadioButton button = new RadioButton(planGroup.getContext());
                // The id is the plan's index in planList, which the listener stores as
                // checkedIndex.
                button.setId(i);
                button.setText(planList.get(i).categoryName);
                button.setChecked(i == checkedIndex);
                planGroup.addView(button);
            }
        }
        planGroup.setOnCheckedChangeListener(checkedListener);
    }

    /** A plan tapped: the wizard loads its detail. */
    private final RadioGroup.OnCheckedChangeListener checkedListener = (group, checkedId) -> {
        // checkedId is the button id, which is the index into planList.
        checkedIndex = checkedId;
        if (getSettingActivity() != null) {
            // The index goes to the activity as a one-element set; e.g. tapping the third plan
            // sends {2}.
            getSettingActivity().refreshSelectedDays(Collections.singleton(checkedId), false);
        }
    };

    @Override
    public boolean isNextEnabled() {
        // The bounds are checked again because planList may have been reloaded shorter after a
        // pick; e.g. index 3 with two plans disables next.
        return planList != null && checkedIndex >= 0 && checkedIndex < planList.size();
    }
}
