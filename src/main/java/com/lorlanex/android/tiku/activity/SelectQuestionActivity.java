/*
 * Settings screen for practice with three controls: a prompt switch, a choice of how many
 * questions to request, and an only-undone switch. Each control reads its current value from
 * SpStorage in initView and writes back to SpStorage at once on every change, so there is no save
 * step. The seven count views carry their count as an Integer tag and are gathered in numViews, so
 * highlighting and saving work on tags instead of on each field. onCreate must bind the views
 * before initHeader and initView, because both use the bound fields.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.SwitchButton;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectQuestionActivity extends AppBaseActivity {

    private TextView arrowTitle;
    private TextView middleTitle;
    private SwitchButton promptSwitch;
    /**
     * Each view stands for the count in its name, which initView sets as its tag.
     */
    private TextView requestNum5,requestNum10, requestNum15, requestNum20, requestNum25, requestNum30, requestNum35;
    private SwitchButton onlyUndoSwitch;


    /**
     * The last chosen count, also written to SpStorage on every pick.
     */
    private int questionNum;
    /**
     * Holds the count views in ascending count order. It is filled once in initView, which must
     * run before any count can be clicked.
     */
    private List<TextView> numViews = new ArrayList<>();

    private void bindViews(View view) {
        arrowTitle = (TextView) view.findViewById(R.id.tv_arrow_title);
        middleTitle = (TextView) view.findViewById(R.id.tv_middle_title);
        promptSwitch = (SwitchButton) view.findViewById(R.id.sw_select_que_prompt);
        requestNum5 = (TextView) view.findViewById(R.id.request_num_5);
        requestNum10 = (TextView) view.findViewById(R.id.request_num_10);
        requestNum15 = (TextView) view.findViewById(R.id.request_num_15);
        requestNum20 = (TextView) view.findViewById(R.id.request_num_20);
        requestNum25 = (TextView) view.findViewById(R.id.request_num_25);
        requestNum30 = (TextView) view.findViewById(R.id.request_num_30);
        requestNum35 = (TextView) view.findViewById(R.id.request_num_35);
        onlyUndoSwitch = (SwitchButton) view.findViewById(R.id.switch_only_undo);
    }


    private void initHeader() {
        middleTitle.setText("做题选择");
        arrowTitle.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back key.
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initView() {
        // Empty on and off labels, so the switch shows no text.
        promptSwitch.setTextOff("");
        promptSwitch.setTextOn("");
        promptSwitch.setChecked(SpStorage.getInstance().isPromptEnabled(this));
        promptSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved on every toggle, with no confirm step.
                SpStorage.getInstance().setPromptEnabled(SelectQuestionActivity.this, isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        requestNum5.setOnClickListener(numClickListener);
        requestNum10.setOnClickListener(numClickListener);
        requestNum15.setOnClickListener(numClickListener);
        requestNum20.setOnClickListener(numClickListener);
        requestNum25.setOnClickListener(numClickListener);
        requestNum30.setOnClickListener(numClickListener);
        requestNum35.setOnClickListener(numClickListener);

        // The tags are boxed Integers; the highlight loop and the click handler read the count
        // back from them.
        requestNum5.setTag(5);
        requestNum10.setTag(10);
        requestNum15.setTag(15);
        requestNum20.setTag(20);
        requestNum25.setTag(25);
        requestNum30.setTag(30);
        requestNum35.setTag(35);
        numViews.add(requestNum5);
        numViews.add(requestNum10);
        numViews.add(requestNum15);
        numViews.add(requestNum20);
        numViews.add(requestNum25);
        numViews.add(requestNum30);
        numViews.add(requestNum35);


        // A saved count that matches no tag leaves every view in the unchecked style.
        this.questionNum = SpStorage.getInstance().loadQuestionNum(this);
        for (TextView numView : numViews) {
            // The tag is unboxed here, so this compares values, not objects.
            if(questionNum == (Integer)numView.getTag()){
                numView.setTextColor(getResources().getColor(R.color.common_white));
                numView.setBackgroundResource(R.drawable.shape_request_bum_button);
            }else{
                numView.setTextColor(getResources().getColor(R.color.common_text_color_444444));
                numView.setBackgroundResource(R.drawable.shape_request_bum_button_unchecked);
            }
        }


        onlyUndoSwitch.setTextOn("");
        onlyUndoSwitch.setTextOff("");
        // Mode 0 means only undone questions; any positive value shows the switch as off.
        int undoMode = SpStorage.getInstance().getUndoMode(this);
        if(undoMode > 0){
            onlyUndoSwitch.setChecked(false);
        } else {
            onlyUndoSwitch.setChecked(true);
        }

        onlyUndoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked writes 0 and unchecked writes 2, which matches the read above: 2 is
                // greater than 0, so it reads back as unchecked.
                if(isChecked){
                    SpStorage.getInstance().setUndoMode(SelectQuestionActivity.this, 0);
                } else {
                    SpStorage.getInstance().setUndoMode(SelectQuestionActivity.this, 2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }
    /**
     * Restyles all count views so that only the clicked one is highlighted, then stores its count.
     */
    private View.OnClickListener numClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            for (TextView numView : numViews) {
                // Compares tag objects by identity. The clicked view is one of numViews, so its
                // own tag is the same object and matches, while every other view holds a different
                // count.
                if(v.getTag() == numView.getTag()){
                    numView.setTextColor(getResources().getColor(R.color.common_white));
                    numView.setBackgroundResource(R.drawable.shape_request_bum_button);
                } else{
                    numView.setTextColor(getResources().getColor(R.color.common_text_color_444444));
                    numView.setBackgroundResource(R.drawable.shape_request_bum_button_unchecked);
                }
            }
            // Tapping the 15 view, for example, stores 15.
            questionNum = (Integer)v.getTag();
            SpStorage.getInstance().saveQuestionNum(SelectQuestionActivity.this, questionNum);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks up views in the decor view.
        setContentView(R.layout.act_select_question_num);
        bindViews(getWindow().getDecorView());
        initHeader();
        initView();
    }
}
