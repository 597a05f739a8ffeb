/*
 * Builds the score dialog in code as a white vertical layout with three parts: a question line, a
 * row of eleven tappable numbers from 0 to 10, and a cancel line. Tapping a number hands it to the
 * callback's onSubmit and leaves the dialog open. The cancel line dismisses the dialog first and
 * then calls onCancel. Both listeners read the callback field at tap time, so it can be set at any
 * point before a tap.
 */
package com.zaltenex.newclass.studycenter.coursedetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The recommendation score asked after a lesson: how likely (0 to 10) the user would recommend the app. */
public class LoadingDialog extends Dialog {

    public interface Callback {
        void onCancel();

        /**
         * rate is the number tapped, from 0 to 10 inclusive.
         */
        void onSubmit(int rate);
    }

    private final TextView tvQuestion;
    /**
     * May stay null; taps then do nothing beyond the cancel line's dismiss.
     */
    private Callback callback;

    public LoadingDialog(Context context, boolean fullScreen) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        tvQuestion = new TextView(context);
        root.addView(tvQuestion);
        LinearLayout scores = new LinearLayout(context);
        scores.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i <= 10; i++) {
            // Java lambdas can only capture effectively final locals, so each pass copies the loop
            // counter.
            final int score = i;
            TextView item = new TextView(context);
            item.setText(String.valueOf(i));
            item.setPadding(12, 12, 12, 12);
            // The dialog is not dismissed here, so closing it after a score is up to the callback.
            item.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onSubmit(score);
                }
            });
            scores.addView(item);
        }
        root.addView(scores);
        TextView cancel = new TextView(context);
        cancel.setText("\u53d6\u6d88");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        root.addView(cancel);
        setContentView(root);
        // Gives the question line text from the start; a later setAppName call replaces the whole
        // text.
        setAppName("");
    }

    public void setAppName(String appName) {
        // The name goes between two fixed pieces of text, and each call rebuilds the line.
        tvQuestion.setText("\u4f60\u6709\u591a\u5927\u53ef\u80fd\u5411\u670b\u53cb\u63a8\u8350" + appName + "\uff1f");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
