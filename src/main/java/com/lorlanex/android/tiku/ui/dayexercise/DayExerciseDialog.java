/*
 * Shows a dialog reminding the user that today's check-in is not done yet, with a bottom button
 * and a close icon. The layout is inflated in onCreate, so the public binding stays null until the
 * dialog is first shown. The bottom button dismisses the dialog and then calls the listener from
 * setClickListener, which returns the dialog so calls can be chained. Both buttons report their
 * clicks to Sensors Data auto tracking.
 */
package com.lorlanex.android.tiku.ui.dayexercise;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.DialogDayExerciseBinding;

import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tanodxyz.itext722g.R;

public class DayExerciseDialog extends Dialog {

    /**
     * Null until onCreate runs on first show.
     */
    public DialogDayExerciseBinding binding;

    public DayExerciseDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }


    /**
     * Package-private and may stay null; the bottom button checks it before calling.
     */
    View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public DayExerciseDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDayExerciseBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Dismissal happens before the listener runs, so the listener always sees an
                // already dismissed dialog.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Only the economist variant swaps the background; other variants keep the layout's
        // default.
        if (AppVariantChecker.INSTANCE.isEconomistApp(getContext())) {
            binding.ivBg.setBackgroundResource(com.android.tiku.fireman.R.mipmap.dialog_day_exercise_bg_economist);
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder("今日还未打卡哦，来每日一练做题吧");
        // The span covers offsets 9 up to 13 exclusive, the four characters 每日一练, in the theme
        // primary color. Any change to the text above needs these offsets recomputed.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.android.tiku.fireman.R.color.theme_primary_color)), 9, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvTips.setText(spannableString);
        // The close icon only dismisses and never calls clickListener.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
