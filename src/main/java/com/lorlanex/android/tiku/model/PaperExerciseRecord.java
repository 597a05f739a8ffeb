package com.lorlanex.android.tiku.model;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A paper left unfinished: the answers so far, the page and mode it was left at, and its time. It
 * is kept as JSON in the paper's ChapterOrPaperExerciseRecord row.
 */
public class PaperExerciseRecord implements Serializable {
    public long boxId;
    public long paperId;
    public int paperType;
    public Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap;
    /** 0 while the paper is only saved, not handed in. */
    public int submitStatus;
    public int exerciseMode;
    public int index;
    public long startTime;
    public long endTime;
    /** Seconds left on the paper's timer. */
    public long remainTime;

    public PaperExerciseRecord() {
    }

    public PaperExerciseRecord(long boxId, long paperId, int paperType, Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap,
                               int submitStatus, int exerciseMode, int index, long startTime, long endTime, long remainTime) {
        this.boxId = boxId;
        this.paperId = paperId;
        this.paperType = paperType;
        this.questionAnswerMap = questionAnswerMap;
        this.submitStatus = submitStatus;
        this.exerciseMode = exerciseMode;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
        this.remainTime = remainTime;
    }

    /** The record kept in json, or null when json is empty or not a record. */
    public static PaperExerciseRecord fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, PaperExerciseRecord.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The stored row for this record: savedRecord (or a new row for the signed-in user when it is
     * null) with this paper's box, id, type and mode, and this record as its JSON.
     */
    public ChapterOrPaperExerciseRecord getPaperExerciseRecord(ChapterOrPaperExerciseRecord savedRecord) {
        ChapterOrPaperExerciseRecord record = savedRecord != null ? savedRecord : new ChapterOrPaperExerciseRecord();
        if (record.uid == null) {
            record.uid = UserHelper.getUserId();
        }
        record.setBoxId(boxId);
        record.setChapterIdOrPaperId(paperId);
        record.type = paperType;
        record.setExerciseMode(exerciseMode);
        record.setRecordJson(toString());
        return record;
    }

    /** The record as the JSON it is stored as (read back with fromJson). */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
