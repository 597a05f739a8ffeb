/*
 * Builds the third step in code: a radio group of study lengths, a reminder check box and a time
 * field. Each choice is written directly into the upload bean held by the setting activity, which
 * getUpload fetches. Each change then calls the activity's refreshSelectedDays with null so the
 * activity can update. onDataChanged picks the recommended length from commonData until
 * refreshNext marks the step as chosen by the user. isNextEnabled reads the bean to decide whether
 * the step is complete.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.server.cspro.entity.DailyStudySettingV3UploadBean;

/**
 * Step 3: how many hours a study day takes (the recommended length is chosen until the user picks
 * one) and whether a calendar reminder is added at a time of day (HH:mm).
 */
public class CSProNewStudySettingStep3Fragment extends CSProNewStudySettingBaseFragment {

    /**
     * Button ids are indexes into this array, so the listener maps an id back to its text; e.g. id
     * 2 stores "1.5".
     */
    private static final String[] LENGTHS = {"0.5", "1", "1.5", "2", "3"};

    private RadioGroup lengthGroup;
    private boolean userChosen;

    public static CSProNewStudySettingStep3Fragment newInstance() {
        return new CSProNewStudySettingStep3Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText("每天学习多久（小时）");
        root.addView(title);
        lengthGroup = new RadioGroup(inflater.getContext());
        for (int i = 0; i < LENGTHS.length; i++) {
            RadioButton button = new RadioButton(inflater.getContext());
            button.setId(i);
            button.setText(LENGTHS[i]);
            lengthGroup.addView(button);
        }
        lengthGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A checkedId of -1 comes when the group is cleared; the stored length is then left as
            // it was.
            if (checkedId >= 0) {
                getUpload().dailyStudyLength = LENGTHS[checkedId];
                refreshNext();
            }
        });
        root.addView(lengthGroup);
        CheckBox calendarView = new CheckBox(inflater.getContext());
        calendarView.setText("添加日历提醒");
        // Values are set before the listeners are attached, so loading them does not count as a
        // change by the user.
        calendarView.setChecked(getUpload().isCalendar);
        EditText timeView = new EditText(inflater.getContext());
        timeView.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
        // An empty stored time shows 20:00. The next line writes the shown text back, so the bean
        // holds what is on screen before any edit.
        timeView.setText(TextUtils.isEmpty(getUpload().calendarTime) ? "20:00" : getUpload().calendarTime);
        getUpload().calendarTime = timeView.getText().toString();
        calendarView.setOnCheckedChangeListener((button, checked) -> {
            getUpload().isCalendar = checked;
            getSettingActivity().refreshSelectedDays(null, false);
        });
        timeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getUpload().calendarTime = s.toString();
                refreshNext();
            }
        });
        root.addView(calendarView);
        root.addView(timeView);
        onDataChanged();
        return root;
    }

    private DailyStudySettingV3UploadBean getUpload() {
        return getSettingActivity().getStudySettingUpload();
    }

    private void refreshNext() {
        // Both a length pick and a time edit arrive here; after either, onDataChanged no longer
        // applies the recommendation.
        userChosen = true;
        getSettingActivity().refreshSelectedDays(null, false);
    }

    @Override
    protected void onDataChanged() {
        // There is nothing to tick before the view exists, after the user has chosen, or without
        // recommended data.
        if (lengthGroup == null || userChosen || commonData == null) {
            return;
        }
        for (int i = 0; i < LENGTHS.length; i++) {
            // Lengths are compared as numbers; e.g. a recommended 1.5 ticks index 2. When nothing
            // matches, no button is ticked.
            if (Float.parseFloat(LENGTHS[i]) == commonData.dailyStudyLength) {
                lengthGroup.check(i);
                // check() fires the group listener, and its refreshNext set userChosen; clearing
                // it keeps the recommended pick from counting as the user's.
                userChosen = false;
                return;
            }
        }
    }

    /** A length is chosen, and a reminder has its time as HH:mm. */
    @Override
    public boolean isNextEnabled() {
        DailyStudySettingV3UploadBean upload = getUpload();
        // The pattern takes one or two digits, a colon and two digits, so "8:30" and "20:00" pass
        // and "2000" fails. Without a reminder the time is not checked.
        return !TextUtils.isEmpty(upload.dailyStudyLength)
                && (!upload.isCalendar || (upload.calendarTime != null && upload.calendarTime.matches("\\d{1,2}:\\d{2}")));
    }
}
