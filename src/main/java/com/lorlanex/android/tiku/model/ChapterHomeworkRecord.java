package com.lorlanex.android.tiku.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;
import java.util.Map;

/**
 * A chapter practice left unfinished: its questions, the page reached and the answers given. It is
 * kept as JSON in the local record table (type 0) and restored when the chapter is opened again.
 */
public class ChapterHomeworkRecord extends HomeworkRecord {
    public long chapterId;
    public long boxId;

    public ChapterHomeworkRecord() {
    }

    public ChapterHomeworkRecord(long chapterId, long boxId, long techId, int index, Homework homework,
                                 Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap) {
        this.chapterId = chapterId;
        this.boxId = boxId;
        this.techId = techId;
        this.index = index;
        this.mHomework = homework;
        this.questionAnswerMap = questionAnswerMap;
    }

    /** The record stored as JSON, or null when there is none or it cannot be read. */
    public static ChapterHomeworkRecord fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ChapterHomeworkRecord.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** Whether this record belongs to the chapter. */
    public boolean hasRecord(long chapterId) {
        return this.chapterId == chapterId;
    }

    /** The row for the local record table; the earlier row of the chapter is reused when given. */
    public ChapterOrPaperExerciseRecord getWelsaNexRecordLocal(ChapterOrPaperExerciseRecord previous) {
        ChapterOrPaperExerciseRecord record = previous != null ? previous : new ChapterOrPaperExerciseRecord();
        record.setUid(UserHelper.getUserId());
        record.setBoxId(boxId);
        record.setChapterIdOrPaperId(chapterId);
        record.setType(0);
        record.setRecordJson(toString());
        return record;
    }

    /** The record as JSON, the form the local record table keeps. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
