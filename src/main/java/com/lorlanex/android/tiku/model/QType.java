package com.lorlanex.android.tiku.model;

import android.text.TextUtils;

/**
 * Question type codes and their names: 0 single choice, 1 multiple choice, 2 indefinite choice,
 * 3 true/false, 4 fill in the blank, 5 short answer, 6 case analysis, 7 discussion.
 */
public class QType {

    private static final String[] SIMPLE_NAMES = {"单选", "多选", "不定项", "判断", "填空", "简答", "案例分析", "讨论分析"};

    /** Every type code, comma-joined, as the "all types" filter the server takes. */
    public static String getAllQuestionTypeString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < SIMPLE_NAMES.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(i);
        }
        return builder.toString();
    }

    public static String getQuestionTypeString(int type) {
        return com.lorlanex.android.tiku.question.model.QType.getQuestionTypeString(type);
    }

    /** The short name of a type code; "" for an unknown one. */
    public static String getQuestionTypeSimpleString(int type) {
        return type >= 0 && type < SIMPLE_NAMES.length ? SIMPLE_NAMES[type] : "";
    }

    /** The short name of a type code given as text; "" when it is not a known code. */
    public static String getQuestionTypeSimpleString(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        try {
            return getQuestionTypeSimpleString(Integer.parseInt(type.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String getQTypeAlias(String alias) {
        return com.lorlanex.android.tiku.question.model.QType.getQTypeAlias(alias);
    }
}
