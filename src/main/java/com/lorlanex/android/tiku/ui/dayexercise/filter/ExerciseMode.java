package com.lorlanex.android.tiku.ui.dayexercise.filter;

/**
 * How questions are practised: test (answers at the end), practice (each answer checked at once,
 * the analysis shown on a wrong one) or recite (answers shown with the questions).
 */
public enum ExerciseMode {
    MODE_TEST("考试模式"),
    MODE_STUDY_EXERCISE("练习模式"),
    MODE_RECITE("背题模式");

    private final String modeName;

    ExerciseMode(String modeName) {
        this.modeName = modeName;
    }

    public String getModeName() {
        return modeName;
    }
}
