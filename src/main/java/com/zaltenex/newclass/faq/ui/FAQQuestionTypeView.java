package com.zaltenex.newclass.faq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The label of where an FAQ question was asked: 云私塾 (is_al is 1, or the app_yss / uc_yss
 * sources), a lesson (live or record), a question, or else a material.
 */
public class FAQQuestionTypeView extends TextView {

    public FAQQuestionTypeView(Context context) {
        super(context);
    }

    public FAQQuestionTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuestionType(String source, int isAl) {
        if (isAl == 1 || "app_yss".equals(source) || "uc_yss".equals(source)) {
            setText("云私塾");
        } else if ("live".equals(source) || "record".equals(source)) {
            setText("课程答疑");
        } else if ("question".equals(source)) {
            setText("题目答疑");
        } else {
            setText("资料答疑");
        }
    }
}
