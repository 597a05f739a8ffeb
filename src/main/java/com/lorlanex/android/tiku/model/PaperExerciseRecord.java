package com.lorlanex.android.tiku.model;

import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import java.util.Map;
import java.io.Serializable;
import java.util.List;

public class PaperExerciseRecord implements Serializable {
    public long endTime;
    public int exerciseMode;
    public com.lorlanex.android.tiku.model.PaperExerciseRecord fromJson;
    public int index;
    public com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord paperExerciseRecord;
    public long paperId;
    public Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap;
    public long remainTime;
    public long startTime;

    public com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord getPaperExerciseRecord() {
        return paperExerciseRecord;
    }
}
