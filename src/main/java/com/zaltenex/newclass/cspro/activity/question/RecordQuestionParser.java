package com.zaltenex.newclass.cspro.activity.question;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionRecord;
import com.yy.android.educommon.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of a saved answer record, with the user's answers on their topics, kept as the
 * record's JSON.
 */
public final class RecordQuestionParser {

    private RecordQuestionParser() {
    }

    /** The saved questions, or null when the record holds none or cannot be read. */
    public static ArrayList<QuestionInfo> parse(DBQuestionRecord record) {
        if (record == null || TextUtils.isEmpty(record.recordJson)) {
            return null;
        }
        try {
            return new Gson().fromJson(record.recordJson, new TypeToken<ArrayList<QuestionInfo>>() {
            }.getType());
        } catch (Exception e) {
            Logger.e(RecordQuestionParser.class, "parse record failed", e);
            return null;
        }
    }

    /** The saved questions as records, or null when the record holds none or cannot be read. */
    public static ArrayList<QuestionRecord> parseRecords(DBQuestionRecord record) {
        if (record == null || TextUtils.isEmpty(record.recordJson)) {
            return null;
        }
        try {
            return new Gson().fromJson(record.recordJson, new TypeToken<ArrayList<QuestionRecord>>() {
            }.getType());
        } catch (Exception e) {
            Logger.e(RecordQuestionParser.class, "parse record failed", e);
            return null;
        }
    }

    public static String toJson(List<QuestionInfo> questions) {
        return new Gson().toJson(questions);
    }
}
