/*
 * Each constant pairs a fixed Chinese label with an enabled flag, and getTypeName and isEnable
 * read them back.
 */
package com.lorlanex.android.tiku.ui.monthly;

/**
 * The states of a practise/exam button: the text it shows and whether it can be tapped.
 */
public enum ExerciseButtonType {
    TYPE_EXERCISE("练习", true),
    TYPE_CONTINUE("继续", true),
    TYPE_REDO("重做", true),
    TYPE_SEE("查看", true),
    TYPE_ACTIVATION("激活", true),
    /**
     * Only this constant, TYPE_ESTIMATE_NOT_START_BOOKED and TYPE_EXERCISE_NOT_OPEN_MONTHLY are
     * disabled; every other constant can be tapped.
     */
    TYPE_EXERCISE_NOT_OPEN("未开放", false),
    TYPE_ESTIMATE_START("开始估分", true),
    TYPE_ESTIMATE_CONTINUE("继续估分", true),
    TYPE_ESTIMATE_FINISH("查看报告", true),
    TYPE_ESTIMATE_NOT_START_BOOKED("已预约", false),
    TYPE_ESTIMATE_NOT_START_NO_BOOK("预约", true),
    TYPE_EXERCISE_MONTHLY("开始考试", true),
    TYPE_EXERCISE_NOT_OPEN_MONTHLY("未开始", false),
    /**
     * These two share their labels with TYPE_REDO and TYPE_CONTINUE, so only the constant, not the
     * text, tells them apart.
     */
    TYPE_REDO_MONTHLY("重做", true),
    TYPE_CONTINUE_MONTHLY("继续", true);

    private final String typeName;
    private final boolean enable;

    ExerciseButtonType(String typeName, boolean enable) {
        this.typeName = typeName;
        this.enable = enable;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isEnable() {
        return enable;
    }
}
