/*
 * Shows the result page of the setting flow, built in code from the isFirstSetting argument alone.
 * A first setting gets a message and two buttons: one finishes the setting activity, and the other
 * asks the activity to go back to its first step. Otherwise only the message is shown, and nothing
 * on this page closes it.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The last page: the plan is generated. A new plan closes with "开始学习"; an adjusted one closes by
 * itself, and may be set again from the start.
 */
public class CSProNewStudySettingStep4Fragment extends CSProNewStudySettingBaseFragment {

    public static CSProNewStudySettingStep4Fragment newInstance(boolean firstSetting) {
        CSProNewStudySettingStep4Fragment fragment = new CSProNewStudySettingStep4Fragment();
        Bundle args = new Bundle();
        args.putBoolean("isFirstSetting", firstSetting);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments count as not a first setting.
        boolean firstSetting = getArguments() != null && getArguments().getBoolean("isFirstSetting");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView resultView = new TextView(inflater.getContext());
        resultView.setText(firstSetting ? "学习计划已生成，按计划开始学习吧" : "学习计划已调整");
        root.addView(resultView);
        if (firstSetting) {
            Button startButton = new Button(inflater.getContext());
            startButton.setText("开始学习");
            // 开始学习 finishes the whole setting activity, not just this page.
            startButton.setOnClickListener(v -> getSettingActivity().finish());
            root.addView(startButton);
            Button resetButton = new Button(inflater.getContext());
            resetButton.setText("重新设置");
            // 重新设置 hands control back to the activity to restart the flow from its first step.
            resetButton.setOnClickListener(v -> getSettingActivity().resetToStartStep());
            root.addView(resetButton);
        }
        return root;
    }
}
