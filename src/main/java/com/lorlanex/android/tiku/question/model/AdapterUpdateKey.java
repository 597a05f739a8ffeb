package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

public class AdapterUpdateKey implements Serializable {
    public static final String KEY_UPDATE_TK_ADDWECHAT = "";
    public static final String KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE = "";
    public static final String KEY_UPDATE_TK_BANNER = "";
    public static final String KEY_UPDATE_TK_KNOWLEDGE = "";
    public static final String KEY_UPDATE_TK_ONETOOTHER = "";
    public static final String KEY_UPDATE_TK_QUESTION_NOTE_EMPTY = "";
    public static final String KEY_UPDATE_TK_QUESTION_STATISTICS = "";
    public static final String KEY_UPLOAD_TK_QUESTION_COMPLETE = "";
    public static final String KEY_UPLOAD_TK_QUESTION_PROGRESS = "";
}
