/*
 * String keys for partial list updates. Each value equals its constant's name, so two keys can
 * clash only if their names are the same.
 */
package com.lorlanex.android.tiku.question.model;

/**
 * Keys of partial list updates; each must differ from the others.
 */
public class AdapterUpdateKey {
    /**
     * Keys are compared as strings, so a new key must not reuse any value already listed here.
     */
    public static final String KEY_UPDATE_TK_ADDWECHAT = "KEY_UPDATE_TK_ADDWECHAT";
    public static final String KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE = "KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE";
    public static final String KEY_UPDATE_TK_BANNER = "KEY_UPDATE_TK_BANNER";
    public static final String KEY_UPDATE_TK_KNOWLEDGE = "KEY_UPDATE_TK_KNOWLEDGE";
    public static final String KEY_UPDATE_TK_ONETOOTHER = "KEY_UPDATE_TK_ONETOOTHER";
    public static final String KEY_UPDATE_TK_QUESTION_NOTE_EMPTY = "KEY_UPDATE_TK_QUESTION_NOTE_EMPTY";
    public static final String KEY_UPDATE_TK_QUESTION_STATISTICS = "KEY_UPDATE_TK_QUESTION_STATISTICS";
    public static final String KEY_UPLOAD_TK_QUESTION_COMPLETE = "KEY_UPLOAD_TK_QUESTION_COMPLETE";
    public static final String KEY_UPLOAD_TK_QUESTION_PROGRESS = "KEY_UPLOAD_TK_QUESTION_PROGRESS";
}
