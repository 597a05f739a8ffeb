/*
 * Builds the weekday step in code: one check box for each entry of WEEKDAYS, indexed from 0 (周一)
 * to 6 (周日), and a line naming the chosen subject. The ticked indexes live in selectedDays, which
 * reportDays hands to the setting activity after each change. Until the user clicks a day,
 * onDataChanged replaces the selection with the recommended days from commonData. A click sets
 * userChosen and stops that replacement. newInstance only packs its arguments into a Bundle; this
 * class reads back only the category name, as a fallback subject.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.TreeSet;

/**
 * Step 2: the days of the week to study the chosen subject on. The recommended days are ticked
 * until the user ticks their own.
 */
public class CSProNewStudySettingStep2Fragment extends CSProNewStudySettingBaseFragment {

    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * A TreeSet keeps the indexes sorted and without duplicates; e.g. ticking 周五 and then 周一 holds
     * {0, 4}.
     */
    private final Set<Integer> selectedDays = new TreeSet<>();
    /**
     * Only a user click sets this. The setChecked calls in onDataChanged do not fire click
     * listeners, so syncing the boxes never sets it.
     */
    private boolean userChosen;
    private TextView subjectView;
    private final CheckBox[] dayViews = new CheckBox[WEEKDAYS.length];

    public static CSProNewStudySettingStep2Fragment newInstance(int categoryId, String categoryName, int secondCategoryId,
                                                                String secondCategoryName, int goodsId, String goodsName,
                                                                boolean firstSetting) {
        CSProNewStudySettingStep2Fragment fragment = new CSProNewStudySettingStep2Fragment();
        Bundle args = new Bundle();
        args.putInt("intent_category_id", categoryId);
        args.putString("intent_category_name", categoryName);
        args.putInt("intent_second_category_id", secondCategoryId);
        args.putString("intent_second_category_name", secondCategoryName);
        args.putInt("intent_goods_id", goodsId);
        args.putString("intent_goods_name", goodsName);
        args.putBoolean("isFirstSetting", firstSetting);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        subjectView = new TextView(inflater.getContext());
        root.addView(subjectView);
        TextView title = new TextView(inflater.getContext());
        title.setText("每周哪几天学习");
        root.addView(title);
        for (int i = 0; i < WEEKDAYS.length; i++) {
            final int day = i;
            CheckBox dayView = new CheckBox(inflater.getContext());
            dayView.setText(WEEKDAYS[i]);
            // By the time the click listener runs, the box has already toggled, so isChecked gives
            // the new state; day is the captured index.
            dayView.setOnClickListener(v -> {
                userChosen = true;
                if (((CheckBox) v).isChecked()) {
                    selectedDays.add(day);
                } else {
                    selectedDays.remove(day);
                }
                reportDays();
            });
            dayViews[i] = dayView;
            root.addView(dayView);
        }
        onDataChanged();
        return root;
    }

    @Override
    protected void onDataChanged() {
        // Data can arrive before the view exists; onCreateView calls this again.
        if (subjectView == null) {
            return;
        }
        // The plan's name wins. An empty or missing name falls back to the category name from the
        // arguments, and with neither the line stays blank.
        String subject = selectedPlan != null && !TextUtils.isEmpty(selectedPlan.categoryName)
                ? selectedPlan.categoryName : getArguments() == null ? null : getArguments().getString("intent_category_name");
        subjectView.setText(subject == null ? "" : "科目：" + subject);
        // The recommended days come as digits 1 (周一) to 7 (周日), e.g. "135".
        if (!userChosen && commonData != null && !TextUtils.isEmpty(commonData.day)) {
            selectedDays.clear();
            // Characters outside '1' to '7' are skipped, and a repeated digit adds nothing; e.g.
            // "1357x" gives {0, 2, 4, 6}.
            for (char digit : commonData.day.toCharArray()) {
                if (digit >= '1' && digit <= '7') {
                    selectedDays.add(digit - '1');
                }
            }
            // The recommendation becomes the current choice, so it is reported even though the
            // user has not clicked anything.
            reportDays();
        }
        // Sets every box from selectedDays, which also restores the ticks after the view is
        // recreated.
        for (int i = 0; i < dayViews.length; i++) {
            dayViews[i].setChecked(selectedDays.contains(i));
        }
    }

    private void reportDays() {
        if (getSettingActivity() != null) {
            getSettingActivity().refreshSelectedDays(selectedDays, true);
        }
    }

    @Override
    public boolean isNextEnabled() {
        // Next needs at least one day.
        return !selectedDays.isEmpty();
    }
}
