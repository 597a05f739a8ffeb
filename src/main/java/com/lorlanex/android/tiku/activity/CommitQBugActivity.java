/*
 * Lets the user report a mistake in a question by ticking one or more reason options and typing a
 * description, then submits the report. questionId, source and sourceId come from intent extras
 * and are sent unchanged with the selected option positions and the text. The submit button is
 * enabled and fully opaque only when an option is selected and the text is non-empty; this is
 * rechecked on every option change and every text change. A text watcher caps the input at
 * maxLength characters by truncating it. The activity passes itself as the BaseRequest2, and
 * commitCallback either shows success and closes or shows the error's description.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.adapter.OptionCheckAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.SuperGridView;
import com.lorlanex.android.tiku.dataloader.TikuDataLoader;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import callback.DataError;

/**
 * 错题纠错
 */

public class CommitQBugActivity extends AppBaseActivity implements View.OnClickListener, BaseRequest2 {

    private SuperGridView optionsGrid;
    private AppCompatEditText bugInput;
    private TextView submitButton;

    private OptionCheckAdapter optionsAdapter;

    private String source;
    private String sourceId;
    private String questionId;
    /**
     * Character cap enforced in the text watcher.
     */
    private final int maxLength = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_commit_q_bug);
        bindViews(getWindow().getDecorView());
        initData();
        // Runs after bindViews but before the adapter exists, so updateSubmitButton sees a null
        // adapter and leaves the button disabled.
        initHeader();
        initOptionsAndEdtv();
    }

    private void initData() {
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        sourceId = intent.getStringExtra("sourceId");
        questionId = intent.getStringExtra("questionId");
    }

    private void initHeader() {
        submitButton.setOnClickListener(this);
        updateSubmitButton();

    }

    private void initOptionsAndEdtv() {
        // Option positions in this string array are the values submitted, so reordering the array
        // changes what a position means.
        String[] options = getResources().getStringArray(R.array.bug_options);
        optionsAdapter = new OptionCheckAdapter(this, options);
        optionsAdapter.setOnCheckChangeListener(new OptionCheckAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange(ArrayList<Integer> selections) {
                updateSubmitButton();
            }
        });
        optionsGrid.setAdapter(optionsAdapter);
        bugInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable e = bugInput.getText();
                int len = e.length();
                // Checked on every edit, so clearing the text disables the button again.
                updateSubmitButton();
                // Example: pasting 120 characters keeps the first 100. setText fires the watcher
                // once more, but with length 100 the branch is skipped, so it does not recurse
                // further.
                if (len > maxLength) {
                    ToastUtils.showShort(CommitQBugActivity.this, CommitQBugActivity.this.getString(R.string.reach_max_input_lenght));
                    String newStr = e.toString().substring(0, maxLength);
                    bugInput.setText(newStr);
                    e = bugInput.getText();
                    int newLen = e.length();
                    if (Selection.getSelectionEnd(e) > newLen) {
                        e.length();
                    }
                    // Puts the cursor at the end of the truncated text.
                    Selection.setSelection(e, maxLength);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void tryToCommit() {
        List<Integer> optionPos = optionsAdapter.getSelectedPositions();
        String inputMsg = "";
        if (bugInput.getText() != null) {
            inputMsg = bugInput.getText().toString();
        }
        // Repeats the selection check even though the button is disabled without a selection.
        if (optionPos.size() == 0) {
            ToastUtils.showShort(this, R.string.no_checked_options);
        } else {
            // The positions are sent in the list's string form, and the text may be empty here;
            // the button state is what requires it.
            TikuDataLoader.getInstance().submitStatusRequest(this, this, questionId, source, sourceId, optionPos.toString(), inputMsg,
                    commitCallback);
        }
    }

    @Override
    public String getEnvironmentTag() {
        // Tag that identifies this screen as the source of its requests.
        return "CommitQBugActivity";
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_arrow_title) {
            finish();
        } else if (id == R.id.tv_submit) {
            tryToCommit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateSubmitButton() {
        // The null checks let this run before the adapter and input exist. Half alpha (128) marks
        // the disabled state and full alpha (255) the enabled one.
        if (optionsAdapter == null || optionsAdapter.isSelectionEmpty() || bugInput == null || TextUtils.isEmpty(bugInput.getText())) {
            submitButton.getBackground().setAlpha(128);
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
            submitButton.getBackground().setAlpha(255);
        }
    }

    private void bindViews(View decorView) {
        optionsGrid = (SuperGridView) decorView.findViewById(R.id.gv_bug_options);
        bugInput = (AppCompatEditText) decorView.findViewById(R.id.edtv_input_bug_msg);
        submitButton = (TextView) decorView.findViewById(R.id.tv_submit);
    }

    private DataCallback commitCallback = new DataCallback() {
        @Override
        public void onDataBack(Object o) {
            ToastUtils.showShort(CommitQBugActivity.this, "提交成功");
            // Hides the soft keyboard before the activity finishes.
            GlobalUtils.hideKeyBoard(CommitQBugActivity.this, bugInput);

            finish();
        }

        @Override
        public void onDataFail(DataError error) {
            // On failure the screen stays open with the input kept, so the user can retry.
            ToastUtils.showShort(CommitQBugActivity.this, error.getDesc());
        }
    };
}
