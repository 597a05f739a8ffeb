package com.zaltenex.newclass.studycenter.homework.widget.theme;

import android.graphics.Color;

/**
 * The colours of the CSPro question screens' answer card: a white sheet with dark numbers, the
 * answered and right questions in the brand blue, the wrong ones in red.
 */
public class CSProQuestionLayoutTheme {

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    public int getTextColor() {
        return Color.parseColor("#010B16");
    }

    public int getDoneColor() {
        return Color.parseColor("#4F46E5");
    }

    public int getWrongColor() {
        return Color.parseColor("#F24848");
    }
}
